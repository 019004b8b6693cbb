// Stand-in for Minecraft's ScreenEffectRenderer: plain.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class ScreenEffectRenderer {
    /**
     * Empty here; Minecraft's draws fire, water and in-wall overlays.
     */
    public static void m_110718_(Minecraft minecraft, PoseStack poseStack) { }
}
