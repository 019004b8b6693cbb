// Stand-in for Minecraft's ItemInHandRenderer: plain, it draws no hands.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;

public class ItemInHandRenderer {
    public void m_109314_(float partialTick, PoseStack poseStack, MultiBufferSource.BufferSource buffer, LocalPlayer player, int packedLight) { }
}
