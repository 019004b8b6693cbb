// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Map<String, PlayerRenderer> playerRenderers;

    public EntityRenderDispatcher(Map<EntityType<?>, EntityRendererProvider<?>> providers, EntityRendererProvider.Context context) {
        providers.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
        this.playerRenderers = Map.of("default", new PlayerRenderer(context, false), "slim", new PlayerRenderer(context, true));
    }

    public EntityRenderer<?> getRenderer(Entity entity) {
        // Players always get the default renderer; Minecraft's picks by skin model.
        return entity instanceof AbstractClientPlayer ? playerRenderers.get("default") : renderers.get(entity.getType());
    }

    public Map<String, PlayerRenderer> getSkinMap() { return playerRenderers; }

    /**
     * Fixed full light, not the world's light.
     */
    public int m_114394_(Entity entity, float partialTick) { return 15728880; }
}
