/*
 * Draws a wider spaceship hotbar in place of the normal one while the player is inside the ship,
 * and leaves the normal one alone otherwise. renderHotbar draws a fuel bar, the hotbar background,
 * a selection frame and a marker, then the nine hotbar stacks enlarged by 1.55 through
 * comicsafiomod$renderSlot. That method applies the pickup squash, then draws the stack count at
 * 0.8 through comicsafiomod$renderItemCount, the IGuiRenderer hook.
 */
package com.dalvavo.comicsafio.mixin;

import com.dalvavo.comicsafio.interfaces.IGuiRenderer;
import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiMixin implements IGuiRenderer {
    // space hotbar
    @Unique private final ResourceLocation hotbarTexture = new ResourceLocation("comicsafio", "textures/gui/spaceship_hotbar.png");
    @Unique private final int hotbarTextureWidth = 322, hotbarTextureHeight = 32;
    @Unique private final ResourceLocation hotbarSelectedTexture = new ResourceLocation("comicsafio", "textures/gui/spaceship_selected_hotbar.png");
    @Unique private final int hotbarSelectedTextureSize = 32;
    @Unique private final ResourceLocation selectedItem = new ResourceLocation("comicsafio", "textures/gui/selected_item.png");
    private final int selectedItemWidth = 32, selectedItemHeight = 17;

    // space health bar
    @Unique private final ResourceLocation spaceShipBar0Texture = new ResourceLocation("comicsafio", "textures/gui/bars/spaceship_bar_0.png"),
            spaceShipBarFullTexture = new ResourceLocation("comicsafio", "textures/gui/bars/spaceship_bar_100.png");
    @Unique private final int spaceShipBarTextureWidth = 322, spaceShipBarTextureHeight = 12;

    @Shadow protected int f_92977_;

    @Shadow protected abstract Player m_93092_();

    @Shadow protected int f_92978_;

    @Shadow @Final protected Minecraft f_92986_;

    @Inject(method = "renderHotbar", at = @At("HEAD"), cancellable = true)
    public void renderHotbar(float partialTick, GuiGraphics guiGraphics, CallbackInfo ci) {
        Player player = m_93092_();
        // The cancel happens only inside the ship, so outside it the original renderHotbar runs
        // unchanged.
        if (player instanceof IPlayerSpaceShip playerSpaceShip && playerSpaceShip.comicsafiomod$hasInsideSpaceShip()) {
            ci.cancel();

            // the spaceship hotbar is only drawn in first person
            if (!this.f_92986_.f_91066_.m_92176_().m_90612_()) { return; }

            // render space bar
            int centerX = this.f_92977_ / 2;
            // Half of the 322-pixel texture width, so centerX - halfWidth is the left edge shared
            // by the fuel bar, hotbar, frame and items.
            int halfWidth = 161;
            guiGraphics.m_280168_().m_85836_();
            // Moves the background textures back by 90 on z; the m_85849_ after the marker
            // restores this before the items are drawn.
            guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, -90.0F);

            // Fuel as a whole percent capped at 100: fuel 50 of max 200 gives 25. A max of zero
            // gives 100 for positive fuel, since infinity is capped, and 0 for zero fuel, since
            // NaN casts to 0.
            int spaceShipPercent = (int) Math.min(((playerSpaceShip.comicsafiomod$getFuel()/playerSpaceShip.comicsafiomod$getMaxFuel())*100), 100);
            // Maps the percent to pixels of the full texture: 25 gives 80, and 100 gives 322, the
            // whole width.
            int spaceShipFuelBar = (int) (spaceShipPercent*3.2214F);

            // background fuel counter
            guiGraphics.m_280163_(this.spaceShipBar0Texture, centerX - halfWidth, this.f_92978_ - 71,
                    0.0F, 0.0F, this.spaceShipBarTextureWidth, this.spaceShipBarTextureHeight,
                    this.spaceShipBarTextureWidth, this.spaceShipBarTextureHeight);
            // fuel counter
            guiGraphics.m_280163_(this.spaceShipBarFullTexture, centerX - halfWidth, this.f_92978_ - 71,
                    0.0F, 0.0F, spaceShipFuelBar, this.spaceShipBarTextureHeight,
                    this.spaceShipBarTextureWidth, this.spaceShipBarTextureHeight);

            // The hotbar sits 55 above f_92978_; the 12-high fuel bar at 71 above leaves a 4-pixel
            // gap between them.
            guiGraphics.m_280163_(this.hotbarTexture, centerX - halfWidth, this.f_92978_ - 55,
                    0, 0, this.hotbarTextureWidth, this.hotbarTextureHeight,
                    this.hotbarTextureWidth, this.hotbarTextureHeight);

            // Slots are 36.2 pixels apart: selected slot 3 puts the frame 108 pixels right of the
            // left edge, one pixel above the hotbar.
            guiGraphics.m_280163_(this.hotbarSelectedTexture, (int) ((centerX - halfWidth) + (player.m_150109_().f_35977_*36.2)), this.f_92978_ - 55 - 1,
                    0, 0, this.hotbarSelectedTextureSize, this.hotbarSelectedTextureSize,
                    this.hotbarSelectedTextureSize, this.hotbarSelectedTextureSize);

            // The marker shares the frame's x and ends one pixel above f_92978_, starting 18 up
            // for its 17-pixel height.
            guiGraphics.m_280163_(this.selectedItem, (int) ((centerX - halfWidth) + (player.m_150109_().f_35977_*36.2)), this.f_92978_ - 1 - this.selectedItemHeight,
                    0, 0, this.selectedItemWidth, this.selectedItemHeight,
                    this.selectedItemWidth, this.selectedItemHeight);

            guiGraphics.m_280168_().m_85849_();

            int seed = 1;

            for (int slot = 0; slot < 9; ++slot) { // This changes the size of the items
                // Positions are divided by 1.55 because they are drawn under a 1.55 scale, so they
                // land back on the unscaled slot spot: with a left edge of 40, slot 0 gives
                // 44/1.55 = 28.
                int x = (int) ((((centerX - halfWidth) + 4 + slot*36.2)) / (1.55f));
                int y = (int) (((this.f_92978_ - 51)) / (1.55f));
                guiGraphics.m_280168_().m_85836_();
                guiGraphics.m_280168_().m_85841_(1.55f, 1.55f, 1.0f);
                comicsafiomod$renderSlot(guiGraphics, x, y, partialTick, player, player.m_150109_().f_35974_.get(slot), seed++, true);
                guiGraphics.m_280168_().m_85849_();
            }
        }
    }

    @Unique public void comicsafiomod$renderSlot(GuiGraphics guiGraphics, int x, int y, float partialTick, Player player, ItemStack itemStack, int seed, boolean isInHotBar) {
        if (!itemStack.m_41619_()) {
            // Only a positive pop time left after subtracting partialTick gets the squash;
            // otherwise the stack is drawn as is.
            float popTime = itemStack.m_41612_() - partialTick;
            if (popTime > 0.0F) {
                float squash = 1.0F + popTime / 5.0F;
                guiGraphics.m_280168_().m_85836_();
                guiGraphics.m_280168_().m_252880_(x + 8, y + 12, 0.0F);
                // Width shrinks and height grows around the point (x+8, y+12); with popTime=5,
                // squash=2 and the scales are 0.5 and 1.5.
                guiGraphics.m_280168_().m_85841_(1.0F / squash, (squash + 1.0F) / 2.0F, 1.0F);
                guiGraphics.m_280168_().m_252880_(-(x + 8), -(y + 12), 0.0F);
            }

            guiGraphics.m_280638_(player, itemStack, x, y, seed);
            // Same test as above, so this m_85849_ runs only when the matching m_85836_ did.
            if (popTime > 0.0F) {
                guiGraphics.m_280168_().m_85849_();
            }
            if (!isInHotBar) { return; }
            // Undoes the coming 0.8 scale the way the 1.55 one is undone: x 28 becomes 35, which
            // scales back to 28.
            x = (int) (x/0.8f);
            y = (int) (y/0.8f);
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(0.8F, 0.8F, 1.0F);
            this.comicsafiomod$renderItemCount(guiGraphics, itemStack, x, y);
            guiGraphics.m_280168_().m_85849_();
        }
    }

    @Override
    public void comicsafiomod$renderItemCount(GuiGraphics guiGraphics, ItemStack itemStack, int x, int y) {
        // A count of exactly 1 shows no text.
        if (itemStack.m_41613_() != 1) {
            String s = String.valueOf(itemStack.m_41613_());
            // Lifts the text 200 on z above the item; nothing here undoes it, so callers must
            // bracket the call as renderSlot does with m_85836_ and m_85849_.
            guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 200.0F);
            // The text ends at x + 23 whatever its width, 15 below y, in white.
            guiGraphics.m_280056_(this.f_92986_.f_91062_, s, x + 25 - 2 - this.f_92986_.f_91062_.m_92895_(s), y + 15, 16777215, true);
        }
    }
}
