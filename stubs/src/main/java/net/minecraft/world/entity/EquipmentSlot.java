// Stand-in for Minecraft 1.21.1's EquipmentSlot, not the game's code: each slot with its index in
// the player's inventory.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(-1),
    OFFHAND(40),
    FEET(36),
    LEGS(37),
    CHEST(38),
    HEAD(39);

    private final int inventorySlot;

    EquipmentSlot(int inventorySlot) {
        this.inventorySlot = inventorySlot;
    }

    public int getInventorySlot() {
        return inventorySlot;
    }
}
