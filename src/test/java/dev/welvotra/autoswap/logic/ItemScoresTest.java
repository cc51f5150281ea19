/*
 * Checks the score math behind slot choice. A candidate must beat the held score and earlier
 * candidates by more than a margin, and tools that drop the block outrank faster ones that do not.
 * Durability scales a tool's score, and only swords score as weapons.
 */
package dev.welvotra.autoswap.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ItemScoresTest {
    @Test
    void bestSlotMustBeatTheHeldScoreAndEarlierSlotsBeyondTheSwapMargin() {
        // A lead of 0.04 over the held 1.0 is too small, so no slot is chosen.
        assertEquals(-1, ItemScores.getBestSlot(new float[] {1.04F}, 1.0F));
        // Slot 1 at 2.0 clears the held 1.0, but slot 2's lead of 0.03 over slot 1 does not, so
        // the earlier slot wins.
        assertEquals(1, ItemScores.getBestSlot(new float[] {1.04F, 2.0F, 2.03F}, 1.0F));
        assertEquals(-1, ItemScores.getBestSlot(null, 0.0F));
    }

    @Test
    void toolsThatDropOutrankFasterOnesAndHandSpeedScoresNothing() {
        // Speed 2 with a drop beats speed 12 without one. Speed 1, bare-hand speed, scores zero
        // even with a drop.
        assertTrue(ItemScores.getToolScore(2.0F, false, true, 1.0) > ItemScores.getToolScore(12.0F, false, false, 1.0));
        assertEquals(0.0F, ItemScores.getToolScore(1.0F, false, true, 1.0));
        // A fresher copy of the same tool scores higher.
        assertTrue(ItemScores.getToolScore(8.0F, false, true, 0.9) > ItemScores.getToolScore(8.0F, false, true, 0.1));
    }

    @Test
    void shearsAtHandSpeedScoreOnlyWhereTheyDrop() {
        // With the shears flag, speed 1 still scores above 1000 where the block drops.
        assertTrue(ItemScores.getToolScore(1.0F, true, true, 1.0) > 1000.0F);
        assertEquals(0.0F, ItemScores.getToolScore(1.0F, true, false, 1.0));
    }

    @Test
    void durabilityRatioIsTheShareLeftAndOneForUndamageableItems() {
        // 25 damage of 100 leaves 0.75; a maximum of 0 gives 1.0.
        assertEquals(0.75, ItemScores.getRemainingDurabilityRatio(true, 25, 100));
        assertEquals(1.0, ItemScores.getRemainingDurabilityRatio(false, 25, 100));
        assertEquals(1.0, ItemScores.getRemainingDurabilityRatio(true, 0, 0));
    }

    @Test
    void onlySwordsHaveAWeaponScore() {
        assertEquals(3.0F, ItemScores.getWeaponScore(true, 3.0F));
        assertEquals(0.0F, ItemScores.getWeaponScore(false, 3.0F));
    }
}
