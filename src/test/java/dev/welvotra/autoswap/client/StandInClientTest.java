/*
 * Gives each test a new game in its own temporary folder with the player in a world, plus helpers
 * to find keys, press them and fill slots. The config store is reset before launch and after each
 * test, so no state from one test reaches the next.
 */
package dev.welvotra.autoswap.client;

import dev.welvotra.autoswap.config.AutoSwapConfigStore;

import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod as the loader does, in a new stand-in game with the player in a world.
 */
public abstract class StandInClientTest {
    @TempDir
    protected Path gameDirectory;
    protected Minecraft minecraft;
    protected LocalPlayer player;
    protected Inventory inventory;

    @BeforeEach
    protected void startGame() throws Exception {
        AutoSwapConfigStore.resetForTesting();
        // Launching runs the mod's client start, which writes its config into this folder.
        minecraft = KnotClient.launch(gameDirectory);
        player = minecraft.player;
        inventory = player.getInventory();
    }

    @AfterEach
    protected void resetStore() {
        AutoSwapConfigStore.resetForTesting();
    }

    protected KeyMapping key(String name) {
        // Throws if no mapping has that name.
        return minecraft.options.keyMappings.stream().filter(mapping -> mapping.getName().equals(name)).findFirst().orElseThrow();
    }

    /** One press and release of the key, with a client tick while it is down. */
    protected void press(String keyName) {
        key(keyName).setDown(true);
        minecraft.tick();
        // The release has no tick of its own, so the next tick sees the key up.
        key(keyName).setDown(false);
    }

    protected void put(int slot, Item item, int count) {
        // A count of 0, as used with air, leaves the slot empty.
        inventory.setItem(slot, new ItemStack(item, count));
    }

    protected void targetBlock(Block block) {
        BlockPos pos = new BlockPos(0, 64, 0);
        minecraft.level.setBlockAndUpdate(pos, block.defaultBlockState());
        // Points the client's hit result at the placed block, as if the crosshair were on it.
        minecraft.hitResult = new BlockHitResult(pos);
    }
}
