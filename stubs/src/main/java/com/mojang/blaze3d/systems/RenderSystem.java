// Stand-in for Mojang's RenderSystem: plain, it draws nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

/**
 * Every method here is empty, where Minecraft's RenderSystem changes OpenGL state for the draws
 * that follow.
 */
public class RenderSystem {
    public static void disableDepthTest() { }
    public static void enableDepthTest() { }
    public static void depthMask(boolean mask) { }
    public static void enableBlend() { }
    public static void disableBlend() { }
    public static void defaultBlendFunc() { }
    public static void setShader(Supplier<?> shader) { }
    public static void setShaderColor(float red, float green, float blue, float alpha) { }
    public static void blendFuncSeparate(GlStateManager.SourceFactor srcColor, GlStateManager.DestFactor dstColor,
                                         GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) { }
}
