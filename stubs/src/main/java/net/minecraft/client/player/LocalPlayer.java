// Stand-in for Minecraft's LocalPlayer: moves by its Input; drop drops the held stack; sneaking slows.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
    public Input f_108618_ = new Input();
    public final ClientPacketListener f_108617_;
    protected final Minecraft f_108619_;

    public LocalPlayer(Minecraft minecraft, Level level, ClientPacketListener connection) {
        super(level, "Player");
        this.f_108619_ = minecraft;
        this.f_108617_ = connection;
    }

    @Override
    public void m_8119_() {
        this.f_20900_ = f_108618_.leftImpulse;
        this.f_20902_ = f_108618_.forwardImpulse;
        super.m_8119_();
    }

    /**
     * Nothing leaves the hand here; Minecraft's drop removes the item and tells the server.
     */
    public boolean drop(boolean fullStack) { return !m_21205_().m_41619_(); }

    public boolean isMovingSlowly() { return f_108618_.f_108573_; }
}
