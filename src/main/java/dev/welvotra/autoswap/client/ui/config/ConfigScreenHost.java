package dev.welvotra.autoswap.client.ui.config;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

/**
 * Hooks the config screen needs from the surrounding UI:
 *
 * <ul>
 *   <li>{@link #openItemPicker} - opens the item picker and reports the
 *       picked item.</li>
 *   <li>{@link #getResolvedStack} - resolves an item identifier to the
 *       stack shown as its icon.</li>
 * </ul>
 */
public interface ConfigScreenHost {

    /**
     * The callback receives the picked identifier; the view ignores null and duplicate values.
     */
    void openItemPicker(Consumer<String> onItemPicked);

    ItemStack getResolvedStack(String itemId);
}
