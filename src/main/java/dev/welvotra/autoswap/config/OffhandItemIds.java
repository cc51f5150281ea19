/*
 * Supplies the default offhand list, a mutable one-element list holding the totem id, and cleans
 * stored lists.
 */
package dev.welvotra.autoswap.config;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

@UtilityClass
public class OffhandItemIds {
    public static final String DEFAULT_OFFHAND_ITEM = "minecraft:totem_of_undying";

    public static List<String> createAndGetDefaultOffhandItems() {
        List<String> defaults = new ArrayList<>(1);
        defaults.add(DEFAULT_OFFHAND_ITEM);
        return defaults;
    }

    public static List<String> getSanitizedOffhandItems(List<String> rawItemIds) {
        // A null list falls back to the default list, while an empty list goes to the normalizer
        // as it is.
        if (rawItemIds == null) {
            return createAndGetDefaultOffhandItems();
        }
        return ItemIdNormalizer.getSanitizedItemIds(rawItemIds);
    }
}
