/*
 * Immutable lookup result holding the stack, the display label and whether the id matched a real
 * item; it can only be constructed inside this package.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

@Getter
@RequiredArgsConstructor(access = AccessLevel.PACKAGE)
public final class ResolvedItem {
    private final ItemStack stack;
    private final Component label;
    private final boolean known;
}
