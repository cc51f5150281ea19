// Stand-in for Fabric Loader's client launch and the game's start, not their code: it starts the
// stand-in game, calls the client entrypoints that fabric.mod.json names, and joins a world.
// Its main plays one short scene: the player places its last torch while spares lie in the
// main inventory, and the client ticks.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class KnotClient {
    private KnotClient() {
    }

    public static void main(String[] args) throws Exception {
        Minecraft minecraft = launch(Path.of("run"));
        LocalPlayer player = minecraft.player;
        Inventory inventory = player.getInventory();
        inventory.setItem(0, new ItemStack(Items.DIAMOND_PICKAXE));
        inventory.setItem(1, new ItemStack(Items.TORCH, 1));
        inventory.setItem(20, new ItemStack(Items.TORCH, 32));
        inventory.selected = 1;
        minecraft.tick();
        printHotbar("Hotbar before", inventory);

        System.out.println("The player places its last torch from hotbar slot 1.");
        player.getMainHandItem().shrink(1);
        minecraft.tick();
        printHotbar("Hotbar after", inventory);
        player.actionBarMessages.forEach(message -> System.out.println("Action bar: " + message.getString()));
    }

    /** Starts the game in the folder, calls every client entrypoint, and joins a world. */
    public static Minecraft launch(Path gameDirectory) throws Exception {
        // Listeners from an earlier launch in this process would otherwise run again each tick.
        ClientTickEvents.END_CLIENT_TICK.clearListeners();
        Minecraft minecraft = new Minecraft(gameDirectory);
        try (Reader reader = new InputStreamReader(KnotClient.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject modJson = JsonParser.parseReader(reader).getAsJsonObject();
            // Only the client list is read, and each entry must be a plain class name.
            for (JsonElement entrypoint : modJson.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ClientModInitializer initializer = (ClientModInitializer) Class.forName(entrypoint.getAsString())
                        .getDeclaredConstructor().newInstance();
                initializer.onInitializeClient();
            }
        }
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer();
        minecraft.gameMode = new MultiPlayerGameMode();
        return minecraft;
    }

    private static void printHotbar(String heading, Inventory inventory) {
        System.out.println(heading + " (selected slot " + inventory.selected + "):");
        for (int slot = 0; slot < 9; slot++) {
            System.out.println("  " + slot + ": " + inventory.getItem(slot));
        }
        System.out.println("  main inventory slot 20: " + inventory.getItem(20));
    }
}
