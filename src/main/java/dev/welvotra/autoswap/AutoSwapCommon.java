package dev.welvotra.autoswap;

import lombok.experimental.UtilityClass;

@UtilityClass
public class AutoSwapCommon {
    /**
     * Read once at class load, and every later reading is measured from it.
     */
    private static final long START_NANOS = System.nanoTime();

    /**
     * Counts milliseconds from class load and starts at 1, so it never goes backwards with the
     * wall clock and never returns 0 or less, which callers use as "no time recorded".
     */
    public static long getMonotonicMillis() {
        // For example, 2.5 ms after load this gives 2 + 1 = 3.
        return (System.nanoTime() - START_NANOS) / 1_000_000L + 1L;
    }
}
