/*
 * Refills a hand whose stack ran out by swapping a matching stack from the inventory into it. It
 * decides by comparing the player's current hands against the stacks held in the shared
 * InventorySnapshot. Each refill path checks its config feature and whether the snapshot stack was
 * a torch or a refill block. It also requires PlayerManualActionDetector to report a count drop
 * rather than a manual hand swap before it searches. SlotSwapper does the searching and the swap,
 * and reports whether the swap succeeded.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.PlayerManualActionDetector;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.function.Predicate;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

@RequiredArgsConstructor
public final class RefillHandler {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final InventorySnapshot snapshot;
    private final PlayerManualActionDetector manualActions;

    public boolean tryRefillDepletedHeldStack(LocalPlayer player) {
        Inventory inventory = player.getInventory();
        int selectedRaw = this.mc.getSelectedSlot(inventory);
        // The short-circuit order allows at most one refill per call: the held torch first, then
        // the offhand torch, then a held block.
        return this.refillSelectedTorch(player, inventory, selectedRaw)
                || this.refillOffhandTorch(player, inventory, selectedRaw)
                || this.refillSelectedBlock(player, inventory, selectedRaw);
    }

    private boolean refillSelectedTorch(LocalPlayer player, Inventory inventory, int selectedRaw) {
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH) || !this.mc.isTorch(this.snapshot.getSelectedStack())
                || !this.canRefillSelectedSlot(player, selectedRaw)) {
            return false;
        }

        // Prefers a stack of the same item as the one used up and only then falls back to any
        // torch. No slot is excluded, since canRefillSelectedSlot has already required the main
        // hand to be empty.
        int rawSlot = this.getRefillSourceRawSlot(inventory, this.snapshot.getSelectedStack(), SlotSwapper.NO_EXCLUDED_SLOT, this.mc::isTorch);
        return rawSlot >= 0 && this.slotSwapper.swap(player, rawSlot, selectedRaw);
    }

    private boolean refillOffhandTorch(LocalPlayer player, Inventory inventory, int selectedRaw) {
        // The offhand must have been emptied by a count drop, not by the player moving its item to
        // the main hand.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_TORCH) || !this.mc.isTorch(this.snapshot.getOffHand())
                || this.manualActions.hasPlayerSwappedToMainHand(player)
                || !this.manualActions.hasOffhandItemCountDecreased(inventory, this.snapshot.getOffHand(), player.getOffhandItem())
                || !player.getOffhandItem().isEmpty()) {
            return false;
        }

        // The selected hotbar slot is excluded so a torch held in the main hand is not pulled into
        // the offhand.
        int rawSlot = this.getRefillSourceRawSlot(inventory, this.snapshot.getOffHand(), selectedRaw, this.mc::isTorch);
        // 40 is the vanilla player-inventory index of the offhand slot.
        return rawSlot >= 0 && this.slotSwapper.swap(player, rawSlot, 40);
    }

    private boolean refillSelectedBlock(LocalPlayer player, Inventory inventory, int selectedRaw) {
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REFILL_BLOCKS) || !this.mc.isRefillBlock(this.snapshot.getSelectedStack())
                || !this.canRefillSelectedSlot(player, selectedRaw)) {
            return false;
        }

        // Blocks have no fallback predicate: only a stack of the same item is accepted, so a
        // different block is never swapped in.
        int rawSlot = this.slotSwapper.getFirstMatchingRawSlot(inventory,
                stack -> this.mc.isSameItem(stack, this.snapshot.getSelectedStack()));
        return rawSlot >= 0 && this.slotSwapper.swap(player, rawSlot, selectedRaw);
    }

    /**
     * All five checks must hold. The selection must still equal the snapshot's slot, so switching
     * from slot 3 to 4 blocks a refill. No swap to the offhand may be detected, and the offhand
     * must not now hold the same item. Finally, the main hand must be empty and the held count
     * must have dropped.
     */
    private boolean canRefillSelectedSlot(LocalPlayer player, int selectedRaw) {
        return this.snapshot.getSelectedSlot() == selectedRaw
                && !this.manualActions.hasPlayerSwappedToOffHand(player)
                && !this.isSameRefillItem(this.snapshot.getSelectedStack(), player.getOffhandItem())
                && player.getMainHandItem().isEmpty()
                && this.manualActions.hasHeldItemCountDecreased(player, this.snapshot.getSelectedStack());
    }

    /**
     * Runs two searches with the same excluded slot: first for the same item as previousStack,
     * then for the fallback predicate. If neither finds a slot, the result of the second search is
     * returned, and callers treat a negative value as no source.
     */
    private int getRefillSourceRawSlot(Inventory inventory, ItemStack previousStack, int excludedRawSlot,
                                       Predicate<ItemStack> fallback) {
        int exact = this.slotSwapper.getFirstMatchingRawSlotExcluding(inventory, excludedRawSlot,
                stack -> this.mc.isSameItem(stack, previousStack));
        if (exact >= 0) {
            return exact;
        }

        return this.slotSwapper.getFirstMatchingRawSlotExcluding(inventory, excludedRawSlot, fallback);
    }

    private boolean isSameRefillItem(ItemStack left, ItemStack right) {
        // An empty stack on either side counts as different, so an empty offhand never blocks a
        // refill.
        return !left.isEmpty() && !right.isEmpty() && this.mc.isSameItem(left, right);
    }
}
