/*
 * Takes over hand rendering: the injection at the head of renderItemInHand cancels the original
 * body and runs its own sequence through the shadowed fields and methods. The held item is drawn
 * only when the camera entity implements IPlayerSpaceShip and is not inside its spaceship, so a
 * player flying the ship sees no hand. The other steps keep their gates on f_109076_, m_90612_,
 * sleeping and the m_231830_ option.
 */
package com.dalvavo.comicsafio.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {
    @Shadow private boolean f_109076_;

    @Shadow @Final Minecraft f_109059_;

    @Shadow @Final private LightTexture f_109074_;

    @Shadow @Final public ItemInHandRenderer f_109055_;

    @Shadow @Final private RenderBuffers f_109064_;

    @Shadow public abstract void m_252879_(Matrix4f p_254384_);

    @Shadow protected abstract double m_109141_(Camera p_109142_, float p_109143_, boolean p_109144_);

    @Shadow public abstract Matrix4f m_253088_(double p_254250_);

    @Shadow protected abstract void m_109117_(PoseStack p_109118_, float p_109119_);

    @Shadow protected abstract void m_109138_(PoseStack p_109139_, float p_109140_);

    @Inject(method = "renderItemInHand", at = @At("HEAD"), cancellable = true)
    private void renderItemInHand(PoseStack p_109121_, Camera p_109122_, float p_109123_, CallbackInfo ci) {
        // Cancelled before anything runs, so the original renderItemInHand body never executes and
        // every step it needs has to be repeated below.
        ci.cancel();

        if (!this.f_109076_) {
            this.m_252879_(this.m_253088_(this.m_109141_(p_109122_, p_109123_, false)));
            p_109121_.m_166856_();
            p_109121_.m_85836_();
            this.m_109117_(p_109121_, p_109123_);
            if (f_109059_.f_91066_.m_231830_().m_231551_()) {
                this.m_109138_(p_109121_, p_109123_);
            }

            boolean sleeping = this.f_109059_.m_91288_() instanceof LivingEntity living && living.m_5803_();
            // Null when the camera entity does not implement IPlayerSpaceShip, which also keeps
            // the held item from being drawn in the check below.
            IPlayerSpaceShip playerSpaceShip = this.f_109059_.m_91288_() instanceof IPlayerSpaceShip ship ? ship : null;
            // All six conditions must hold: m_90612_ true, not sleeping, f_92062_ false, game type
            // not spectator, and a camera entity that is an IPlayerSpaceShip not currently inside
            // its ship.
            if (this.f_109059_.f_91066_.m_92176_().m_90612_() && !sleeping && !this.f_109059_.f_91066_.f_92062_ && this.f_109059_.f_91072_.m_105295_() != GameType.SPECTATOR && playerSpaceShip != null && !playerSpaceShip.comicsafiomod$hasInsideSpaceShip()) {
                this.f_109074_.m_109896_();
                this.f_109055_.m_109314_(p_109123_, p_109121_, this.f_109064_.m_110104_(), this.f_109059_.f_91074_, this.f_109059_.m_91290_().m_114394_(this.f_109059_.f_91074_, p_109123_));
                this.f_109074_.m_109891_();
            }

            // Closes the m_85836_ opened before the hand draw, so the screen effect and the calls
            // after it run outside that entry.
            p_109121_.m_85849_();
            if (this.f_109059_.f_91066_.m_92176_().m_90612_() && !sleeping) {
                ScreenEffectRenderer.m_110718_(this.f_109059_, p_109121_);
                this.m_109117_(p_109121_, p_109123_);
            }

            if (f_109059_.f_91066_.m_231830_().m_231551_()) {
                this.m_109138_(p_109121_, p_109123_);
            }
        }
    }
}
