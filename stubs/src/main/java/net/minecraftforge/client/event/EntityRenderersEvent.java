// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> providers;

        public RegisterRenderers(Map<EntityType<?>, EntityRendererProvider<?>> providers) { this.providers = providers; }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            providers.put(type, provider);
        }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, PlayerRenderer> skins;
        private final EntityRendererProvider.Context context;

        public AddLayers(Map<String, PlayerRenderer> skins, EntityRendererProvider.Context context) {
            this.skins = skins;
            this.context = context;
        }

        public Set<String> getSkins() { return skins.keySet(); }

        @SuppressWarnings("unchecked")
        public <R extends LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>>> R getSkin(String skinName) {
            return (R) skins.get(skinName);
        }

        public EntityModelSet getEntityModels() { return context.getModelSet(); }

        public EntityRendererProvider.Context getContext() { return context; }
    }
}
