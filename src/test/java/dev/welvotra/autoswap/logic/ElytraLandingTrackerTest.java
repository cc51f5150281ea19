/*
 * Feeds the landing tracker one tick at a time, the first flag being on the ground and the second
 * gliding, and checks when it confirms a landing.
 */
package dev.welvotra.autoswap.logic;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ElytraLandingTrackerTest {
    @Test
    void landingIsConfirmedOnTheSixthGroundTickAndFlightStartsTheCountAgain() {
        ElytraLandingTracker tracker = new ElytraLandingTracker();
        for (int tick = 1; tick < ElytraLandingTracker.LANDED_TICKS_BEFORE_SWAP_BACK; tick++) {
            // LANDED_TICKS_BEFORE_SWAP_BACK minus one ground ticks are not yet enough.
            assertFalse(tracker.isLandingConfirmedAfterTick(true, false));
        }
        // Still gliding on the ground does not count.
        assertFalse(tracker.isLandingConfirmedAfterTick(true, true));
        // The gliding tick reset the count, so the same number of ground ticks is needed again.
        for (int tick = 1; tick < ElytraLandingTracker.LANDED_TICKS_BEFORE_SWAP_BACK; tick++) {
            assertFalse(tracker.isLandingConfirmedAfterTick(true, false));
        }
        assertTrue(tracker.isLandingConfirmedAfterTick(true, false));
        // Confirmation stays true on later ground ticks; it is not reported only once.
        assertTrue(tracker.isLandingConfirmedAfterTick(true, false));
    }
}
