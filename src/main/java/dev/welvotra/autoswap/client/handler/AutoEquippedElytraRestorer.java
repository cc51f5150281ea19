/*
 * Remembers the chestplate that was worn before an elytra was equipped automatically, and later
 * swaps it back into chest slot 38. DoubleJumpElytraHandler records the swap through
 * rememberAutoEquippedElytra and calls restoreChestplate once landing is confirmed. The pending
 * flag, both saved stacks and the source slot form one state, and clearPendingRestore resets all
 * of them together. A restore that cannot run yet keeps that state, so a later call retries it.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

@RequiredArgsConstructor
public final class AutoEquippedElytraRestorer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    @Getter
    private boolean pending;
    private ItemStack savedChestplate = ItemStack.EMPTY;
    private ItemStack equippedElytra = ItemStack.EMPTY;
    private int elytraSourceRawSlot = -1;

    public void rememberAutoEquippedElytra(ItemStack chestplateBeforeAutoEquip, ItemStack autoEquippedElytra, int elytraRawSlot) {
        // An empty chest slot before the auto-equip leaves nothing to put back, so pending stays
        // false.
        if (chestplateBeforeAutoEquip.isEmpty()) {
            return;
        }
        savedChestplate = chestplateBeforeAutoEquip;
        equippedElytra = autoEquippedElytra;
        elytraSourceRawSlot = elytraRawSlot;
        pending = true;
    }

    public void restoreChestplate(LocalPlayer player) {
        if (!pending || savedChestplate.isEmpty()) {
            clearPendingRestore();
            return;
        }
        // Returns without clearing, so the same restore is tried again on a later call once
        // clicking is possible.
        if (!SlotSwapper.isSlotClickingSafe(player)) {
            return;
        }
        // If the player has already removed or replaced the elytra, swapping would overwrite their
        // choice, so the restore is dropped instead.
        if (!isAutoEquippedElytraStillWorn(player)) {
            clearPendingRestore();
            return;
        }

        Inventory inventory = player.getInventory();
        int sourceRawSlot = getChestplateRawSlot(inventory);
        // 38 is the chest armor slot
        if (sourceRawSlot >= 0 && slotSwapper.swap(player, sourceRawSlot, 38)) {
            clearPendingRestore();
        }
    }

    public void clearPendingRestore() {
        pending = false;
        savedChestplate = ItemStack.EMPTY;
        equippedElytra = ItemStack.EMPTY;
        elytraSourceRawSlot = -1;
    }

    private boolean isAutoEquippedElytraStillWorn(LocalPlayer player) {
        ItemStack chestSlot = player.getItemBySlot(EquipmentSlot.CHEST);
        return !chestSlot.isEmpty()
            && !equippedElytra.isEmpty()
            && mc.isSameItem(chestSlot, equippedElytra);
    }

    private int getChestplateRawSlot(Inventory inventory) {
        // The swap that equipped the elytra put the chestplate into the elytra's old slot, so that
        // slot is checked first. The limit of 36 restricts it to main inventory slots 0 to 35, and
        // any other case falls back to the first matching slot.
        if (elytraSourceRawSlot >= 0
            && elytraSourceRawSlot < 36
            && isSameSavedChestplate(inventory.getItem(elytraSourceRawSlot))) {
            return elytraSourceRawSlot;
        }
        return slotSwapper.getFirstMatchingRawSlot(inventory, this::isSameSavedChestplate);
    }

    private boolean isSameSavedChestplate(ItemStack stack) {
        return !stack.isEmpty() && !savedChestplate.isEmpty() && mc.isSameItem(stack, savedChestplate);
    }
}
