// Stand-in for Minecraft's ServerPlayer: its connection, and chat printed to standard output.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public void m_213846_(Component message) { System.out.println(message.getString()); }
}
