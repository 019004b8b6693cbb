/*
 * Changes local player behaviour while inside the spaceship: dropping items is refused, slow
 * movement is turned off, and each tick the jump and sneak inputs move the player straight up or
 * down. It inherits comicsafiomod$hasInsideSpaceShip from PlayerMixin's hierarchy and overrides
 * comicsafiomod$tick declared in a supertype.
 */
package com.dalvavo.comicsafio.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundPlayerInputPacket;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin extends PlayerMixin {
    @Shadow public Input f_108618_;

    @Shadow @Final public ClientPacketListener f_108617_;

    protected LocalPlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow @Final protected Minecraft f_108619_;
    /**
     * Added on top of the current y velocity each tick a key is held, rather than replacing it.
     */
    @Unique double comicsafiomod$speed = 0.3;

    @Inject(method = "drop", at = @At("HEAD"), cancellable = true)
    public void comicsafiomod$drop(boolean p_108252_, CallbackInfoReturnable<Boolean> cir) {
        if (comicsafiomod$hasInsideSpaceShip()) {
            // Returning false skips the original drop, so no item leaves the player while in the
            // ship.
            cir.setReturnValue(false);
        }
    }

    @Override
    @Inject(method = "tick", at = @At(value = "HEAD"))
    public void comicsafiomod$tick(CallbackInfo ci) {
        // Nothing below runs when this level check on the two coordinate values fails.
        if (!this.m_9236_().m_151577_(this.m_146903_(), this.m_146907_())) { return; }

        if (comicsafiomod$hasInsideSpaceShip()) {
            // Forward jump/sneak input to the server
            this.f_108617_.m_104955_(new ServerboundPlayerInputPacket(0, 0, f_108618_.f_108572_, f_108618_.f_108573_));

            // With both keys held the packet is still sent, but no velocity change or move happens
            // this tick.
            if (f_108618_.f_108572_ && f_108618_.f_108573_) { return; }
            else if (f_108618_.f_108572_) {
                this.m_20256_(m_20184_().m_82520_(0, 1 * comicsafiomod$speed, 0)); // Moves the player up with added y-velocity
            } else if (f_108618_.f_108573_) {
                this.m_20256_(m_20184_().m_82520_(0, -1 * comicsafiomod$speed, 0)); // Moves the player down with added y-velocity
            }

            // Runs even when neither key is held, moving the player by its current velocity.
            this.m_6478_(MoverType.SELF, this.m_20184_());
        }
    }

    @Inject(method = "isMovingSlowly", at = @At("HEAD"), cancellable = true)
    private void isMovingSlowly(CallbackInfoReturnable<Boolean> cir) {
        if (comicsafiomod$hasInsideSpaceShip()) { cir.setReturnValue(false); }
    }
}
