/*
 * Checks the config store against real files in a JUnit temporary folder. It covers first-run
 * defaults, clamping and cleanup of loaded values, recovery from broken JSON, saving a toggle,
 * rereading on reload, and lookup of features by command name. The tests reach the store through
 * static methods, so its state is reset after each one.
 */
package dev.welvotra.autoswap.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoSwapConfigStoreTest {
    /**
     * A new empty folder for each test, so no file exists until the store writes one.
     */
    @TempDir
    Path configFolder;

    @AfterEach
    void resetStore() {
        AutoSwapConfigStore.resetForTesting();
    }

    private Path configFile() {
        return configFolder.resolve("autoswap.json");
    }

    @Test
    void aMissingFileIsWrittenWithDefaults() {
        AutoSwapConfigStore.initializeInConfigFolder(configFolder);

        assertTrue(Files.exists(configFile()));
        // Read straight from disk through AutoSwapConfigFile rather than the store, so this shows
        // what was written.
        AutoSwapConfig written = AutoSwapConfigFile.createAndGetLoadedConfig(configFile());
        assertEquals(260, written.doubleJumpWindowMs);
        assertEquals(List.of("minecraft:totem_of_undying"), written.offhandItems);
        assertFalse(written.autoSelectWeapon);
    }

    @Test
    void loadedValuesAreClampedAndSanitized() throws Exception {
        // 900 is above the window's range, one ID has capitals and no namespace, one has a space,
        // and the blacklist is null.
        Files.writeString(configFile(), "{\"doubleJumpWindowMs\": 900, \"offhandItems\": [\"Golden_Apple\", \"bad id\"],"
                + " \"toolSwitchBlacklist\": null}");
        AutoSwapConfigStore.initializeInConfigFolder(configFolder);

        AutoSwapConfig config = AutoSwapConfigStore.createAndGetConfigSnapshot();
        // The window is clamped to 500. "Golden_Apple" becomes minecraft:golden_apple, "bad id" is
        // dropped, and the null blacklist becomes an empty list.
        assertEquals(500, config.doubleJumpWindowMs);
        assertEquals(Set.of("minecraft:golden_apple"), AutoSwapConfigStore.getOffhandItemIds());
        assertEquals(List.of(), config.toolSwitchBlacklist);
    }

    @Test
    void brokenJsonFallsBackToDefaultsAndIsRewritten() throws Exception {
        // The value is cut off, so parsing fails.
        Files.writeString(configFile(), "{\"modEnabled\": fal");
        AutoSwapConfigStore.initializeInConfigFolder(configFolder);

        assertTrue(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.MOD_ENABLED));
        assertTrue(Files.readString(configFile()).contains("\"modEnabled\": true"));
    }

    @Test
    void aToggleIsSavedToTheFileAndReloadReadsTheFileAgain() throws Exception {
        AutoSwapConfigStore.initializeInConfigFolder(configFolder);

        // toggleFeature returns the new value: tool selection starts on, turns off here, and is
        // saved at once.
        assertFalse(AutoSwapConfigStore.toggleFeature(AutoSwapFeature.AUTO_SELECT_TOOL));
        assertTrue(Files.readString(configFile()).contains("\"autoSelectTool\": false"));

        Files.writeString(configFile(), Files.readString(configFile()).replace("\"autoSelectTool\": false", "\"autoSelectTool\": true"));
        // The hand-edited file wins over the value held in memory, so reload reads from disk.
        AutoSwapConfigStore.reloadConfig();
        assertTrue(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.AUTO_SELECT_TOOL));
    }

    @Test
    void aCommandNameFindsItsFeatureCaseSensitively() {
        assertEquals(AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL, AutoSwapFeature.getFeatureByCommandNameOrNull("restore_slot_after_auto_tool"));
        // Matching is exact: an upper-case name finds nothing, and null gives null rather than an
        // exception.
        assertNull(AutoSwapFeature.getFeatureByCommandNameOrNull("REFILL_TORCH"));
        assertNull(AutoSwapFeature.getFeatureByCommandNameOrNull(null));
    }
}
