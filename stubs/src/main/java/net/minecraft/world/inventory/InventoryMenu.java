// Stand-in for Minecraft 1.21.1's InventoryMenu, not the game's code: the game's slot order,
// 0 crafting result, 1-4 crafting grid, 5-8 head to feet, 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(0);
        // Result and grid share one container here.
        SimpleContainer crafting = new SimpleContainer(5);
        for (int slot = 0; slot < 5; slot++) {
            slots.add(new Slot(crafting, slot));
        }
        for (int slot = 39; slot >= 36; slot--) {
            slots.add(new Slot(inventory, slot));
        }
        for (int slot = 9; slot < 36; slot++) {
            slots.add(new Slot(inventory, slot));
        }
        for (int slot = 0; slot < 9; slot++) {
            slots.add(new Slot(inventory, slot));
        }
        slots.add(new Slot(inventory, 40));
    }
}
