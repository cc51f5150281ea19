// Stand-in for Minecraft 1.21.1's SwordItem, not the game's code.
package net.minecraft.world.item;

/**
 * Inherits hand speed and no drops; the game's sword cuts cobwebs at 15.
 */
public class SwordItem extends TieredItem {
    public SwordItem(Tiers tier) {
        super(tier);
    }
}
