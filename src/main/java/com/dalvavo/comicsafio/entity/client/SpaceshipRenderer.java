/*
 * Renders the spaceship through GeckoLib and can also draw the ship's bones around a player who is
 * inside one. The inside flag is instance state: reRender draws only after setInside(true), and
 * the flag keeps its value across later calls until it is set again. In reRender the bone loop
 * sits between two pose-stack calls, which must stay paired.
 */
package com.dalvavo.comicsafio.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.dalvavo.comicsafio.entity.custom.SpaceshipEntity;
import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer of the spaceship entity on SpaceshipModel.
 */
public class SpaceshipRenderer<T extends SpaceshipEntity> extends GeoEntityRenderer<T> {
	/**
	 * Starts false, so reRender draws nothing until setInside(true) has been called on this
	 * renderer.
	 */
	private boolean inside = false;

	@SuppressWarnings("unchecked")
	public SpaceshipRenderer(EntityRendererProvider.Context context) {
		// The unchecked double cast widens SpaceshipModel to a wildcard and then narrows it to T,
		// so one model type serves any subclass T of SpaceshipEntity.
		super(context, (GeoModel<T>) (GeoModel<? extends SpaceshipEntity>) new SpaceshipModel());
	}

	public void setInside(boolean inside) {
		this.inside = inside;
	}

	/**
	 * Draws the ship around a player inside one, on the caller's pose; only when flagged inside.
	 */
	public void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, IPlayerSpaceShip player, RenderType renderType, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// A player outside a ship gets no ship geometry, and no spaceship texture is requested.
		if (!this.inside)
			return;
		// Paired with the call after the loop; ClientTest expects the pose stack to be clear once
		// drawing ends, so neither call can be removed alone.
		poseStack.m_85836_();
		// Each top-level bone is drawn with its children. The animatable is null because no ship
		// entity is being drawn, and the true argument marks this as a re-render.
		for (GeoBone bone : model.topLevelBones())
			renderRecursively(poseStack, null, bone, renderType, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}
}
