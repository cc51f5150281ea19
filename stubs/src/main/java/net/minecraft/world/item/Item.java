// Stand-in for Minecraft 1.21.1's Item, not the game's code: an item kind with its durability;
// it mines at hand speed unless a subclass says otherwise.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class Item {
    private final int maxDamage;

    public Item(int maxDamage) {
        this.maxDamage = maxDamage;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        // Always hand speed here; the game reads the item's tool data.
        return 1.0F;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return false;
    }
}
