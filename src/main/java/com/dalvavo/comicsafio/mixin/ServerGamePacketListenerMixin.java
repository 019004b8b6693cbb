/*
 * Intercepts the server's handling of player input packets to drive exit from a spaceship: while
 * the player is inside one and both input flags are held, the shared cooldown counts down, and at
 * zero the ship is respawned and the player leaves. Releasing either flag resets the countdown.
 */
package com.dalvavo.comicsafio.mixin;

import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;

import net.minecraft.network.protocol.game.ServerboundPlayerInputPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerGamePacketListenerMixin {
    @Shadow public abstract ServerPlayer m_142253_();

    @Inject(method = "handlePlayerInput", at = @At(value = "HEAD"), cancellable = true)
    public void handlePlayerInput(ServerboundPlayerInputPacket p_9956_, CallbackInfo ci) {
        IPlayerSpaceShip playerSpaceShip = ((IPlayerSpaceShip)m_142253_());

        if (!playerSpaceShip.comicsafiomod$hasInsideSpaceShip()) return;
        // limiting packet time.
        if (m_142253_().f_19797_ % 2 == 0) {
            // Both flags must be set together; the exists flag is raised on each qualifying
            // packet.
            if (p_9956_.m_134360_() && p_9956_.m_134359_()) {
                playerSpaceShip.comicsafiomod$activeExistSpaceShip();

                if (playerSpaceShip.comicsafiomod$getCooldown() > 0) { // try exit from the space ship.
                    playerSpaceShip.comicsafiomod$decreaseCooldown();
                }
                else {
                    // The cooldown is reset before removal, so the next ship starts from the full
                    // 5.5.
                    playerSpaceShip.comicsafiomod$resetCooldown();
                    playerSpaceShip.comicsafiomod$removeEntityInside();
                }
            }
            else {
                // Letting go of either flag restarts the whole countdown rather than pausing it.
                playerSpaceShip.comicsafiomod$resetCooldown();
            }
        }
    }
}
