// Stand-in for Minecraft 1.21.1's BuiltInRegistries, not the game's code: the item registry only.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class BuiltInRegistries {
    public static final DefaultedRegistry<Item> ITEM = new DefaultedRegistry<>();

    static {
        // Loading Items registers every item, as the game's bootstrap does.
        Items.bootstrap();
    }

    private BuiltInRegistries() {
    }
}
