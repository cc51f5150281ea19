// Stand-in for Minecraft 1.21.1's Items, not the game's code: the items the stand-in game knows,
// with the game's durabilities, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air", new Item(0));
    public static final Item STONE = register("stone", new BlockItem(Blocks.STONE));
    public static final Item DIRT = register("dirt", new BlockItem(Blocks.DIRT));
    public static final Item OAK_LOG = register("oak_log", new BlockItem(Blocks.OAK_LOG));
    public static final Item OBSIDIAN = register("obsidian", new BlockItem(Blocks.OBSIDIAN));
    public static final Item COBWEB = register("cobweb", new BlockItem(Blocks.COBWEB));
    public static final Item TORCH = register("torch", new BlockItem(Blocks.TORCH));
    public static final Item SOUL_TORCH = register("soul_torch", new BlockItem(Blocks.SOUL_TORCH));
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item(0));
    public static final Item GOLDEN_APPLE = register("golden_apple", new Item(0));
    public static final Item ELYTRA = register("elytra", new ElytraItem());
    public static final Item IRON_HELMET = register("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, 165));
    public static final Item DIAMOND_HELMET = register("diamond_helmet", new ArmorItem(EquipmentSlot.HEAD, 363));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, 240));
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new ArmorItem(EquipmentSlot.CHEST, 528));
    public static final Item IRON_LEGGINGS = register("iron_leggings", new ArmorItem(EquipmentSlot.LEGS, 225));
    public static final Item IRON_BOOTS = register("iron_boots", new ArmorItem(EquipmentSlot.FEET, 195));
    /**
     * Tools here are DiggerItem with a kind string; the game uses PickaxeItem, AxeItem and
     * ShovelItem, which decide what they mine by block tags.
     */
    public static final Item WOODEN_PICKAXE = register("wooden_pickaxe", new DiggerItem(Tiers.WOOD, "pickaxe"));
    public static final Item STONE_PICKAXE = register("stone_pickaxe", new DiggerItem(Tiers.STONE, "pickaxe"));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new DiggerItem(Tiers.IRON, "pickaxe"));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new DiggerItem(Tiers.DIAMOND, "pickaxe"));
    public static final Item GOLDEN_PICKAXE = register("golden_pickaxe", new DiggerItem(Tiers.GOLD, "pickaxe"));
    public static final Item DIAMOND_AXE = register("diamond_axe", new DiggerItem(Tiers.DIAMOND, "axe"));
    public static final Item DIAMOND_SHOVEL = register("diamond_shovel", new DiggerItem(Tiers.DIAMOND, "shovel"));
    public static final Item WOODEN_SWORD = register("wooden_sword", new SwordItem(Tiers.WOOD));
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem(Tiers.IRON));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(Tiers.DIAMOND));
    public static final Item SHEARS = register("shears", new ShearsItem());
    /**
     * These six are plain items carrying only a durability, while the game gives each its own
     * subclass, such as BowItem and ShieldItem.
     */
    public static final Item BOW = register("bow", new Item(384));
    public static final Item CROSSBOW = register("crossbow", new Item(465));
    public static final Item TRIDENT = register("trident", new Item(250));
    public static final Item FISHING_ROD = register("fishing_rod", new Item(64));
    public static final Item SHIELD = register("shield", new Item(336));
    public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item(64));

    private Items() {
    }

    /** Called by the registry so that every item is registered before the registry is read. */
    public static void bootstrap() {
    }

    private static <T extends Item> T register(String path, T item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(path), item);
    }
}
