// Stand-in for GeckoLib's GeoBone: plain.
package software.bernie.geckolib.cache.object;

public class GeoBone { }
