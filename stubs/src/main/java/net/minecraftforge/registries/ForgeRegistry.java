// Stand-in for a Forge registry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    /**
     * A repeated name replaces the entry here. Forge refuses it.
     */
    public void register(ResourceLocation name, V value) { values.put(name, value); }

    public V getValue(ResourceLocation name) { return values.get(name); }

    public ResourceLocation getKey(V value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Collection<ResourceLocation> getKeys() { return values.keySet(); }
}
