// Stand-in for Minecraft 1.21.1's Equipable, not the game's code: an item worn in a body slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public interface Equipable {
    EquipmentSlot getEquipmentSlot();

    /** Null for an item that is not worn. */
    static Equipable get(ItemStack stack) {
        // Unlike the game, items of wearable blocks give null.
        return stack.getItem() instanceof Equipable equipable ? equipable : null;
    }
}
