package dev.welvotra.autoswap.client.handler;

import lombok.experimental.UtilityClass;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;

@UtilityClass
public class ElytraFlightStarter {
    /**
     * Starts gliding on the client at once and asks the server for the same, as the game does when
     * jump is pressed in the air with an elytra worn.
     */
    public static void startFallFlyingOnClientAndServer(LocalPlayer player) {
        // Gliding starts locally at once, without waiting for the server; the packet then makes
        // the server start the same glide.
        player.startFallFlying();
        player.connection.send(new ServerboundPlayerCommandPacket(player, ServerboundPlayerCommandPacket.Action.START_FALL_FLYING));
    }
}
