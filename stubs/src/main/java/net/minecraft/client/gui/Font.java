// Stand-in for Minecraft's Font: 6 pixels a character; plain, it draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;

public class Font {
    /**
     * Six per character here; Minecraft's Font sums each glyph's own width.
     */
    public int m_92895_(String text) { return text.length() * 6; }

    public int m_272077_(Component text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffer, DisplayMode mode, int background, int light) { return 0; }

    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffer, DisplayMode mode, int background, int light) { return 0; }

    public enum DisplayMode { NORMAL, SEE_THROUGH }
}
