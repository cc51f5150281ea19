// Stand-in for Minecraft 1.21.1's Block, not the game's code: which tool kind mines the block and
// the tier level needed for its drops, in place of the game's block tags.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String toolKind;
    private final int requiredLevel;
    private final BlockState defaultState = new BlockState(this);

    public Block(String toolKind, int requiredLevel) {
        this.toolKind = toolKind;
        this.requiredLevel = requiredLevel;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public boolean isMineableWith(String kind) {
        return kind.equals(toolKind);
    }

    public int getRequiredLevel() {
        return requiredLevel;
    }
}
