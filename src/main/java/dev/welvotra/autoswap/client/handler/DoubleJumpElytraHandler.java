/*
 * Run once per tick, this detects a double tap of jump while airborne. It then starts elytra
 * flight with the worn elytra, or first swaps a spare elytra into the chest slot. The start
 * request repeats for a few ticks through a countdown. Once ElytraLandingTracker confirms landing,
 * AutoEquippedElytraRestorer puts back any chestplate that was replaced. resetDoubleJumpState
 * clears the tap timing, the countdown, the landing count and any pending restore together.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.AutoSwapCommon;
import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;
import dev.welvotra.autoswap.logic.ElytraLandingTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public final class DoubleJumpElytraHandler {
    /**
     * These are the numbers of ticks during which the start-flight call is repeated while a usable
     * elytra is worn. The auto-equip case uses 6 ticks instead of 4.
     */
    static final int TAKE_OFF_RETRY_TICKS = 4;
    static final int TAKE_OFF_RETRY_TICKS_AFTER_AUTO_EQUIP = 6;

    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final AutoEquippedElytraRestorer elytraRestorer;
    private final ElytraLandingTracker landing = new ElytraLandingTracker();

    private boolean jumpWasDown;
    private long lastJumpTap = -1L;
    private int pendingFallFlyingTicks;

    public DoubleJumpElytraHandler(McAccess mc, SlotSwapper slotSwapper) {
        this.mc = mc;
        this.slotSwapper = slotSwapper;
        this.elytraRestorer = new AutoEquippedElytraRestorer(mc, slotSwapper);
    }

    public void updateElytraTakeOffAndLanding(Minecraft minecraft, LocalPlayer player) {
        detectDoubleTapAndTakeOff(minecraft, player);
        // Each tick with ticks left and a usable elytra worn uses one tick and sends the start
        // again. After an auto-equip, the counter of 6 allows up to six attempts.
        if (pendingFallFlyingTicks > 0 && mc.isUsableElytra(player.getItemBySlot(EquipmentSlot.CHEST))) {
            pendingFallFlyingTicks--;
            ElytraFlightStarter.startFallFlyingOnClientAndServer(player);
        }

        boolean landed = mc.isOnGround(player) || mc.isInWater(player);
        // Remaining retry ticks count as still flying, so landing cannot be confirmed during the
        // take-off window.
        boolean stillFlying = player.isFallFlying() || pendingFallFlyingTicks > 0;
        boolean landingConfirmed = landing.isLandingConfirmedAfterTick(landed, stillFlying);
        if (elytraRestorer.isPending() && landingConfirmed) {
            elytraRestorer.restoreChestplate(player);
        }
    }

    public void resetDoubleJumpState() {
        jumpWasDown = false;
        lastJumpTap = -1L;
        pendingFallFlyingTicks = 0;
        landing.resetLandedTicks();
        elytraRestorer.clearPendingRestore();
    }

    private void detectDoubleTapAndTakeOff(Minecraft minecraft, LocalPlayer player) {
        boolean jumpDown = minecraft.options.keyJump.isDown();
        // Holding and releasing jump are recorded before the feature checks, so a key held from
        // earlier cannot count as a fresh tap once the feature is enabled or the player is
        // airborne.
        boolean freshTap = jumpDown && !jumpWasDown;
        jumpWasDown = jumpDown;

        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.MOD_ENABLED)
            || !AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.ELYTRA_DOUBLE_JUMP)) {
            return;
        }
        // Standing, swimming, climbing or riding cancels a half-finished double tap and any
        // remaining retries.
        if (isGroundedOrHeldInPlace(player)) {
            lastJumpTap = -1L;
            pendingFallFlyingTicks = 0;
            return;
        }

        // Taps made with a screen open or during ability flight are ignored.
        if (freshTap && mc.getCurrentScreen(minecraft) == null && !player.getAbilities().flying) {
            long tapMillis = AutoSwapCommon.getMonotonicMillis();
            // A first tap only stores its time. A second tap inside the window starts flight and
            // resets the stored time to -1, so a third tap begins a new pair.
            if (!isSecondTapInsideWindow(tapMillis)) {
                lastJumpTap = tapMillis;
                return;
            }
            lastJumpTap = -1L;
            startFallFlying(player);
        }
    }

    private boolean isGroundedOrHeldInPlace(LocalPlayer player) {
        return mc.isOnGround(player) || mc.isInWater(player) || player.onClimbable() || player.isPassenger();
    }

    private boolean isSecondTapInsideWindow(long tapMillis) {
        // A stored value of -1 means no first tap. With a 300 ms window, for example, taps at 1000
        // and 1250 are 250 ms apart, which is within the window.
        return lastJumpTap > 0L && tapMillis - lastJumpTap <= AutoSwapConfigStore.createAndGetConfigSnapshot().doubleJumpWindowMs;
    }

    private void startFallFlying(LocalPlayer player) {
        if (mc.isUsableElytra(player.getItemBySlot(EquipmentSlot.CHEST))) {
            pendingFallFlyingTicks = TAKE_OFF_RETRY_TICKS;
            ElytraFlightStarter.startFallFlyingOnClientAndServer(player);
            return;
        }
        // With no usable elytra worn, a spare is equipped only when clicking slots is possible.
        if (SlotSwapper.isSlotClickingSafe(player)) {
            equipSpareElytraAndTakeOff(player);
        }
    }

    private void equipSpareElytraAndTakeOff(LocalPlayer player) {
        // Both copies are taken before the swap, because the swap puts the chestplate into the
        // elytra's old slot and the elytra into the chest.
        ItemStack chestplateBeforeAutoEquip = player.getItemBySlot(EquipmentSlot.CHEST).copy();
        int elytraRawSlot = slotSwapper.getFirstMatchingRawSlot(player.getInventory(), mc::isUsableElytra);
        if (elytraRawSlot < 0) {
            return;
        }

        ItemStack elytraBeforeAutoEquip = player.getInventory().getItem(elytraRawSlot).copy();
        // 38 is the chest armor slot
        if (!slotSwapper.swap(player, elytraRawSlot, 38)) {
            return;
        }

        // No start call is made here. The countdown in updateElytraTakeOffAndLanding runs right
        // after detection in the same call, and it starts flight once the new elytra is worn.
        pendingFallFlyingTicks = TAKE_OFF_RETRY_TICKS_AFTER_AUTO_EQUIP;
        elytraRestorer.rememberAutoEquippedElytra(chestplateBeforeAutoEquip, elytraBeforeAutoEquip, elytraRawSlot);
    }
}
