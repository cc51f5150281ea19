// Stand-in for Minecraft 1.21.1's BlockPos, not the game's code.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
