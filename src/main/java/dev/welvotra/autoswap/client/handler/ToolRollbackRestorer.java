/*
 * Puts the tool recorded before an automatic switch back into its original hotbar slot and selects
 * that slot. It first trusts the tracked raw slot if that slot still holds the same item, and
 * otherwise searches the inventory. It swaps the tool into place through SlotSwapper only when the
 * tool is somewhere else.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

@RequiredArgsConstructor
public final class ToolRollbackRestorer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;

    /**
     * Returns false when there is no recorded stack, no source slot or a failed swap, and in those
     * cases the selection is left unchanged.
     */
    public boolean restoreOriginalSelection(final LocalPlayer player, final Inventory inventory, final int originalSlot,
                                            final ItemStack originalStack, final int trackedRawSlot) {
        if (originalStack == null) {
            return false;
        }

        final int sourceRawSlot = this.getSourceRawSlot(inventory, originalStack, trackedRawSlot);
        if (sourceRawSlot < 0) {
            return false;
        }

        // Example: with original slot 2 and the tool found at raw slot 20, slots 20 and 2 are
        // swapped and slot 2 is then selected. If the tool is found at slot 2, no swap happens.
        if (sourceRawSlot != originalSlot && !this.slotSwapper.swap(player, sourceRawSlot, originalSlot)) {
            return false;
        }

        this.mc.setSelectedSlot(inventory, originalSlot);
        return true;
    }

    private int getSourceRawSlot(final Inventory inventory, final ItemStack originalStack, final int trackedRawSlot) {
        // Only raw slots 0 to 35 are checked here, and an empty original matches only an empty
        // slot.
        if (trackedRawSlot >= 0 && trackedRawSlot < 36
                && this.isMatchingOriginalStack(inventory.getItem(trackedRawSlot), originalStack)) {
            return trackedRawSlot;
        }

        // An empty original cannot be searched for by item, so it can only be restored from its
        // tracked slot.
        if (originalStack.isEmpty()) {
            return -1;
        }

        return this.slotSwapper.getFirstMatchingRawSlot(inventory, stack -> this.mc.isSameItem(stack, originalStack));
    }

    private boolean isMatchingOriginalStack(final ItemStack stack, final ItemStack originalStack) {
        return originalStack.isEmpty() ? stack.isEmpty() : this.mc.isSameItem(stack, originalStack);
    }
}
