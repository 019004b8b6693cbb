// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<Object> f_256797_ = new ResourceKey<>(new ResourceLocation("combat"));
    public static final ResourceKey<Object> INGREDIENTS = new ResourceKey<>(new ResourceLocation("ingredients"));
}
