// Stand-in for Minecraft's ServerboundPlayerInputPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/**
 * Never serialized here; Minecraft's writes these to a byte buffer sent to the server.
 */
public class ServerboundPlayerInputPacket implements Packet<ServerGamePacketListenerImpl> {
    private final float xxa;
    private final float zza;
    private final boolean isJumping;
    private final boolean isShiftKeyDown;

    public ServerboundPlayerInputPacket(float xxa, float zza, boolean isJumping, boolean isShiftKeyDown) {
        this.xxa = xxa;
        this.zza = zza;
        this.isJumping = isJumping;
        this.isShiftKeyDown = isShiftKeyDown;
    }

    public float xxa() { return xxa; }
    public float zza() { return zza; }
    public boolean m_134359_() { return isJumping; }
    public boolean m_134360_() { return isShiftKeyDown; }
}
