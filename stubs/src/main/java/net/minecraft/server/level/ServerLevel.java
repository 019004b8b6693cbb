// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /**
     * Always adds and returns true, unlike Minecraft.
     */
    public boolean m_8847_(Entity entity) {
        add(entity);
        return true;
    }
}
