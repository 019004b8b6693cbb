// Stand-in for Minecraft's LivingEntityRenderer: draws the model, each layer, then the entity step.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    /**
     * The shadow radius is ignored here.
     */
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override
    public M m_7200_() { return model; }

    @SuppressWarnings("unchecked")
    @Override
    public void m_7392_(Entity drawn, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        T entity = (T) drawn;
        poseStack.m_85836_();
        model.m_7695_(poseStack, null, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        for (RenderLayer<T, M> layer : layers) {
            // Limb swing and head yaw are always 0 here; Minecraft's computes them from the
            // entity.
            layer.m_6494_(poseStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTick, entity.f_19797_ + partialTick, 0.0F, entity.m_146909_());
        }
        poseStack.m_85849_();
        super.m_7392_(drawn, yaw, partialTick, poseStack, buffer, packedLight);
    }
}
