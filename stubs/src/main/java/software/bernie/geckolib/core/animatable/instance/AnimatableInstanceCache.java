// Stand-in for GeckoLib's AnimatableInstanceCache: plain.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableInstanceCache {
    /**
     * The animatable is discarded here, while GeckoLib's cache keeps it.
     */
    public AnimatableInstanceCache(GeoAnimatable animatable) { }
}
