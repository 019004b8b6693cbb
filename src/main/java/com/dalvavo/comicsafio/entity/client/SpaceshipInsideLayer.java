/*
 * Client render layer for player renderers that draws the spaceship on a player whose stored ship
 * tag names the spaceship type. It reads that tag through IPlayerSpaceShip, turns the pose by the
 * player's head pitch and yaw, and re-renders the GeckoLib baked model through a renderer flagged
 * as inside.
 */
package com.dalvavo.comicsafio.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.dalvavo.comicsafio.entity.ModEntities;
import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SpaceshipInsideLayer<T extends Player> extends RenderLayer<T, PlayerModel<T>> {
	private final SpaceshipModel model;
	private final SpaceshipRenderer<?> renderer;
	public SpaceshipInsideLayer(RenderLayerParent<T, PlayerModel<T>> entityRendererIn, EntityModelSet modelSet, EntityRendererProvider.Context context) {
		super(entityRendererIn);
		this.model = new SpaceshipModel();
		// Built once from the layer's context and reused for every frame and every player drawn by
		// this skin renderer.
		this.renderer = new SpaceshipRenderer<>(context);
		this.renderer.setInside(true);
	}
	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float moveStrength, float moveSpeed, float delta, float ageInTicks, float netHeadYaw, float headPitch) {
		// The cast requires every rendered player to implement IPlayerSpaceShip; any other Player
		// throws ClassCastException.
		IPlayerSpaceShip playerSpaceShip = (IPlayerSpaceShip)entity;
		CompoundTag compoundtag = playerSpaceShip.comicsafiomod$getSpaceShip();
		// A missing or unknown id gives an empty Optional and nothing is drawn; only the spaceship
		// type passes the filter.
		EntityType.m_20632_(compoundtag.m_128461_("id")).filter(entityType -> entityType == ModEntities.SPACESHIP.get()).ifPresent(entityType -> {
			// The push here and the pop at the end keep the rotations and offset from leaking into
			// later layers.
			poseStack.m_85836_();
			poseStack.m_252781_(Axis.f_252495_.m_252977_(180));
			// Rotations apply in order: 180, then negated head pitch, then 180 minus head yaw;
			// netHeadYaw 30 gives a 150-degree turn before the -1 shift.
			poseStack.m_252781_(Axis.f_252495_.m_252977_(-headPitch));
			poseStack.m_252781_(Axis.f_252436_.m_252977_(180 - netHeadYaw));
			poseStack.m_85837_(0,-1, 0);
			RenderType rt = RenderType.m_110458_(model.getTextureResource(null));
			// Texture and model paths come from the defaulted model with a null animatable, and
			// the player object is passed as the animatable.
			this.renderer.reRender(this.model.getBakedModel(this.model.getModelResource(null)), poseStack, bufferSource, playerSpaceShip, rt, bufferSource.m_6299_(rt), delta, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, entity.f_19797_);
			poseStack.m_85849_();
		});
	}
}
