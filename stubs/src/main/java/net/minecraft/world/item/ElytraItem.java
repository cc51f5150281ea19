// Stand-in for Minecraft 1.21.1's ElytraItem, not the game's code: worn on the chest.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ElytraItem extends Item implements Equipable {
    public ElytraItem() {
        super(432);
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.CHEST;
    }
}
