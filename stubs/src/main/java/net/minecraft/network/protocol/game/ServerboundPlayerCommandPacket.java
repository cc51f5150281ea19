// Stand-in for Minecraft 1.21.1's ServerboundPlayerCommandPacket, not the game's code.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerboundPlayerCommandPacket implements Packet<Object> {
    private final Action action;

    /**
     * The entity is ignored, and only the action is kept.
     */
    public ServerboundPlayerCommandPacket(Entity entity, Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public enum Action {
        START_FALL_FLYING
    }
}
