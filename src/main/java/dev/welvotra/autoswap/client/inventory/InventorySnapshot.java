package dev.welvotra.autoswap.client.inventory;

import dev.welvotra.autoswap.client.McAccess;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Copy of player hand, armor, and main-inventory stacks.
 *
 * <p>We keep per-slot stacks so {@link #getStackAt(int)} can map a Minecraft raw slot index to the
 * corresponding snapshot entry. The {@link #selectedSlot} and {@link #selectedStack} fields
 * hold the selected hotbar slot and its stack at capture time.
 */
@RequiredArgsConstructor
public final class InventorySnapshot {

    /**
     * Supplies the selected hotbar slot index, which is the only state not read directly from the
     * player here.
     */
    private final McAccess mc;

    /**
     * Starts as 36 EMPTY entries so getStackAt works before the first capture.
     */
    private ItemStack[] mainInventory = createAndGetEmptyInventory();
    @Getter
    private ItemStack mainHand = ItemStack.EMPTY;
    @Getter
    private ItemStack offHand = ItemStack.EMPTY;
    @Getter
    private ItemStack chest = ItemStack.EMPTY;
    @Getter
    private ItemStack head = ItemStack.EMPTY;
    @Getter
    private ItemStack legs = ItemStack.EMPTY;
    @Getter
    private ItemStack feet = ItemStack.EMPTY;
    @Getter
    private ItemStack selectedStack = ItemStack.EMPTY;
    @Getter
    private int selectedSlot = -1;

    /**
     * Returns the snapshot stack at a Minecraft raw slot index
     * (0-35 main, 36-39 armor, 40 offhand).
     *
     * @param rawSlot Minecraft inventory slot index
     * @return snapshot stack for {@code rawSlot}
     */
    public ItemStack getStackAt(int rawSlot) {
        // Raw slots 36-39 are stored in feet, legs, chest, head order. Any index outside 0-40
        // falls to the array and throws ArrayIndexOutOfBoundsException.
        return switch (rawSlot) {
            case 36 -> feet;
            case 37 -> legs;
            case 38 -> chest;
            case 39 -> head;
            case 40 -> offHand;
            default -> mainInventory[rawSlot];
        };
    }

    /**
     * Copies current player equipment and selected slot state into the snapshot.
     *
     * @param player local player
     */
    public void capture(LocalPlayer player) {
        Inventory playerInventory = player.getInventory();
        // Every stack is copied so later changes to the live inventory cannot alter the snapshot.
        for (int rawSlot = 0; rawSlot < 36; rawSlot++) {
            mainInventory[rawSlot] = playerInventory.getItem(rawSlot).copy();
        }

        mainHand = player.getMainHandItem().copy();
        offHand = player.getOffhandItem().copy();
        chest = player.getItemBySlot(EquipmentSlot.CHEST).copy();
        head = player.getItemBySlot(EquipmentSlot.HEAD).copy();
        legs = player.getItemBySlot(EquipmentSlot.LEGS).copy();
        feet = player.getItemBySlot(EquipmentSlot.FEET).copy();

        // Requires a valid slot: after resetToEmpty the -1 sentinel is only replaced here, and it
        // is then used as an inventory index.
        selectedSlot = mc.getSelectedSlot(playerInventory);
        // Read from the inventory at the selected slot, so this matches the hotbar stack at
        // capture time.
        selectedStack = playerInventory.getItem(selectedSlot).copy();
    }

    /**
     * Clears the snapshot to all empty stacks and resets {@link #selectedSlot} to {@code -1}.
     */
    public void resetToEmpty() {
        mainHand = ItemStack.EMPTY;
        offHand = ItemStack.EMPTY;
        chest = ItemStack.EMPTY;
        head = ItemStack.EMPTY;
        legs = ItemStack.EMPTY;
        feet = ItemStack.EMPTY;
        selectedStack = ItemStack.EMPTY;
        // A new array is used instead of clearing the old one, so earlier getStackAt results keep
        // their values.
        mainInventory = createAndGetEmptyInventory();
        selectedSlot = -1;
    }

    private static ItemStack[] createAndGetEmptyInventory() {
        ItemStack[] stacks = new ItemStack[36];
        for (int rawSlot = 0; rawSlot < stacks.length; rawSlot++) {
            stacks[rawSlot] = ItemStack.EMPTY;
        }

        return stacks;
    }
}
