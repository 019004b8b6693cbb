// Stand-in for Minecraft's Tag: the type ids read here.
package net.minecraft.nbt;

public interface Tag {
    byte f_178198_ = 5;
    byte f_178203_ = 10;
}
