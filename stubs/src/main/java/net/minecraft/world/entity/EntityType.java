// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    /**
     * Calling create on this type throws NullPointerException here; Minecraft's player factory
     * returns null instead.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>(null, MobCategory.MISC, new EntityDimensions(0.6f, 1.8f));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;

    private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
    }

    public MobCategory getCategory() { return category; }

    public EntityDimensions getDimensions() { return dimensions; }

    public T create(Level level) { return factory.m_20721_(this, level); }

    public static Optional<EntityType<?>> m_20632_(String id) {
        return Optional.ofNullable(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)));
    }

    /** Creates the entity that the tag's "id" names and loads the tag into it. */
    public static Optional<Entity> m_20642_(CompoundTag tag, Level level) {
        return m_20632_(tag.m_128461_("id")).map(type -> {
            Entity entity = type.create(level);
            entity.load(tag);
            return entity;
        });
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = new EntityDimensions(0.6f, 1.8f);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = new EntityDimensions(width, height);
            return this;
        }

        /**
         * The name is ignored here; Minecraft uses it for a data-fixer type check.
         */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, category, dimensions); }
    }
}
