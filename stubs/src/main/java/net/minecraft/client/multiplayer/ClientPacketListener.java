// Stand-in for Minecraft 1.21.1's ClientPacketListener, not the game's code: there is no server,
// so each packet sent is kept in order.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {
    public final List<Packet<?>> sentPackets = new ArrayList<>();

    public void send(Packet<?> packet) {
        sentPackets.add(packet);
    }
}
