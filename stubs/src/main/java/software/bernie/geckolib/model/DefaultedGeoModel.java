// Stand-in for GeckoLib's DefaultedGeoModel: paths derived from one id.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation model;
    private final ResourceLocation texture;
    private final ResourceLocation animation;

    protected DefaultedGeoModel(ResourceLocation assetSubpath) {
        String ns = assetSubpath.getNamespace();
        String path = assetSubpath.m_135815_();
        this.model = new ResourceLocation(ns, "geo/" + subtype() + "/" + path + ".geo.json");
        this.texture = new ResourceLocation(ns, "textures/" + subtype() + "/" + path + ".png");
        this.animation = new ResourceLocation(ns, "animations/" + subtype() + "/" + path + ".animation.json");
    }

    protected abstract String subtype();

    @Override public ResourceLocation getModelResource(T animatable) { return model; }
    @Override public ResourceLocation getTextureResource(T animatable) { return texture; }
    @Override public ResourceLocation getAnimationResource(T animatable) { return animation; }
}
