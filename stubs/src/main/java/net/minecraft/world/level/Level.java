// Stand-in for Minecraft's Level: its side and entities, ticked as the game ticks them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class Level {
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    /** Every chunk counts as loaded. */
    public boolean m_151577_(int x, int z) { return true; }

    public List<Entity> getEntities() { return List.copyOf(entities); }

    public void add(Entity entity) { entities.add(entity); }

    public void remove(Entity entity) { entities.remove(entity); }

    /** One game tick: each entity that rides nothing ticks, then its passengers ride-tick. */
    public void tick() {
        for (Entity entity : getEntities()) {
            if (entity.isRemoved() || entity.m_20159_()) continue;
            entity.f_19797_++;
            entity.m_8119_();
            for (Entity passenger : entity.m_20197_()) {
                passenger.f_19797_++;
                passenger.m_6083_();
            }
        }
    }
}
