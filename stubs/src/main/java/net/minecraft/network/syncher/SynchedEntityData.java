// Stand-in for Minecraft's SynchedEntityData: each value is defined before use.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Map<Integer, Object> items = new HashMap<>();

    /** Ids are unique across all entity classes, so no class's ids clash with its superclasses'. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (items.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!items.containsKey(key.id())) throw new NullPointerException("No data item defined for id " + key.id());
        return (T) items.get(key.id());
    }

    /**
     * Marks nothing dirty and calls no entity update hook, unlike Minecraft's set.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        items.put(key.id(), value);
    }
}
