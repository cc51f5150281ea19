// Stand-in for Minecraft 1.21.1's ShearsItem, not the game's code: fast on the blocks shears cut,
// and the tool that drops cobwebs.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class ShearsItem extends Item {
    public ShearsItem() {
        super(238);
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return state.getBlock().isMineableWith("shears") ? 15.0F : 1.0F;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.getBlock().isMineableWith("shears");
    }
}
