package dev.welvotra.autoswap.client.ui.picker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

/**
 * Owns the item-picker search/filter state.
 * <p>
 * Holds the full list of pickable items loaded once, the current filtered
 * subset, and the last-seen query string.
 */
public final class OffhandPickerSearch {
    private List<OffhandItemEntry> allItems;
    @Getter
    private List<OffhandItemEntry> filteredItems;
    private String lastQuery;
    private boolean loaded;

    OffhandPickerSearch() {
        // Immutable empty lists let filtering and rendering run before items are loaded.
        this.allItems = List.of();
        this.filteredItems = List.of();
        this.lastQuery = "";
        this.loaded = false;
    }

    /** Populates the full + filtered list from the given entries on first call. No-op afterwards. */
    public void loadItemsOnce(List<OffhandItemEntry> items) {
        if (this.loaded) {
            return;
        }
        // The caller's list is stored without copying and is also served unfiltered, so later
        // changes to it show up in both.
        this.allItems = items;
        this.filteredItems = this.allItems;
        this.loaded = true;
    }

    /**
     * Re-runs the substring filter against the new query string skipping the work if it has not
     * changed since the last invocation.
     *
     * @return {@code true} if the filter actually ran (the query changed) and the host should reset
     *         the scroll offset, {@code false} otherwise.
     */
    public boolean updateQueryAndGetChanged(String query) {
        // Null is treated as empty, and surrounding whitespace and case do not change the query;
        // lowercasing with the root locale keeps matching consistent with the cached lowercase
        // strings.
        String trimmed = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (trimmed.equals(this.lastQuery)) {
            return false;
        }
        this.lastQuery = trimmed;
        // An empty query shows the full list itself rather than a copy.
        this.filteredItems = trimmed.isEmpty() ? this.allItems : findMatchingItems(trimmed);
        return true;
    }

    /** Returns whether the user has typed anything into the search bar. */
    public boolean hasActiveQuery() {
        return !this.lastQuery.isEmpty();
    }

    /** Returns the single matching entry if exactly one item passed the filter, else {@code null}. */
    public OffhandItemEntry getOnlyMatch() {
        return this.filteredItems.size() == 1 ? this.filteredItems.get(0) : null;
    }

    private List<OffhandItemEntry> findMatchingItems(String query) {
        // Capacity is capped at 256 so a narrow query over a large catalogue does not reserve
        // space for every item.
        List<OffhandItemEntry> matching = new ArrayList<>(Math.min(this.allItems.size(), 256));
        for (OffhandItemEntry entry : this.allItems) {
            if (entry.isMatching(query)) {
                matching.add(entry);
            }
        }
        return matching;
    }
}
