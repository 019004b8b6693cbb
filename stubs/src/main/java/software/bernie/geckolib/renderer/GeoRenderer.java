// Stand-in for GeckoLib's GeoRenderer: plain, bones draw nothing.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    /**
     * This stub draws nothing and never visits child bones, whereas GeckoLib renders each bone's
     * cubes and then recurses into its children.
     */
    default void renderRecursively(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource,
                                   VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                                   float red, float green, float blue, float alpha) { }
}
