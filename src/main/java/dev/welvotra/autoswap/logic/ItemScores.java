/*
 * Converts item properties into scores and picks the slot whose score beats the held item's by
 * more than a fixed margin. Tools rank drop-correct first, then by destroy speed, then by
 * remaining durability; only swords get a weapon score.
 */
package dev.welvotra.autoswap.logic;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class ItemScores {
	public static final float SWAP_MARGIN = 0.05F;

	public static double getRemainingDurabilityRatio(boolean damageable, int damage, int maxDamage) {
		if (!damageable || maxDamage <= 0) {
			return 1.0;
		}

		return 1.0 - (double) damage / maxDamage;
	}

	public static float getToolScore(
		float destroySpeed,
		boolean shears,
		boolean correctForDrops,
		double durabilityRatio
	) {
		boolean preferredShears = shears && correctForDrops;
		// A speed of 1.0 or less gives no mining benefit, so only shears that are correct for
		// drops still score.
		if (destroySpeed <= 1.0F && !preferredShears) {
			return 0.0F;
		}

		// Tools that yield drops always outrank faster tools that don't
		float score = destroySpeed;
		if (correctForDrops) {
			score += 1000.0F;
		}

		score += (float) durabilityRatio;
		return score;
	}

	public static float getWeaponScore(boolean sword, float tierRank) {
		return sword ? tierRank : 0.0F;
	}

	public static double getArmorScore(double durabilityRatio, int maxDamage) {
		return durabilityRatio + maxDamage / 10000.0;
	}

	public static boolean isBetterThanCurrent(float candidateScore, float currentScore) {
		return candidateScore > currentScore + SWAP_MARGIN;
	}

	public static int getBestSlot(float[] scores, float originalScore) {
		if (scores == null) {
			return -1;
		}

		int bestSlot = -1;
		float bestScore = originalScore;
		for (int slot = 0; slot < scores.length; slot++) {
			// Each slot must beat the running best plus the margin, so on near-ties the earlier
			// slot wins.
			if (isBetterThanCurrent(scores[slot], bestScore)) {
				bestScore = scores[slot];
				bestSlot = slot;
			}
		}
		return bestSlot;
	}
}
