package dev.welvotra.autoswap.config;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ItemIdNormalizer {
    private static final String DEFAULT_NAMESPACE = "minecraft";

    /**
     * A namespace may not contain '/', but a path may.
     */
    private static final Pattern NAMESPACE_PATTERN = Pattern.compile("[a-z0-9_.-]+");
    private static final Pattern PATH_PATTERN = Pattern.compile("[a-z0-9_.\\-/]+");

    /**
     * Trims and lower-cases the id and adds the default namespace when none is given, so "Stone "
     * becomes "minecraft:stone". Returns null for null, blank or invalid text.
     */
    public static String getNormalizedItemIdOrNull(String rawItemId) {
        if (rawItemId == null) {
            return null;
        }
        String itemId = rawItemId.trim().toLowerCase(Locale.ROOT);
        // Only the first colon splits, so a second colon lands in the path and fails its pattern.
        int separator = itemId.indexOf(':');
        String namespace = separator < 0 ? DEFAULT_NAMESPACE : itemId.substring(0, separator);
        // With no colon the separator is -1, so the whole text becomes the path.
        String path = itemId.substring(separator + 1);
        // Blank text fails here because both patterns need at least one character, and ":stone"
        // fails on its empty namespace.
        if (!NAMESPACE_PATTERN.matcher(namespace).matches() || !PATH_PATTERN.matcher(path).matches()) {
            return null;
        }
        return namespace + ":" + path;
    }

    /**
     * Returns a new mutable list of the normalized ids in their first order; invalid ids and
     * duplicates are dropped, and a null list gives an empty one.
     */
    public static List<String> getSanitizedItemIds(List<String> rawItemIds) {
        // Ids that normalize alike, such as "Stone" and "minecraft:stone", keep only the first
        // position.
        Set<String> itemIds = new LinkedHashSet<>();
        if (rawItemIds != null) {
            for (String rawItemId : rawItemIds) {
                String itemId = getNormalizedItemIdOrNull(rawItemId);
                if (itemId != null) {
                    itemIds.add(itemId);
                }
            }
        }
        return new ArrayList<>(itemIds);
    }
}
