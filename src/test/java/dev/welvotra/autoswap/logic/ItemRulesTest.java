/*
 * Checks the yes-or-no rules behind swaps, each fed plain flags and numbers instead of game
 * objects.
 */
package dev.welvotra.autoswap.logic;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ItemRulesTest {
    @Test
    void anElytraOneUseFromBreakingIsNotUsable() {
        // 430 damage of 432 leaves two uses and passes, and 431 leaves one and fails. A false
        // first flag fails even when undamaged.
        assertTrue(ItemRules.isUsableElytra(true, 430, 432));
        assertFalse(ItemRules.isUsableElytra(true, 431, 432));
        assertFalse(ItemRules.isUsableElytra(false, 0, 432));
    }

    @Test
    void torchesAreNotRefilledAsBlocks() {
        assertTrue(ItemRules.isRefillBlock(true, false));
        // The second flag, the torch case, excludes an item even when it is a block.
        assertFalse(ItemRules.isRefillBlock(true, true));
    }

    @Test
    void anEmptyHandHasNoFamily() {
        assertTrue(ItemRules.isSameFamily("pickaxe", "pickaxe", false));
        // The third flag, the empty hand, makes equal families count as different.
        assertFalse(ItemRules.isSameFamily("pickaxe", "pickaxe", true));
    }

    @Test
    void nullIdsAndListsAreNeverListed() {
        assertTrue(ItemRules.isItemIdListed("minecraft:shield", List.of("minecraft:shield")));
        // A null ID or a null list gives false instead of throwing.
        assertFalse(ItemRules.isItemIdListed(null, List.of("minecraft:shield")));
        assertFalse(ItemRules.isItemIdListed("minecraft:shield", null));
    }

    @Test
    void sneakingKeepsTheToolOnlyWhenThatFeatureIsOn() {
        // Both flags must be true to keep the tool.
        assertTrue(ItemRules.shouldKeepCurrentTool(true, true));
        assertFalse(ItemRules.shouldKeepCurrentTool(false, true));
        assertFalse(ItemRules.shouldKeepCurrentTool(true, false));
    }
}
