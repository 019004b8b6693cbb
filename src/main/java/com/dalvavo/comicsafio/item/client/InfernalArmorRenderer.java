/*
 * Draws InfernalArmorItem pieces with GeckoLib, whose defaulted item model derives the model,
 * texture and animation files from the one "comicsafio:armor/infernal_armor" location.
 */
package com.dalvavo.comicsafio.item.client;

import com.dalvavo.comicsafio.item.custom.InfernalArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class InfernalArmorRenderer extends GeoArmorRenderer<InfernalArmorItem> {
    public InfernalArmorRenderer() {
        super(new DefaultedItemGeoModel<>(new ResourceLocation("comicsafio", "armor/infernal_armor")));
    }
}
