/*
 * Tests the client both inside and outside a ship: movement and interaction, the cockpit HUD and
 * ship hotbar, hand rendering, and the ship drawn around players. The client is loaded once for
 * the class. Each test gets a fresh LocalPlayer bound to a server twin's connection and starts in
 * first-person view. The GuiGraphics and Font overrides record each draw as a string in drawn, and
 * renderGui clears that list before every frame. Assertions therefore compare exact strings,
 * including texture paths and pixel positions.
 */
package com.dalvavo.comicsafio;

import static org.junit.jupiter.api.Assertions.*;

import com.dalvavo.comicsafio.entity.custom.SpaceshipEntity;
import com.dalvavo.comicsafio.interfaces.IEntityRenderer;
import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;
import com.dalvavo.comicsafio.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

import org.comicsafio.host.Start;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The client inside and outside a ship: controls, cockpit HUD, hotbar, hands, and the ship drawn around players. */
class ClientTest {
    /**
     * Shared by graphics and the Font installed in load. renderGui clears it first and returns
     * this same list, so it holds only the latest frame.
     */
    static final List<String> drawn = new ArrayList<>();
    static final GuiGraphics graphics = new GuiGraphics() {
        // Records texture, position and size only; the UV and texture-size arguments are left out
        // of the string.
        @Override public void m_280163_(ResourceLocation t, int x, int y, float u, float v, int w, int h, int tw, int th) { drawn.add("blit " + t + " " + x + " " + y + " " + w + " " + h); }
        @Override public void m_280480_(ItemStack stack, int x, int y) { drawn.add("item " + x + " " + y); }
        @Override public void m_280638_(LivingEntity e, ItemStack stack, int x, int y, int seed) { drawn.add("slot " + x + " " + y); }
        // Reports a width of 0 for every string drawn this way.
        @Override public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { drawn.add("text " + text + " " + x + " " + y); return 0; }
    };
    static Minecraft mc;
    final ServerLevel serverLevel = new ServerLevel();
    /**
     * Added to serverLevel in join; its connection links the client player, so a test can check a
     * state change on both sides.
     */
    final ServerPlayer twin = new ServerPlayer(serverLevel, "Player");
    LocalPlayer player;

    @BeforeAll
    static void load() throws Exception {
        // One client load for the whole class; every test reuses the Minecraft instance it
        // returns.
        mc = Start.load("client", null).minecraft();
        // Component text is recorded as "name" with its position cast to int, and string text as
        // "health" with the text alone.
        mc.f_91062_ = new Font() {
            @Override public int m_272077_(Component text, float x, float y, int c, boolean s, Matrix4f p, MultiBufferSource b, DisplayMode m, int bg, int l) { drawn.add("name " + text.getString() + " " + (int) x + " " + (int) y); return 0; }
            @Override public int m_271703_(String text, float x, float y, int c, boolean s, Matrix4f p, MultiBufferSource b, DisplayMode m, int bg, int l) { drawn.add("health " + text); return 0; }
        };
    }

    @BeforeEach
    void join() {
        serverLevel.m_8847_(twin);
        // A new client player for each test, so boarded state never carries over from an earlier
        // test.
        player = new LocalPlayer(mc, new Level(true), new ClientPacketListener(twin.connection));
        mc.f_91074_ = player;
        // Reset here because some tests switch to third person on the shared options.
        mc.f_91066_.setCameraType(CameraType.FIRST_PERSON);
    }

    /**
     * Sets the inside state straight from a ship tag, skipping the hold-use boarding that
     * SpaceshipServerTest covers.
     */
    static void board(Player player) {
        ((IPlayerSpaceShip) player).comicsafiomod$setInsideSpaceShip(SpaceshipServerTest.shipTag());
    }

    static List<String> renderGui() {
        drawn.clear();
        // Draws one GUI frame at partial tick 0.
        new Gui(mc).render(graphics, 0);
        return drawn;
    }

