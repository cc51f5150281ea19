// Stand-in for Minecraft 1.21.1's Language, not the game's code: the English texts of the game
// (the few that the stand-in knows) and of every mod that has a fabric.mod.json on the classpath.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Gson GSON = new Gson();
    private static Language instance;

    private final Map<String, String> texts = new HashMap<>();

    private Language() {
        ClassLoader loader = Language.class.getClassLoader();
        load(loader, "minecraft");
        try {
            for (URL modJson : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(modJson.openStream(), StandardCharsets.UTF_8)) {
                    load(loader, JsonParser.parseReader(reader).getAsJsonObject().get("id").getAsString());
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    /**
     * Built once from the classpath on first use, where the game injects a new instance when
     * languages reload.
     */
    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }

    private void load(ClassLoader loader, String namespace) {
        // Only English is read, from the classpath rather than from resource packs or a chosen
        // language.
        InputStream in = loader.getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            texts.putAll(GSON.fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
