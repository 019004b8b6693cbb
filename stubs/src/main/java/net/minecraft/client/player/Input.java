// Stand-in for Minecraft's Input: the keys a client player holds.
package net.minecraft.client.player;

public class Input {
    public float leftImpulse;
    public float forwardImpulse;
    public boolean f_108572_;
    public boolean f_108573_;
}
