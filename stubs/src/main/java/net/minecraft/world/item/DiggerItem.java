// Stand-in for Minecraft 1.21.1's DiggerItem, not the game's code: a tool mines the blocks of its
// own kind at its tier's speed, and drops them when its tier reaches the block's level.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    private final String toolKind;

    public DiggerItem(Tiers tier, String toolKind) {
        super(tier);
        this.toolKind = toolKind;
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return state.getBlock().isMineableWith(toolKind) ? getTier().getSpeed() : 1.0F;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.getBlock().isMineableWith(toolKind) && getTier().getLevel() >= state.getBlock().getRequiredLevel();
    }
}
