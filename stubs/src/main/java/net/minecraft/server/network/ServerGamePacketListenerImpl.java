// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ServerboundPlayerInputPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public ServerPlayer m_142253_() { return player; }

    /**
     * Copies the inputs with none of Minecraft's thread or range checks.
     */
    public void handlePlayerInput(ServerboundPlayerInputPacket packet) {
        player.f_20900_ = packet.xxa();
        player.f_20902_ = packet.zza();
    }
}
