// Stand-in for Minecraft 1.21.1's TieredItem, not the game's code.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tiers tier;

    public TieredItem(Tiers tier) {
        super(tier.getUses());
        this.tier = tier;
    }

    public Tiers getTier() {
        return tier;
    }
}
