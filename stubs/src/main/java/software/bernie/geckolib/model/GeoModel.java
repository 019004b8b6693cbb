// Stand-in for GeckoLib's GeoModel: baking is plain.
package software.bernie.geckolib.model;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /**
     * Returns a new, empty baked model on every call and ignores the location, whereas GeckoLib
     * looks the model up in its loaded cache.
     */
    public BakedGeoModel getBakedModel(ResourceLocation location) { return new BakedGeoModel(List.of()); }
}
