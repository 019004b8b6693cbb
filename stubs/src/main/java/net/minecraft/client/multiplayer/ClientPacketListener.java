// Stand-in for Minecraft's ClientPacketListener: the integrated server's connection.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundPlayerInputPacket;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ClientPacketListener {
    private final ServerGamePacketListenerImpl server;

    public ClientPacketListener(ServerGamePacketListenerImpl server) { this.server = server; }

    /**
     * Only input packets are passed on, handled at once; others are dropped.
     */
    public void m_104955_(Packet<?> packet) {
        if (packet instanceof ServerboundPlayerInputPacket input) server.handlePlayerInput(input);
    }
}
