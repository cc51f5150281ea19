/*
 * Creates the config-screen key and one toggle key per listed feature, hands them to a registrar,
 * and later drains their queued clicks. McAccess may return null mappings, and these are skipped
 * both at registration and when clicks are consumed. Each toggle click flips the feature in
 * AutoSwapConfigStore and reports the resulting state in the player's action bar.
 */
package dev.welvotra.autoswap.client.input;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.CommonComponents;

public final class AutoSwapKeyBindings {
    private final McAccess mc;
    private final KeyMapping openConfigKey;
    /**
     * Immutable list in declaration order, which is also the order used for registration and for
     * consuming clicks.
     */
    private final List<ToggleKey> toggleKeys;

    public AutoSwapKeyBindings(final McAccess mc) {
        this.mc = mc;
        this.openConfigKey = mc.createAndGetKeyMapping("autoswap.key.open_config");
        this.toggleKeys = List.of(
                createToggleKey(mc, "autoswap.key.toggle_mod", AutoSwapFeature.MOD_ENABLED),
                createToggleKey(mc, "autoswap.key.toggle_elytra_double_jump", AutoSwapFeature.ELYTRA_DOUBLE_JUMP),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_elytra", AutoSwapFeature.REPLACE_BROKEN_ELYTRA),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_armor", AutoSwapFeature.REPLACE_BROKEN_ARMOR),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_totem", AutoSwapFeature.REPLACE_BROKEN_TOTEM),
                createToggleKey(mc, "autoswap.key.toggle_auto_select_tool", AutoSwapFeature.AUTO_SELECT_TOOL),
                createToggleKey(mc, "autoswap.key.toggle_auto_select_weapon", AutoSwapFeature.AUTO_SELECT_WEAPON),
                createToggleKey(mc, "autoswap.key.toggle_keep_same_tool_type", AutoSwapFeature.KEEP_SAME_TOOL_TYPE),
                createToggleKey(mc, "autoswap.key.toggle_replace_broken_mainhand", AutoSwapFeature.REPLACE_BROKEN_MAINHAND),
                createToggleKey(mc, "autoswap.key.toggle_refill_torch", AutoSwapFeature.REFILL_TORCH),
                createToggleKey(mc, "autoswap.key.toggle_refill_blocks", AutoSwapFeature.REFILL_BLOCKS),
                createToggleKey(mc, "autoswap.key.toggle_restore_slot_after_auto_tool", AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL)
        );
    }

    /**
     * The config key is registered first, then each toggle key in list order.
     */
    public void registerAllKeyMappings(final Consumer<KeyMapping> registrar) {
        registerMapping(registrar, this.openConfigKey);
        for (final ToggleKey toggleKey : this.toggleKeys) {
            registerMapping(registrar, toggleKey.getMapping());
        }
    }

    /**
     * Drains every queued click so extra presses do not carry over; three presses before one call
     * still yield a single true.
     */
    public boolean consumeOpenConfigClick() {
        if (this.openConfigKey == null) {
            return false;
        }

        boolean pressed = false;
        while (this.openConfigKey.consumeClick()) {
            pressed = true;
        }
        return pressed;
    }

    public void consumeToggleClicks(final LocalPlayer player) {
        for (final ToggleKey toggleKey : this.toggleKeys) {
            if (toggleKey.getMapping() == null) {
                continue;
            }

            // Each queued click toggles once. Two clicks in the same call flip the feature twice,
            // leaving it where it started and showing two messages.
            while (toggleKey.getMapping().consumeClick()) {
                final boolean enabled = AutoSwapConfigStore.toggleFeature(toggleKey.getFeature());
                // The message names the feature through its own translation key and shows the
                // state returned by toggleFeature.
                this.mc.sendActionBar(player, LocalizedText.getTranslatable("autoswap.message.toggled",
                        LocalizedText.getTranslatable(toggleKey.getFeature().getTranslationKey()),
                        CommonComponents.optionStatus(enabled)));
            }
        }
    }

    private static ToggleKey createToggleKey(final McAccess mc, final String translationKey, final AutoSwapFeature feature) {
        return new ToggleKey(mc.createAndGetKeyMapping(translationKey), feature);
    }

    private static void registerMapping(final Consumer<KeyMapping> registrar, final KeyMapping mapping) {
        if (mapping != null) {
            registrar.accept(mapping);
        }
    }
}
