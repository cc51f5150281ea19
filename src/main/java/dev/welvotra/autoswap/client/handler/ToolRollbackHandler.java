/*
 * Tracks a pending return to the hotbar slot that was selected before an automatic tool switch,
 * and performs it when the attack key is released. The record methods fill the shared
 * ToolRollbackState. updateAttackState stores the key state, so
 * tryRestoreOriginalToolOnAttackRelease can detect a release as a down-to-up change against that
 * stored value. The swap and reselection are delegated to ToolRollbackRestorer, and the pending
 * rollback is cleared both when it runs and when it is abandoned.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;
import dev.welvotra.autoswap.logic.ToolRollbackState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class ToolRollbackHandler {
    private final McAccess mc;
    private final ToolRollbackRestorer restorer;
    private final ToolRollbackState<ItemStack> state = new ToolRollbackState<>();
    /**
     * Attack key state as last stored by updateAttackState. It is false after a reset, so no
     * release is seen until a press has been recorded.
     */
    private boolean attackWasDown;

    public ToolRollbackHandler(final McAccess mc, final SlotSwapper slotSwapper) {
        this.mc = mc;
        this.restorer = new ToolRollbackRestorer(mc, slotSwapper);
    }

    public void recordHotbarSwitch(final int originalSelectedSlot, final int swappedInRawSlot, final ItemStack originalStack) {
        this.state.recordHotbarSwitch(originalSelectedSlot, swappedInRawSlot, originalStack);
    }

    public void recordInventorySwap(final int originalSelectedSlot, final int swappedInRawSlot, final ItemStack originalStack) {
        this.state.recordInventorySwap(originalSelectedSlot, swappedInRawSlot, originalStack);
    }

    public void updateAttackState(final Minecraft minecraft) {
        this.attackWasDown = minecraft.options.keyAttack.isDown();
    }

    public void resetRollbackTracking() {
        this.attackWasDown = false;
        this.state.clearPendingRollback();
    }

    /**
     * Returns true only when the original selection was actually put back.
     */
    public boolean tryRestoreOriginalToolOnAttackRelease(final Minecraft minecraft, final LocalPlayer player) {
        if (!this.state.isPending()) {
            return false;
        }

        // With the feature off, a pending rollback is dropped rather than kept for later.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL)) {
            this.state.clearPendingRollback();
            return false;
        }

        final boolean attackDown = minecraft.options.keyAttack.isDown();
        // A release means the key is up now but was down at the last update. Holding the key, or
        // never pressing it, leaves the rollback pending.
        final boolean released = !attackDown && this.attackWasDown;
        if (!released) {
            return false;
        }

        final Inventory inventory = player.getInventory();
        final int originalSlot = this.state.getOriginalSelectedSlot();
        // The original slot must be a hotbar index from 0 to 8. The current selection must still
        // be the one the switch produced; if the player picked another slot, the rollback is
        // abandoned.
        if (originalSlot < 0 || originalSlot >= 9 || this.mc.getSelectedSlot(inventory) != this.state.getExpectedSelectedSlot()) {
            this.state.clearPendingRollback();
            return false;
        }

        final boolean restored = this.restorer.restoreOriginalSelection(player, inventory, originalSlot,
                this.state.getOriginalStack(), this.state.getOriginalStackSlot());
        // Cleared whether or not the restore succeeded, so a failed restore is not retried.
        this.state.clearPendingRollback();
        return restored;
    }
}
