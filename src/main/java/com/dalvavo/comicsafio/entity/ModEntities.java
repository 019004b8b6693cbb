/*
 * Holds the mod's deferred entity-type register and its spaceship type; register must be called
 * with the mod event bus during construction before SPACESHIP can be resolved.
 */
package com.dalvavo.comicsafio.entity;

import com.dalvavo.comicsafio.Comicsafio;
import com.dalvavo.comicsafio.entity.custom.SpaceshipEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, Comicsafio.MODID);
    /**
     * Built with SpaceshipEntity::new as factory and the MONSTER category, sized by m_20699_(1.8f,
     * 2.0f); "spaceship" is both the registry name and the builder's final id.
     */
    public static final RegistryObject<EntityType<SpaceshipEntity>> SPACESHIP =
            ENTITY_TYPES.register("spaceship", () -> EntityType.Builder.m_20704_(
                            SpaceshipEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.8f, 2.0f)
                    .m_20712_("spaceship"));

    public static void register(IEventBus eventBus){
        ENTITY_TYPES.register(eventBus);
    }
}
