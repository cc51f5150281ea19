/*
 * Keeps one process-wide config behind class-level locks and mirrors changes to autoswap.json once
 * initialized. Readers get copies or derived values. Writers build a changed copy and pass it to
 * saveConfig, which clamps it, swaps the reference and writes it. Before initializeInConfigFolder,
 * or after resetForTesting, configPath is null and everything stays in memory.
 */
package dev.welvotra.autoswap.config;

import dev.welvotra.autoswap.logic.ItemRules;

import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AutoSwapConfigStore {
    static AutoSwapConfig config = AutoSwapConfig.createAndGetDefaultConfig();
    static Path configPath;

    private AutoSwapConfigStore() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static synchronized void initializeInConfigFolder(Path configFolder) {
        // Later calls are ignored, so the folder can't change without resetForTesting.
        if (configPath != null) {
            return;
        }
        configPath = configFolder.resolve("autoswap.json");
        loadConfigFromDiskOrDefaults();
    }

    public static synchronized AutoSwapConfig createAndGetConfigSnapshot() {
        return config.createAndGetCopy();
    }

    public static synchronized void saveConfig(AutoSwapConfig newConfig) {
        // Copying first keeps the caller's object out of the store, so later edits to it change
        // nothing here.
        AutoSwapConfig copy = newConfig.createAndGetCopy();
        copy.clampToValidValues();
        config = copy;
        if (configPath != null) {
            AutoSwapConfigFile.write(configPath, config);
        }
    }

    public static synchronized void reloadConfig() {
        loadConfigFromDiskOrDefaults();
    }

    /**
     * Not synchronized itself; it is only called from synchronized methods, which hold the lock.
     */
    private static void loadConfigFromDiskOrDefaults() {
        if (configPath != null) {
            config = AutoSwapConfigFile.createAndGetLoadedConfig(configPath);
        }
    }

    public static synchronized boolean isFeatureEnabled(AutoSwapFeature feature) {
        return feature.isEnabledIn(config);
    }

    public static synchronized Set<String> getOffhandItemIds() {
        // Each call returns a fresh set that drops repeated ids and keeps list order, so [a, b, a]
        // gives {a, b}.
        if (config.offhandItems == null || config.offhandItems.isEmpty()) {
            return Set.of();
        }
        return new LinkedHashSet<>(config.offhandItems);
    }

    public static synchronized boolean isToolSwitchBlocked(String itemId) {
        return ItemRules.isItemIdListed(itemId, config.toolSwitchBlacklist);
    }

    public static synchronized boolean toggleFeature(AutoSwapFeature feature) {
        setFeature(feature, !feature.isEnabledIn(config));
        return feature.isEnabledIn(config);
    }

    public static synchronized void setFeature(AutoSwapFeature feature, boolean enabled) {
        AutoSwapConfig copy = config.createAndGetCopy();
        feature.setEnabledIn(copy, enabled);
        saveConfig(copy);
    }

    public static synchronized void resetForTesting() {
        config = AutoSwapConfig.createAndGetDefaultConfig();
        configPath = null;
    }
}
