// Stand-in for Minecraft's LightTexture: plain.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int f_173040_ = 15728880;
    public void m_109896_() { }
    public void m_109891_() { }
}
