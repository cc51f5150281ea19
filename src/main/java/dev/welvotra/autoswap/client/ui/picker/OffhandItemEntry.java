package dev.welvotra.autoswap.client.ui.picker;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.world.item.ItemStack;

/**
 * A pickable item entry rendered as an item stack cell in the grid.
 * <p>
 * Holds precomputed lowercase variants of {@link #id} and the item name so
 * that the search filter can run a substring match without lowercasing every
 * item per query.
 */
@RequiredArgsConstructor
public final class OffhandItemEntry {
    /** The item stack used both for grid rendering and for tooltip lookups. */
    @Getter
    private final ItemStack stack;

    /** The resource-location ID of the item, e.g. {@code "minecraft:diamond"}. */
    @Getter
    private final String id;

    /** Cached lowercased version of {@link #id} for substring matching. */
    private final String idLower;

    /** Cached lowercased version of the localized item name for substring matching. */
    private final String nameLower;

    /** Returns whether this entry's cached lowercased strings contain the given query. */
    public boolean isMatching(String query) {
        // The query is expected to be lowercased already, since only the cached lowercase strings
        // are searched; an empty query matches every entry.
        return this.idLower.contains(query) || this.nameLower.contains(query);
    }
}
