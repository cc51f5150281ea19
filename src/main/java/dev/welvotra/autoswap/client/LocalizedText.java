package dev.welvotra.autoswap.client;

import lombok.experimental.UtilityClass;

import net.minecraft.network.chat.Component;

/**
 * Builds the text components shown by the UI and key code, so they are created in one place.
 */
@UtilityClass
public class LocalizedText {
    /**
     * Looked up in the language files; the arguments fill the translation's placeholders.
     */
    public static Component getTranslatable(String translationKey, Object... args) {
        return Component.translatable(translationKey, args);
    }

    /**
     * Shown as given, without a language lookup.
     */
    public static Component getLiteral(String text) {
        return Component.literal(text);
    }
}
