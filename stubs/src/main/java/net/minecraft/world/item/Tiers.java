// Stand-in for Minecraft 1.21.1's Tiers, not the game's code: a tool material's mining level,
// speed, attack bonus and durability.
package net.minecraft.world.item;

public enum Tiers {
    WOOD(0, 2.0F, 0.0F, 59),
    STONE(1, 4.0F, 1.0F, 131),
    IRON(2, 6.0F, 2.0F, 250),
    DIAMOND(3, 8.0F, 3.0F, 1561),
    GOLD(0, 12.0F, 0.0F, 32),
    NETHERITE(4, 9.0F, 4.0F, 2031);

    /**
     * The game's tiers mark drops with a block tag, not a level.
     */
    private final int level;
    private final float speed;
    private final float attackDamageBonus;
    private final int uses;

    Tiers(int level, float speed, float attackDamageBonus, int uses) {
        this.level = level;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.uses = uses;
    }

    public int getLevel() {
        return level;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAttackDamageBonus() {
        return attackDamageBonus;
    }

    public int getUses() {
        return uses;
    }
}
