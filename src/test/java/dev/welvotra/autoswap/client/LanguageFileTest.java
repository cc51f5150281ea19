/*
 * Checks that each quoted key in src/main/java starting with the mod's prefix or the key-category
 * prefix exists in the English language file. Paths are relative, so the test runs from the
 * project root.
 */
package dev.welvotra.autoswap.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class LanguageFileTest {
    /**
     * Only whole literals of lower-case letters, dots and underscores match, so keys with digits
     * or keys built by joining strings are not checked.
     */
    private static final Pattern TRANSLATION_KEY = Pattern.compile("\"((?:autoswap|key\\.categories)\\.[a-z_.]+)\"");

    @Test
    void everyTranslationKeyInTheCodeHasAnEnglishText() throws IOException {
        JsonObject english = JsonParser.parseString(Files.readString(Path.of("src/main/resources/assets/autoswap/lang/en_us.json")))
                .getAsJsonObject();
        List<Path> sources;
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            sources = files.filter(file -> file.toString().endsWith(".java")).toList();
        }

        int keys = 0;
        for (Path source : sources) {
            Matcher matcher = TRANSLATION_KEY.matcher(Files.readString(source));
            while (matcher.find()) {
                String key = matcher.group(1);
                // The config file name matches the pattern but is not a translation key.
                if (!key.equals("autoswap.json")) {
                    keys++;
                    assertTrue(english.has(key), key + " in " + source);
                }
            }
        }
        // Fails if nothing matched, so the check cannot pass with zero keys looked up.
        assertTrue(keys > 0);
    }
}
