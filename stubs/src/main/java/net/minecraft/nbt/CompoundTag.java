// Stand-in for Minecraft's CompoundTag: strings, floats and compounds, with NBT type ids.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private static int typeOf(Object value) {
        if (value instanceof Float) return 5;
        if (value instanceof String) return 8;
        if (value instanceof CompoundTag) return 10;
        return 0;
    }

    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128350_(String key, float value) { values.put(key, value); }
    public void m_128365_(String key, CompoundTag value) { values.put(key, value); }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public float m_128457_(String key) { return values.get(key) instanceof Float f ? f : 0f; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public boolean m_128441_(String key) { return values.containsKey(key); }
    /**
     * The any-number type 99 matches nothing here, unlike Minecraft's.
     */
    public boolean m_128425_(String key, int type) { return typeOf(values.get(key)) == type; }
    public boolean m_128456_() { return values.isEmpty(); }
}
