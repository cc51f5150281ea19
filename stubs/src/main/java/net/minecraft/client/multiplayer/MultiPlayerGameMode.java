// Stand-in for Minecraft 1.21.1's MultiPlayerGameMode, not the game's code: a slot click goes to
// the player's open menu when the container id matches.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
    public void handleInventoryMouseClick(int containerId, int slotId, int mouseButton, ClickType clickType, LocalPlayer player) {
        // No click packet is sent.
        if (player.containerMenu.containerId == containerId) {
            player.containerMenu.clicked(slotId, mouseButton, clickType);
        }
    }
}
