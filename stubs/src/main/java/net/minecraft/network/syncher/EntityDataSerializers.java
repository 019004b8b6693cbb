// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import net.minecraft.nbt.CompoundTag;

public class EntityDataSerializers {
    /**
     * Each serializer here is an empty marker that writes nothing.
     */
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<CompoundTag> f_135042_ = new EntityDataSerializer<>() { };
}
