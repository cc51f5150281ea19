package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.picker.OffhandItemEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import lombok.experimental.UtilityClass;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Builds the searchable item list for {@link OffhandItemPickerScreen}.
 *
 * <p>Each {@link Item} except air is converted to an {@link OffhandItemEntry} holding a default
 * stack, its namespaced id, a lowercase id, and the lowercase {@link ItemStack#getHoverName()}
 * for filter matching.
 */
@UtilityClass
public final class OffhandItemIndex {

    /**
     * Walks all given items and produces a picker entry list.
     *
     * <p>Air and items whose namespaced id cannot be resolved are skipped.
     *
     * @param items source item iterable, normally the built-in item registry
     * @param getItemId maps an {@link Item} to its namespaced id string, or null to skip
     * @param createAndGetStack creates a default {@link ItemStack} for an {@link Item}
     * @return unmodifiable picker entry list
     */
    public static List<OffhandItemEntry> createAndGetPickerEntries(
            Iterable<Item> items,
            Function<Item, String> getItemId,
            Function<Item, ItemStack> createAndGetStack) {
        // Entries follow the iteration order of items, so the picker order matches the registry.
        List<OffhandItemEntry> entries = new ArrayList<>();
        for (Item item : items) {
            if (item == Items.AIR) {
                continue;
            }

            // A null id skips the item, so an entry never holds a null id.
            String id = getItemId.apply(item);
            if (id == null) {
                continue;
            }

            ItemStack stack = createAndGetStack.apply(item);
            entries.add(new OffhandItemEntry(
                    stack,
                    id,
                    id.toLowerCase(Locale.ROOT),
                    stack.getHoverName().getString().toLowerCase(Locale.ROOT)));
        }

        // List.copyOf returns an unmodifiable list, which the static cache in the picker can
        // share.
        return List.copyOf(entries);
    }
}
