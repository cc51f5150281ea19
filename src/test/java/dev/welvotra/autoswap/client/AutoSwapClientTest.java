/*
 * Runs the client entrypoint in a new game for each test and checks its start-up, a toggle key,
 * the master switch and leaving the world. Every check goes through real client ticks, so handler
 * order and snapshot timing are the same as in play.
 */
package dev.welvotra.autoswap.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** The start, the tick and the toggle keys. */
class AutoSwapClientTest extends StandInClientTest {
    @Test
    void startingCreatesTheConfigFileAndRegistersThirteenUnboundKeys() {
        assertTrue(Files.exists(gameDirectory.resolve("config").resolve("autoswap.json")));
        // Only names with the mod's key prefix are counted, so the game's own mappings do not
        // change the number.
        assertEquals(13, minecraft.options.keyMappings.stream().map(KeyMapping::getName).filter(name -> name.startsWith("autoswap.key.")).count());
    }

    @Test
    void aToggleKeyFlipsItsFeatureSavesItAndShowsTheNewState() throws Exception {
        press("autoswap.key.toggle_auto_select_tool");

        // The feature starts on, so one press turns it off, and the file is read back to show the
        // change was saved at once.
        assertFalse(AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.AUTO_SELECT_TOOL));
        Path configFile = gameDirectory.resolve("config").resolve("autoswap.json");
        assertTrue(Files.readString(configFile).contains("\"autoSelectTool\": false"));
        assertEquals("Auto-select tool: OFF", player.actionBarMessages.get(0).getString());
    }

    @Test
    void theMasterSwitchOffStopsTheHandlers() {
        press("autoswap.key.toggle_mod");
        assertEquals("AutoSwap: OFF", player.actionBarMessages.get(0).getString());
        put(0, Items.TORCH, 1);
        put(20, Items.TORCH, 32);
        // The snapshot is still captured with the mod off, so this tick records the single torch.
        minecraft.tick();

        inventory.getItem(0).shrink(1);
        minecraft.tick();

        assertTrue(inventory.getItem(0).isEmpty());
    }

    @Test
    void leavingTheWorldDropsTheSnapshot() {
        put(0, Items.TORCH, 1);
        put(20, Items.TORCH, 32);
        minecraft.tick();
        // A tick with no player clears the snapshot and the other tracked state.
        minecraft.player = null;
        minecraft.tick();

        // Back in a world with one torch fewer, no torch counts as used up.
        minecraft.player = player;
        put(0, Items.AIR, 0);
        minecraft.tick();

        assertTrue(inventory.getItem(0).isEmpty());
    }
}
