package dev.welvotra.autoswap;

import lombok.experimental.UtilityClass;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@UtilityClass
public class AutoSwapErrorReporter {
    private static final String MOD_NAME = "AutoSwap";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    /**
     * The message's {} is filled with the mod's name, and the exception is logged with its stack
     * trace.
     */
    public static void reportWarning(String message, Exception exception) {
        // With one {} in the message the mod name fills it, and the trailing exception becomes the
        // throwable.
        LOGGER.warn(message, MOD_NAME, exception);
    }
}
