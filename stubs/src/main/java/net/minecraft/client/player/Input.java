// Stand-in for Minecraft's Input.
package net.minecraft.client.player;

public class Input {
    public float leftImpulse;
    public float forwardImpulse;
    public boolean f_108572_;
    public boolean f_108573_;
}
