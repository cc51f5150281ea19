// Stand-in for Minecraft 1.21.1's HitResult, not the game's code.
package net.minecraft.world.phys;

/**
 * No type or hit location here, unlike the game's HitResult.
 */
public abstract class HitResult {
}
