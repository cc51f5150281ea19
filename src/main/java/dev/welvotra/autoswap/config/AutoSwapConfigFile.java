/*
 * Reads and writes the config as pretty-printed JSON without throwing to callers. A missing file
 * yields defaults and is written out. An unreadable or malformed file also yields defaults and is
 * overwritten with them.
 */
package dev.welvotra.autoswap.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.welvotra.autoswap.AutoSwapErrorReporter;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public final class AutoSwapConfigFile {
    static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private AutoSwapConfigFile() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static AutoSwapConfig createAndGetLoadedConfig(Path path) {
        AutoSwapConfig defaults = AutoSwapConfig.createAndGetDefaultConfig();
        if (!Files.exists(path)) {
            write(path, defaults);
            return defaults;
        }

        try (Reader reader = Files.newBufferedReader(path)) {
            // Gson builds the object through its no-argument constructor, so fields absent from
            // the JSON keep their initializer values. An empty file gives null.
            AutoSwapConfig loaded = GSON.fromJson(reader, AutoSwapConfig.class);
            if (loaded == null) {
                return defaults;
            }
            loaded.clampToValidValues();
            return loaded;
        } catch (IOException | RuntimeException exception) {
            AutoSwapErrorReporter.reportWarning("Failed to load {} config, using defaults", exception);
            // Replaces the failing file with defaults, so whatever it held before is lost.
            write(path, defaults);
            return defaults;
        }
    }

    public static void write(Path path, AutoSwapConfig config) {
        try {
            // Creates parent folders first. An IOException here or while writing only produces a
            // warning and returns normally.
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException exception) {
            AutoSwapErrorReporter.reportWarning("Failed to save {} config", exception);
        }
    }
}
