package dev.welvotra.autoswap.client.inventory;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.logic.ItemRules;

import java.util.function.IntFunction;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Inspects live inventory and compares it to {@link InventorySnapshot} for manual player equipment changes. */
@RequiredArgsConstructor
public final class PlayerManualActionDetector {

    private final McAccess mc;
    private final InventorySnapshot snapshot;

    /**
     * Detects when the offhand item moved into the main hand while the selected slot stayed the same.
     */
    public boolean hasPlayerSwappedToMainHand(LocalPlayer player) {
        // A slot change means the hand now shows a different hotbar stack, so a hand change cannot
        // be read as a swap.
        if (hasPlayerChangedSelectedSlot(player)) {
            return false;
        }

        // The offhand item must be gone from the offhand and its item type now in the main hand.
        // Counts are not compared.
        return !snapshot.getOffHand().isEmpty()
                && player.getOffhandItem().isEmpty()
                && mc.isSameItem(snapshot.getOffHand(), player.getMainHandItem());
    }

    /**
     * Detects when the main-hand item moved into the offhand while the selected slot stayed the same.
     */
    public boolean hasPlayerSwappedToOffHand(LocalPlayer player) {
        if (hasPlayerChangedSelectedSlot(player)) {
            return false;
        }

        // Compares with the captured selected stack, not mainHand, because both come from the same
        // hotbar slot.
        return !snapshot.getSelectedStack().isEmpty()
                && player.getMainHandItem().isEmpty()
                && mc.isSameItem(snapshot.getSelectedStack(), player.getOffhandItem());
    }

    /**
     * Detects when the previously held item now sits in its armor slot while the hand is empty.
     */
    public boolean hasPlayerEquippedArmorFromMainHand(LocalPlayer player) {
        if (hasPlayerChangedSelectedSlot(player)) {
            return false;
        }

        ItemStack selectedStack = snapshot.getSelectedStack();
        if (!player.getMainHandItem().isEmpty() || selectedStack.isEmpty()) {
            return false;
        }

        // A null slot or a hand slot means the held item is not armor, so no armor equip can be
        // detected.
        EquipmentSlot equippedSlot = mc.getEquipmentSlot(selectedStack);
        if (equippedSlot == null || equippedSlot == EquipmentSlot.MAINHAND || equippedSlot == EquipmentSlot.OFFHAND) {
            return false;
        }

        ItemStack equippedNow = player.getItemBySlot(equippedSlot);
        return !equippedNow.isEmpty() && mc.isSameItem(equippedNow, selectedStack);
    }

    /**
     * Detects that the total count of the previous offhand item across the main inventory and the
     * offhand went down, using {@link ItemRules#hasCountDecreased}.
     */
    public boolean hasOffhandItemCountDecreased(Inventory playerInventory, ItemStack previousStack, ItemStack currentOffhand) {
        if (previousStack.isEmpty()) {
            return false;
        }

        // The snapshot count covers raw slots 0-35 only, and previousStack stands in for the
        // offhand. Example: 10 in the inventory plus 5 in the offhand gives 15.
        int previousCount = getMatchingItemCount(snapshot::getStackAt, previousStack, 36) + previousStack.getCount();

        // The live offhand counts only if it holds the same item. An emptied or replaced offhand
        // adds 0.
        int currentCount = getMatchingItemCount(playerInventory::getItem, previousStack, 36);
        if (!currentOffhand.isEmpty() && mc.isSameItem(previousStack, currentOffhand)) {
            currentCount += currentOffhand.getCount();
        }

        return ItemRules.hasCountDecreased(previousCount, currentCount);
    }

    /**
     * Detects that the total count of the previously held item across all 41 raw slots
     * (main inventory, armor and offhand) went down.
     */
    public boolean hasHeldItemCountDecreased(LocalPlayer player, ItemStack previousStack) {
        if (previousStack.isEmpty()) {
            return false;
        }

        // 41 covers raw slots 0-40, so an item moved into armor or the offhand is not counted as a
        // decrease.
        int previousCount = getMatchingItemCount(snapshot::getStackAt, previousStack, 41);
        int currentCount = getMatchingItemCount(player.getInventory()::getItem, previousStack, 41);
        return ItemRules.hasCountDecreased(previousCount, currentCount);
    }

    private boolean hasPlayerChangedSelectedSlot(LocalPlayer player) {
        // Before any capture the snapshot holds -1, which differs from every real slot, so all
        // swap checks return false.
        return snapshot.getSelectedSlot() != mc.getSelectedSlot(player.getInventory());
    }

    /**
     * Stacks count only when non-empty and the same item as target, summing stack sizes, not slot
     * counts.
     */
    private int getMatchingItemCount(IntFunction<ItemStack> getStackAtRawSlot, ItemStack target, int rawSlotCount) {
        int count = 0;
        for (int rawSlot = 0; rawSlot < rawSlotCount; rawSlot++) {
            ItemStack stack = getStackAtRawSlot.apply(rawSlot);
            if (!stack.isEmpty() && mc.isSameItem(stack, target)) {
                count += stack.getCount();
            }
        }

        return count;
    }
}
