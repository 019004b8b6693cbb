/*
 * Draws a spaceship cockpit HUD for the local player on the client. onRenderGui paints a
 * full-window cockpit texture and then, through three helpers, the held item icons, their names
 * and the player's health. It does this only when the player reports being inside a spaceship and
 * the extra view check passes. It also prints a centred cooldown number whenever a spaceship
 * exists, inside or not. onRenderGuiOverlay cancels seven vanilla HUD elements while the player is
 * inside, so they do not overlap the cockpit. All ship state is read through the IPlayerSpaceShip
 * interface on the player.
 */
package com.dalvavo.comicsafio.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the Forge event bus only for the client distribution, so the static handlers below
 * are registered without explicit calls.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class SpaceshipGUI {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderGui(RenderGuiEvent.Pre event) {
        var mc = Minecraft.m_91087_();
        var player = mc.f_91074_;

        IPlayerSpaceShip playerSpaceShip = (IPlayerSpaceShip) player;

        // Full-screen cockpit overlay only in first-person view
        if (playerSpaceShip.comicsafiomod$hasInsideSpaceShip() && mc.f_91066_.m_92176_().m_90612_()) {
            int w = event.getWindow().m_85445_();
            int h = event.getWindow().m_85446_();

            // Depth testing and depth writes are switched off and alpha blending on, so the
            // translucent cockpit image mixes over the world. Colour uses source alpha over
            // one-minus-source-alpha, while alpha is taken straight from the source.
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.enableBlend();
            RenderSystem.setShader(GameRenderer::m_172817_);
            RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            // w and h appear twice, as the drawn size and as the texture size, which stretches the
            // whole image across the window whatever its resolution.
            event.getGuiGraphics().m_280163_(new ResourceLocation("comicsafio:textures/screens/spaceship_gui.png"), 0, 0, 0, 0, w, h, w, h);
            // State is restored before the helpers run, so the items and text below are drawn with
            // default depth and blending.
            RenderSystem.depthMask(true);
            RenderSystem.defaultBlendFunc();
            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();

            // Render held items
            renderHeldItems(event, player, w, h);

            //Render item names
            renderItemNames(event, player, w, h);

            //Render health
            renderRiderHealth(event, player, w, h);
        }

        // Checked separately from the cockpit branch, so the cooldown shows even when the player
        // is outside the ship or in another view.
        if (playerSpaceShip.comicsafiomod$existSpaceShip()) {
            float cooldown = playerSpaceShip.comicsafiomod$getCooldown();
            if (cooldown > 0) {
                // At or below one second one decimal is shown, e.g. 0.4 gives "0.4" and exactly
                // 1.0 gives "1.0". Above that the int cast truncates, e.g. 3.9 gives "3".
                String text = cooldown <= 1.0f ? String.format("%.1f", playerSpaceShip.comicsafiomod$getCooldown()) : String.valueOf((int) playerSpaceShip.comicsafiomod$getCooldown());

                // Subtracting the text width before halving centres the string horizontally. y
                // sits a fixed 150 units above the bottom edge.
                int x = (event.getWindow().m_85445_() - mc.f_91062_.m_92895_(text)) / 2;
                int y = event.getWindow().m_85446_() - 150;

                PoseStack poseStack = event.getGuiGraphics().m_280168_();
                poseStack.m_85836_();
                event.getGuiGraphics().m_280056_(mc.f_91062_, text, x, y, 0xFFFFFF, false);
                poseStack.m_85849_();
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {
        var mc = Minecraft.m_91087_();
        var player = mc.f_91074_;

        // Here an instanceof pattern guards the cast, so a player of another type skips the
        // cancelling entirely.
        if (player instanceof IPlayerSpaceShip playerSpaceShip) {
            if (playerSpaceShip.comicsafiomod$hasInsideSpaceShip()) {
                // Unlike the cockpit drawing, this has no view condition: these overlays are
                // hidden in every camera view while inside.
                if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type() ||
                        event.getOverlay() == VanillaGuiOverlay.FOOD_LEVEL.type() ||
                        event.getOverlay() == VanillaGuiOverlay.EXPERIENCE_BAR.type() ||
                        event.getOverlay() == VanillaGuiOverlay.MOUNT_HEALTH.type() ||
                        event.getOverlay() == VanillaGuiOverlay.ARMOR_LEVEL.type() ||
                        event.getOverlay() == VanillaGuiOverlay.ITEM_NAME.type() ||
                        event.getOverlay() == VanillaGuiOverlay.AIR_LEVEL.type()) {
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Draws each non-empty hand's item at four times size, with the off-hand near the left (x 200)
     * and the main hand near the right (x w - 260). Each draw has its own m_85836_/m_85849_ pair,
     * so the scale never leaks into later drawing.
     */
    private static void renderHeldItems(RenderGuiEvent.Pre event, Player player, int w, int h) {
        // Get the offhand item
        ItemStack offhandItem = player.m_21206_();
        if (!offhandItem.m_41619_()) {
            PoseStack poseStack = event.getGuiGraphics().m_280168_();
            poseStack.m_85836_();

            // Define the scale factor
            float scale = 4.0f;

            // Scale the poseStack
            poseStack.m_85841_(scale, scale, scale);

            // Initial rendering coordinates
            int renderX = 200;
            int renderY = h - 100;

            // Adjust coordinates for scaling
            renderX = (int) (renderX / scale);
            // Integer truncation applies, e.g. h = 480 gives (480 - 100) / 4 = 95, and h = 483
            // also gives 95.
            renderY = (int) (renderY / scale);

            // Render the offhand item
            event.getGuiGraphics().m_280480_(offhandItem, renderX, renderY);

            // Restore the original transformation
            poseStack.m_85849_();
        }

    // Get the mainhand item
    ItemStack mainhandItem = player.m_21205_();
        if (!mainhandItem.m_41619_()) {
        PoseStack poseStack = event.getGuiGraphics().m_280168_();
        poseStack.m_85836_();

        // Define the scale factor
        float scale = 4.0f;

        // Scale the poseStack
        poseStack.m_85841_(scale, scale, scale);

        // Initial rendering coordinates
        int renderX = w - 260;
        int renderY = h - 100;

        // Adjust coordinates for scaling
        renderX = (int) (renderX / scale);
        // For a window width of 854 this is (854 - 260) / 4 = 148.
        renderY = (int) (renderY / scale);

        // Render the mainhand item
        event.getGuiGraphics().m_280480_(mainhandItem, renderX, renderY);

        // Restore the original transformation
        poseStack.m_85849_();
    }
}

    /**
     * Item names are drawn unscaled, 30 units above the bottom edge and 10 units left of each
     * icon's starting point. Off-hand text starts at x 190 and main-hand text at w - 270.
     */
    private static void renderItemNames(RenderGuiEvent.Pre event, Player player, int w, int h) {
        var mc = Minecraft.m_91087_();
        Font font = mc.f_91062_;
        PoseStack poseStack = event.getGuiGraphics().m_280168_();

        // Render offhand item name
        ItemStack offhandItem = player.m_21206_();
        if (!offhandItem.m_41619_()) {
            int textX = 190;
            int textY = h - 30;

            // 16777215 is 0xFFFFFF, white.
            font.m_272077_(offhandItem.m_41786_(), textX, textY, 16777215, false, poseStack.m_85850_().m_252922_(), event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, LightTexture.f_173040_);
        }

        // Render mainhand item name
        ItemStack mainhandItem = player.m_21205_();
        if (!mainhandItem.m_41619_()) {
            int textX = w - 270;
            int textY = h - 30;

            font.m_272077_(mainhandItem.m_41786_(), textX, textY, 16777215, false, poseStack.m_85850_().m_252922_(), event.getGuiGraphics().m_280091_(), Font.DisplayMode.NORMAL, 0, LightTexture.f_173040_);
        }
    }

    /**
     * Draws the player's health as a number at double size. It is centred on x = w - 390 after
     * that point is divided by the scale.
     */
    private static void renderRiderHealth(
            RenderGuiEvent.Pre event,
            Player player,
            int w,
            int h
    ) {
        PoseStack poseStack = event.getGuiGraphics().m_280168_();
        poseStack.m_85836_();

        float scale = 2.0F;
        poseStack.m_85841_(scale, scale, scale);

        float health = player.m_21223_();

        int textX = w - 390;
        int textY = h - 110;

        // Float division keeps fractions here, e.g. w = 854 gives (854 - 390) / 2 = 232.0.
        float scaledTextX = textX / scale;
        float scaledTextY = textY / scale;

        // Always two decimals, e.g. 17.5 becomes "17.50".
        String healthText = String.format("%.02f", health);

        var mc = Minecraft.m_91087_();
        Font font = mc.f_91062_;
        font.m_271703_(
                healthText,
                scaledTextX - font.m_92895_(healthText) / 2.0F,
                scaledTextY,
                0xFFFFFF,
                false,
                poseStack.m_85850_().m_252922_(),
                event.getGuiGraphics().m_280091_(),
                Font.DisplayMode.NORMAL, 0,
                LightTexture.f_173040_);
        // Pairs with the m_85836_ call above, so the 2x scale applies only to the health text.
        poseStack.m_85849_();
    }
}
