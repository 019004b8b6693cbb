/*
 * Lets other code draw a player through EntityRenderer's own m_7392_ by way of the IEntityRenderer
 * hook.
 */
package com.dalvavo.comicsafio.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.dalvavo.comicsafio.interfaces.IEntityRenderer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer, RenderLayerParent<T, M> {
    /**
     * Mixin classes are never constructed; this constructor exists only to satisfy the superclass
     * constructor, and the model and float are ignored.
     */
    public LivingEntityRendererMixin(EntityRendererProvider.Context context, M model, float p_174430_) {
        super(context);
    }

    @Override
    public void comicsafiomod$renderEntityRenderer(AbstractClientPlayer entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // super here resolves to EntityRenderer, so any m_7392_ body that LivingEntityRenderer
        // declares itself is skipped.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
