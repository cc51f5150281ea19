/*
 * Counts consecutive ticks spent on the ground without fall-flying, and confirms a landing once
 * six are reached; any other tick resets the count.
 */
package dev.welvotra.autoswap.logic;

import lombok.Getter;

@Getter
public final class ElytraLandingTracker {
	public static final int LANDED_TICKS_BEFORE_SWAP_BACK = 6;

	private int landedTicks;

	public boolean isLandingConfirmedAfterTick(boolean onGround, boolean fallFlying) {
		if (onGround && !fallFlying) {
			// Capped so the counter stays at six while the player keeps standing.
			if (landedTicks < LANDED_TICKS_BEFORE_SWAP_BACK) {
				landedTicks++;
			}
			return landedTicks >= LANDED_TICKS_BEFORE_SWAP_BACK;
		}

		landedTicks = 0;
		return false;
	}

	public void resetLandedTicks() {
		landedTicks = 0;
	}
}
