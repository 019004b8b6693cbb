// Stand-in for GeckoLib's AnimatableManager: plain.
package software.bernie.geckolib.core.animation;

public class AnimatableManager {
    public static class ControllerRegistrar { }
}
