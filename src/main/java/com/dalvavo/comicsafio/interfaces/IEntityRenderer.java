/*
 * Declares a hook for drawing a client player entity from yaw, partial tick, pose stack, buffers
 * and packed light; LivingEntityRendererMixin implements it.
 */
package com.dalvavo.comicsafio.interfaces;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;

public interface IEntityRenderer {
    void comicsafiomod$renderEntityRenderer(AbstractClientPlayer entity, float entityYaw, float partialTicks, PoseStack poseStack,
                                            MultiBufferSource buffer, int packedLight);
}
