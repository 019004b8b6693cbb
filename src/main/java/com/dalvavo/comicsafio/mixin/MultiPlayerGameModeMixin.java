/*
 * Stops the local player from breaking blocks or using items on blocks while inside the spaceship.
 * Both injections run at the head of their targets and return early, letting the original code
 * run, when the player is outside.
 */
package com.dalvavo.comicsafio.mixin;

import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiPlayerGameMode.class)
public class MultiPlayerGameModeMixin {
    @Shadow @Final private Minecraft f_105189_;

    @Inject(method = "startDestroyBlock", at = @At("HEAD"), cancellable = true)
    public void destroyBlock(BlockPos p_105239_, Direction p_105240_, CallbackInfoReturnable<Boolean> cir) {
        // The cast assumes f_91074_ implements IPlayerSpaceShip; any other object throws
        // ClassCastException here.
        IPlayerSpaceShip playerSpaceShip = (IPlayerSpaceShip) f_105189_.f_91074_;
        if (!playerSpaceShip.comicsafiomod$hasInsideSpaceShip()) { return; }
        // Returning false ends startDestroyBlock before any block breaking starts.
        cir.setReturnValue(false);
    }

    @Inject(method = "useItemOn", at = @At("HEAD"), cancellable = true)
    public void useItemOn(LocalPlayer p_105224_, InteractionHand p_105225_, BlockHitResult p_105226_, CallbackInfoReturnable<InteractionResult> cir) {
        IPlayerSpaceShip playerSpaceShip = (IPlayerSpaceShip) f_105189_.f_91074_;
        if (!playerSpaceShip.comicsafiomod$hasInsideSpaceShip()) { return; }
        // FAIL is returned without running useItemOn at all.
        cir.setReturnValue(InteractionResult.FAIL);
    }
}
