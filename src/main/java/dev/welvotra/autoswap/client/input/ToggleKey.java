/*
 * Pairs a possibly null key mapping with the feature it toggles; only code in the same package can
 * construct one.
 */
package dev.welvotra.autoswap.client.input;

import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.KeyMapping;

@Getter
@RequiredArgsConstructor(access = AccessLevel.PACKAGE)
public final class ToggleKey {
    private final KeyMapping mapping;
    private final AutoSwapFeature feature;
}
