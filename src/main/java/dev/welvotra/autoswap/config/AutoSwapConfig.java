/*
 * Holds every user setting as public mutable fields that Gson fills from JSON. Defaults come from
 * the field initializers, so keys missing from the file keep them. Booleans are copied through
 * AutoSwapFeature, so a boolean survives createAndGetCopy only if it has a matching enum constant;
 * the window and both lists are copied by hand.
 */
package dev.welvotra.autoswap.config;

import java.util.ArrayList;
import java.util.List;

public final class AutoSwapConfig {
    /**
     * Inclusive bounds, in milliseconds, applied by clampToValidValues.
     */
    public static final int MIN_DOUBLE_JUMP_WINDOW_MS = 120;
    public static final int MAX_DOUBLE_JUMP_WINDOW_MS = 500;

    public boolean modEnabled = true;
    public boolean elytraDoubleJump = true;
    public boolean replaceBrokenElytra = true;
    public boolean replaceBrokenArmor = true;
    public boolean replaceBrokenTotem = true;
    public boolean autoSelectTool = true;
    public boolean keepToolWhileSneaking = true;
    public boolean autoSelectWeapon = false;
    public boolean keepWeaponOnEntity = true;
    public boolean keepSameToolType = true;
    public boolean replaceBrokenMainhand = true;
    public boolean refillTorch = true;
    public boolean refillBlocks = true;
    public boolean restoreSlotAfterAutoTool = false;
    public int doubleJumpWindowMs = 260;
    public List<String> offhandItems = OffhandItemIds.createAndGetDefaultOffhandItems();
    public List<String> toolSwitchBlacklist = new ArrayList<>();

    public static AutoSwapConfig createAndGetDefaultConfig() {
        return new AutoSwapConfig();
    }

    /**
     * The copy gets new ArrayLists, so changing either object's lists leaves the other alone. A
     * null offhand list becomes the default list and a null blacklist becomes an empty one.
     */
    public AutoSwapConfig createAndGetCopy() {
        AutoSwapConfig copy = new AutoSwapConfig();
        for (AutoSwapFeature feature : AutoSwapFeature.values()) {
            feature.setEnabledIn(copy, feature.isEnabledIn(this));
        }
        copy.doubleJumpWindowMs = doubleJumpWindowMs;
        copy.offhandItems = offhandItems == null ? OffhandItemIds.createAndGetDefaultOffhandItems() : new ArrayList<>(offhandItems);
        copy.toolSwitchBlacklist = toolSwitchBlacklist == null ? new ArrayList<>() : new ArrayList<>(toolSwitchBlacklist);
        return copy;
    }

    public void clampToValidValues() {
        // Pins the window into 120..500: 50 becomes 120, 900 becomes 500, and 260 stays as it is.
        doubleJumpWindowMs = Math.max(MIN_DOUBLE_JUMP_WINDOW_MS, Math.min(MAX_DOUBLE_JUMP_WINDOW_MS, doubleJumpWindowMs));
        offhandItems = OffhandItemIds.getSanitizedOffhandItems(offhandItems);
        toolSwitchBlacklist = ItemIdNormalizer.getSanitizedItemIds(toolSwitchBlacklist);
    }
}
