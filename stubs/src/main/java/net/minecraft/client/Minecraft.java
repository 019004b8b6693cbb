// Stand-in for Minecraft's client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public Font f_91062_ = new Font();
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
    public final Window window = new Window(854, 480);
    private final EntityRenderDispatcher entityRenderDispatcher;

    /**
     * The dispatcher is passed in here, where Minecraft's client builds its own during startup.
     */
    public Minecraft(EntityRenderDispatcher entityRenderDispatcher) {
        this.entityRenderDispatcher = entityRenderDispatcher;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    /** The camera follows the player. */
    public Entity m_91288_() { return f_91074_; }

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
}
