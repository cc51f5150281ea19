/*
 * Pins the item ID rules. Spaces around the text are trimmed, letters are lowercased, and
 * minecraft: is added when no namespace is given. Inner spaces, extra or empty namespace parts, a
 * slash in the namespace or other punctuation give null.
 */
package dev.welvotra.autoswap.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ItemIdNormalizerTest {
    @Test
    void theDefaultNamespaceIsAddedAndCaseAndSpacesDropped() {
        assertEquals("minecraft:stone", ItemIdNormalizer.getNormalizedItemIdOrNull(" Stone "));
        assertEquals("mymod:dir/thing.v2", ItemIdNormalizer.getNormalizedItemIdOrNull("MyMod:dir/Thing.v2"));
    }

    @Test
    void textThatIsNotAnIdGivesNull() {
        for (String text : Arrays.asList(null, "", "   ", "bad id", "a:b:c", ":stone", "stone:", "my/mod:stone", "stone!")) {
            assertNull(ItemIdNormalizer.getNormalizedItemIdOrNull(text), text);
        }
    }

    @Test
    void sanitizingKeepsOrderAndDropsInvalidIdsAndDuplicates() {
        // "Dirt" normalizes to the minecraft:dirt already kept, so it is dropped and first-seen
        // order stays.
        List<String> sanitized = ItemIdNormalizer.getSanitizedItemIds(Arrays.asList("dirt", "bad id", null, "minecraft:stone", "Dirt"));
        assertEquals(List.of("minecraft:dirt", "minecraft:stone"), sanitized);
        // The result accepts add, so it is mutable; a null list gives an empty one.
        sanitized.add("minecraft:torch");
        assertEquals(List.of(), ItemIdNormalizer.getSanitizedItemIds(null));
    }
}
