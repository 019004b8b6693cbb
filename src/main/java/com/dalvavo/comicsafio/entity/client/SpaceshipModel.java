/*
 * GeckoLib model for the spaceship whose resource paths all derive from the single location
 * comicsafio:spaceship.
 */
package com.dalvavo.comicsafio.entity.client;

import com.dalvavo.comicsafio.entity.custom.SpaceshipEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SpaceshipModel extends DefaultedEntityGeoModel<SpaceshipEntity> {
    public static ResourceLocation LOCATION = new ResourceLocation("comicsafio", "spaceship");

    public SpaceshipModel() {
        super(LOCATION);
    }
}