    @Test
    void controlsInsideAShip() {
        board(player);
        board(twin);
        // With f_108572_ set, one tick lifts the player from 0 to 0.3. Adding f_108573_ keeps the
        // height at 0.3, and clearing f_108572_ lowers it by 0.3 to 0.0.
        player.f_108618_.f_108572_ = true;
        player.m_8119_();
        assertEquals(0.3, player.m_20186_(), 1e-9);
        player.f_108618_.f_108573_ = true;
        player.m_8119_();
        assertEquals(0.3, player.m_20186_(), 1e-9);
        player.f_108618_.f_108572_ = false;
        player.m_8119_();
        assertEquals(0.0, player.m_20186_(), 1e-9);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.INFERNAL_INGOT.get(), 1));
        // Inside a ship, dropping, slow movement, block breaking and using an item on a block are
        // all refused.
        assertFalse(player.drop(true));
        assertFalse(player.isMovingSlowly());
        assertFalse(mc.f_91072_.startDestroyBlock(new BlockPos(0, 0, 0), Direction.UP));
        assertEquals(InteractionResult.FAIL, mc.f_91072_.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult()));
        // Both flags held: the loop stops as soon as the twin is no longer inside, or after 200
        // ticks so that it cannot hang.
        player.f_108618_.f_108572_ = true;
        for (int t = 0; t < 200 && ((IPlayerSpaceShip) twin).comicsafiomod$hasInsideSpaceShip(); t++) {
            player.m_8119_();
            serverLevel.tick();
        }
        assertFalse(((IPlayerSpaceShip) twin).comicsafiomod$hasInsideSpaceShip());
        // Leaving puts a SpaceshipEntity back into the server level.
        assertTrue(serverLevel.getEntities().stream().anyMatch(e -> e instanceof SpaceshipEntity));
    }

    @Test
    void outsideAShipControlsActAsVanilla() {
        player.f_108618_.f_108572_ = true;
        player.f_108618_.f_108573_ = true;
        player.m_8119_();
        // Outside a ship the same two flags give the vanilla result of one tick of falling, 0.08
        // below the start.
        assertEquals(-0.08, player.m_20186_(), 1e-9);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.INFERNAL_INGOT.get(), 1));
        assertTrue(player.drop(true));
        assertTrue(player.isMovingSlowly());
        assertTrue(mc.f_91072_.startDestroyBlock(new BlockPos(0, 0, 0), Direction.UP));
        assertEquals(InteractionResult.PASS, mc.f_91072_.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult()));
    }

    @Test
    void cockpitHudInFirstPersonInsideAShip() {
        board(player);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.INFERNAL_INGOT.get(), 1));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.INFERNAL_BOOTS.get(), 1));
        // Cockpit layout at 854 by 480: the off-hand item is at 50,95 and the main-hand item at
        // 148,95, their names are at 190,450 and 584,450, and health is shown with two decimals.
        assertTrue(renderGui().containsAll(List.of("blit comicsafio:textures/screens/spaceship_gui.png 0 0 854 480", "item 50 95", "item 148 95",
                "name comicsafio:infernal_ingot 190 450", "name comicsafio:infernal_boots 584 450", "health 20.00")));
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            // Every vanilla overlay except the hotbar has its Pre event cancelled (post returns
            // true).
            assertEquals(overlay != VanillaGuiOverlay.HOTBAR, MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay.type())));
        }
        mc.f_91066_.setCameraType(CameraType.THIRD_PERSON_BACK);
        // In third person the cockpit draws nothing at all.
        assertEquals(List.of(), renderGui());
        LocalPlayer boarding = new LocalPlayer(mc, serverLevel, null);
        mc.f_91074_ = boarding;
        ((IPlayerSpaceShip) boarding).comicsafiomod$activeExistSpaceShip();
        assertTrue(renderGui().contains("text 5 424 330"));
        for (int i = 0; i < 12; i++) ((IPlayerSpaceShip) boarding).comicsafiomod$decreaseCooldown();
        assertTrue(renderGui().contains("text 0.7 418 330"));
        // The health overlay is not cancelled for this player, who is not inside a ship.
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(VanillaGuiOverlay.PLAYER_HEALTH.type())));
    }

    @Test
    void spaceshipHotbarAndFuelBarInFirstPersonInsideAShip() {
        board(player);
        ((IPlayerSpaceShip) player).comicsafiomod$setFuel(50);
        player.m_150109_().f_35977_ = 2;
        player.m_150109_().f_35974_.set(0, new ItemStack(ModItems.INFERNAL_INGOT.get(), 5));
        player.m_150109_().f_35974_.set(1, new ItemStack(ModItems.INFERNAL_HELMET.get(), 1));
        // Drops the cockpit screen, hand items, names and health, so only hotbar and fuel entries
        // remain, in the order they were drawn.
        List<String> hotbar = renderGui().stream().filter(d -> !d.contains("screens") && !d.startsWith("item") && !d.startsWith("name") && !d.startsWith("health")).toList();
        String gui = "blit comicsafio:textures/gui/";
        // With fuel at 50 the full bar is drawn 322 wide, and the bar on top of it is 161 wide,
        // which is half. Selected slot 2 puts the highlight at 338, 72 to the right of the
        // hotbar's 266.
        assertEquals(List.of(gui + "bars/spaceship_bar_0.png 266 409 322 12", gui + "bars/spaceship_bar_100.png 266 409 161 12", gui + "spaceship_hotbar.png 266 425 322 32",
                gui + "spaceship_selected_hotbar.png 338 424 32 32", gui + "selected_item.png 338 462 32 17", "slot 174 276", "text 5 234 360", "slot 197 276"), hotbar);
        mc.f_91066_.setCameraType(CameraType.THIRD_PERSON_BACK);
        assertEquals(List.of(), renderGui());
        mc.f_91074_ = new LocalPlayer(mc, new Level(true), null);
        // A player who is not inside gets only the vanilla hotbar widget.
        assertEquals(List.of("blit minecraft:textures/gui/widgets.png 336 458 182 22"), renderGui());
    }

    @Test
    void handsAreDrawnOutsideAShipOnly() {
        int[] hands = { 0 };
        // The hand renderer is replaced by one that only counts how often m_109314_ is called.
        GameRenderer renderer = new GameRenderer(mc, new ItemInHandRenderer() {
            @Override public void m_109314_(float partialTick, PoseStack poses, MultiBufferSource.BufferSource buffer, LocalPlayer p, int light) { hands[0]++; }
        });
        renderer.renderItemInHand(new PoseStack(), new Camera(), 0);
        board(player);
        renderer.renderItemInHand(new PoseStack(), new Camera(), 0);
        // Only the first call, made before boarding, draws the hands.
        assertEquals(1, hands[0]);
    }

    /**
     * Counts m_85836_ calls so that a test can compare pose-stack use with and without a ship.
     */
    static class Poses extends PoseStack {
        int pushes;
        @Override public void m_85836_() { pushes++; super.m_85836_(); }
    }

    static class Buffers extends MultiBufferSource.BufferSource {
        final List<ResourceLocation> textures = new ArrayList<>();
        /**
         * Records the texture of each render type that asks for a buffer, in request order.
         */
        @Override public VertexConsumer m_6299_(RenderType type) { textures.add(type.texture()); return super.m_6299_(type); }
    }

    @Test
    void theShipIsDrawnAroundPlayersInsideOne() {
        Poses outside = new Poses();
        Buffers none = new Buffers();
        // Baseline from the default skin before boarding: no textures and a push count to compare
        // against.
        mc.m_91290_().getSkinMap().get("default").m_7392_(player, 0, 0, outside, none, 15728880);
        assertEquals(List.of(), none.textures);
        board(player);
        // Every skin renderer must request exactly the spaceship texture, make two more m_85836_
        // calls than the baseline, and leave the stack clear.
        for (PlayerRenderer renderer : mc.m_91290_().getSkinMap().values()) {
            Poses poses = new Poses();
            Buffers buffers = new Buffers();
            renderer.m_7392_(player, 0, 0, poses, buffers, 15728880);
            assertEquals(List.of(new ResourceLocation("comicsafio", "textures/entity/spaceship.png")), buffers.textures);
            assertEquals(outside.pushes + 2, poses.pushes);
            assertTrue(poses.isClear());
        }
    }

    @Test
    void theEntityRenderStepDrawsNoModelOrLayers() {
        board(player);
        Poses poses = new Poses();
        Buffers buffers = new Buffers();
        ((IEntityRenderer) mc.m_91290_().getSkinMap().get("default")).comicsafiomod$renderEntityRenderer(player, 0, 0, poses, buffers, 15728880);
        assertEquals(0, poses.pushes);
        assertEquals(List.of(), buffers.textures);
    }
}
