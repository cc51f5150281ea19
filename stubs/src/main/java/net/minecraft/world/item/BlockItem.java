// Stand-in for Minecraft 1.21.1's BlockItem, not the game's code.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        super(0);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
