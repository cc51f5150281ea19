// Stand-in for Minecraft 1.21.1's player Inventory, not the game's code: 41 slots, 0-8 hotbar,
// 9-35 main, 36-39 feet to head, 40 offhand, and the selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public int selected;

    public Inventory() {
        super(41);
    }
}
