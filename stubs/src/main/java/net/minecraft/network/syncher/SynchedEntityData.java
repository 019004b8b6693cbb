// Stand-in for Minecraft's SynchedEntityData: an entity's synced values by accessor id, each defined before use.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Map<Integer, Object> items = new HashMap<>();

    /** Ids run on from the highest one of the nearest superclass that defined any. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = LAST_ID.containsKey(owner) ? LAST_ID.get(owner) + 1 : 0;
        if (id == 0) {
            for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (LAST_ID.containsKey(c)) { id = LAST_ID.get(c) + 1; break; }
            }
        }
        LAST_ID.put(owner, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (items.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!items.containsKey(key.id())) throw new NullPointerException("No data item defined for id " + key.id());
        return (T) items.get(key.id());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        items.put(key.id(), value);
    }
}
