/*
 * Names each boolean setting, giving it a translation key for display and a command name for text
 * lookup. Two switches map each constant to its AutoSwapConfig field. Copying and toggling go
 * through these methods rather than the fields, so a new setting needs a field in AutoSwapConfig,
 * a constant here and a case in both switches.
 */
package dev.welvotra.autoswap.config;

import lombok.Getter;

@Getter
public enum AutoSwapFeature {
    /**
     * Its command name is "enabled", not a lowercase form of the constant name.
     */
    MOD_ENABLED("autoswap.config.enabled", "enabled"),
    ELYTRA_DOUBLE_JUMP("autoswap.config.elytra_double_jump", "elytra_double_jump"),
    REPLACE_BROKEN_ELYTRA("autoswap.config.replace_broken_elytra", "replace_broken_elytra"),
    REPLACE_BROKEN_ARMOR("autoswap.config.replace_broken_armor", "replace_broken_armor"),
    REPLACE_BROKEN_TOTEM("autoswap.config.replace_broken_totem", "replace_broken_totem"),
    AUTO_SELECT_TOOL("autoswap.config.auto_select_tool", "auto_select_tool"),
    KEEP_TOOL_WHILE_SNEAKING("autoswap.config.keep_tool_while_sneaking", "keep_tool_while_sneaking"),
    AUTO_SELECT_WEAPON("autoswap.config.auto_select_weapon", "auto_select_weapon"),
    KEEP_WEAPON_ON_ENTITY("autoswap.config.keep_weapon_on_entity", "keep_weapon_on_entity"),
    KEEP_SAME_TOOL_TYPE("autoswap.config.keep_same_tool_type", "keep_same_tool_type"),
    REPLACE_BROKEN_MAINHAND("autoswap.config.replace_broken_mainhand", "replace_broken_mainhand"),
    REFILL_TORCH("autoswap.config.refill_torch", "refill_torch"),
    REFILL_BLOCKS("autoswap.config.refill_blocks", "refill_blocks"),
    RESTORE_SLOT_AFTER_AUTO_TOOL("autoswap.config.restore_slot_after_auto_tool", "restore_slot_after_auto_tool");

    private final String translationKey;
    /**
     * Matched exactly by getFeatureByCommandNameOrNull, so lookup is case sensitive, and if two
     * constants shared a name the one declared first would win.
     */
    private final String commandName;

    AutoSwapFeature(String translationKey, String commandName) {
        this.translationKey = translationKey;
        this.commandName = commandName;
    }

    public boolean isEnabledIn(AutoSwapConfig config) {
        // A switch expression over the enum must cover every constant, so a constant without a
        // case here fails to compile.
        return switch (this) {
            case MOD_ENABLED -> config.modEnabled;
            case ELYTRA_DOUBLE_JUMP -> config.elytraDoubleJump;
            case REPLACE_BROKEN_ELYTRA -> config.replaceBrokenElytra;
            case REPLACE_BROKEN_ARMOR -> config.replaceBrokenArmor;
            case REPLACE_BROKEN_TOTEM -> config.replaceBrokenTotem;
            case AUTO_SELECT_TOOL -> config.autoSelectTool;
            case KEEP_TOOL_WHILE_SNEAKING -> config.keepToolWhileSneaking;
            case AUTO_SELECT_WEAPON -> config.autoSelectWeapon;
            case KEEP_WEAPON_ON_ENTITY -> config.keepWeaponOnEntity;
            case KEEP_SAME_TOOL_TYPE -> config.keepSameToolType;
            case REPLACE_BROKEN_MAINHAND -> config.replaceBrokenMainhand;
            case REFILL_TORCH -> config.refillTorch;
            case REFILL_BLOCKS -> config.refillBlocks;
            case RESTORE_SLOT_AFTER_AUTO_TOOL -> config.restoreSlotAfterAutoTool;
        };
    }

    public void setEnabledIn(AutoSwapConfig config, boolean enabled) {
        // A switch statement has no such check. A constant missing here would be silently left
        // unchanged, and createAndGetCopy would then give the copy that field's default.
        switch (this) {
            case MOD_ENABLED -> config.modEnabled = enabled;
            case ELYTRA_DOUBLE_JUMP -> config.elytraDoubleJump = enabled;
            case REPLACE_BROKEN_ELYTRA -> config.replaceBrokenElytra = enabled;
            case REPLACE_BROKEN_ARMOR -> config.replaceBrokenArmor = enabled;
            case REPLACE_BROKEN_TOTEM -> config.replaceBrokenTotem = enabled;
            case AUTO_SELECT_TOOL -> config.autoSelectTool = enabled;
            case KEEP_TOOL_WHILE_SNEAKING -> config.keepToolWhileSneaking = enabled;
            case AUTO_SELECT_WEAPON -> config.autoSelectWeapon = enabled;
            case KEEP_WEAPON_ON_ENTITY -> config.keepWeaponOnEntity = enabled;
            case KEEP_SAME_TOOL_TYPE -> config.keepSameToolType = enabled;
            case REPLACE_BROKEN_MAINHAND -> config.replaceBrokenMainhand = enabled;
            case REFILL_TORCH -> config.refillTorch = enabled;
            case REFILL_BLOCKS -> config.refillBlocks = enabled;
            case RESTORE_SLOT_AFTER_AUTO_TOOL -> config.restoreSlotAfterAutoTool = enabled;
        }
    }

    /**
     * Scans constants in declaration order: "refill_torch" gives REFILL_TORCH. An unknown,
     * differently cased or null name gives null, since equals(null) is false.
     */
    public static AutoSwapFeature getFeatureByCommandNameOrNull(String name) {
        for (AutoSwapFeature feature : values()) {
            if (feature.commandName.equals(name)) {
                return feature;
            }
        }
        return null;
    }
}
