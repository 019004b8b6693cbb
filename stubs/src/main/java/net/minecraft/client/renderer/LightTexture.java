// Stand-in for Minecraft's LightTexture: plain.
package net.minecraft.client.renderer;

public class LightTexture {
    public void m_109896_() { }
    public void m_109891_() { }
}
