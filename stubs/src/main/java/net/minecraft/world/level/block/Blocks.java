// Stand-in for Minecraft 1.21.1's Blocks, not the game's code.
package net.minecraft.world.level.block;

public final class Blocks {
    /**
     * These blocks carry no hardness, unlike the game's, which give each a destroy time.
     */
    public static final Block AIR = new Block("", 0);
    public static final Block STONE = new Block("pickaxe", 0);
    public static final Block OBSIDIAN = new Block("pickaxe", 3);
    public static final Block DIRT = new Block("shovel", 0);
    public static final Block OAK_LOG = new Block("axe", 0);
    public static final Block COBWEB = new Block("shears", 0);
    public static final Block TORCH = new Block("", 0);
    public static final Block SOUL_TORCH = new Block("", 0);

    private Blocks() {
    }
}
