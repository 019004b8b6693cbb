// Stand-in for Minecraft's SoundEvent: plain.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) { }
