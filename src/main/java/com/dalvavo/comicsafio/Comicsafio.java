/*
 * Mod entry point: the constructor hooks item, entity, attribute, data-generation and creative-tab
 * registration onto the mod event bus, sets up packets and registers the instance on the Forge
 * bus. Two nested subscriber classes are split by side. The client one registers the spaceship
 * renderer and adds a ship layer to each player skin renderer. The dedicated-server one counts
 * server ticks and sends a chat notice with a clickable link to every online player at a fixed
 * interval, and the same notice to each player as they log in.
 */
package com.dalvavo.comicsafio;

import com.mojang.logging.LogUtils;
import com.dalvavo.comicsafio.entity.ModEntities;
import com.dalvavo.comicsafio.data.ModItemModelProvider;
import com.dalvavo.comicsafio.entity.client.SpaceshipInsideLayer;
import com.dalvavo.comicsafio.entity.client.SpaceshipRenderer;
import com.dalvavo.comicsafio.entity.custom.SpaceshipEntity;
import com.dalvavo.comicsafio.item.ModItems;
import com.dalvavo.comicsafio.network.NetPacketHandler;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod(Comicsafio.MODID)
public class Comicsafio {
    public static final String MODID = "comicsafio";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Comicsafio() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // GeckoLib is set up before the registries are hooked up; the spaceship entity and its
        // renderer are built on GeckoLib types.
        GeckoLib.initialize();
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(this::gatherData);
        NetPacketHandler.registerPackets();

        MinecraftForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::addCreative);
    }

    private void registerAttributes(EntityAttributeCreationEvent event) {
        // SPACESHIP.get() resolves only after the deferred register has fired; the builder from
        // createAttributes is finished with m_22265_ and stored against that type.
        event.put(ModEntities.SPACESHIP.get(), SpaceshipEntity.createAttributes().m_22265_());
    }

    private void gatherData(GatherDataEvent event) {
        // The provider is added only when client data is being generated (includeClient), and
        // writes through the generator's pack output with the existing-file helper for lookups.
        event.getGenerator().addProvider(event.includeClient(), new ModItemModelProvider(event.getGenerator().getPackOutput(), event.getExistingFileHelper()));
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the tab key matched here gets the four armour pieces, in boots-to-helmet order;
        // other tabs get nothing from this handler.
        if(event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(ModItems.INFERNAL_BOOTS);
            event.accept(ModItems.INFERNAL_LEGGINGS);
            event.accept(ModItems.INFERNAL_CHESTPLATE);
            event.accept(ModItems.INFERNAL_HELMET);
        }
    }
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {

        }
        @SubscribeEvent
        public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // SpaceshipRenderer::new fits the provider shape that takes a renderer context, so
            // Forge builds the renderer itself.
            event.registerEntityRenderer(ModEntities.SPACESHIP.get(), SpaceshipRenderer::new);
        }
        @SubscribeEvent
        public static void addLayers(EntityRenderersEvent.AddLayers event) {
            // Each player skin's renderer draws the ship around a player inside one.
            for (String skin : event.getSkins()) {
                PlayerRenderer renderer = event.getSkin(skin);
                // Each skin gets its own new layer, so each layer instance owns a separate model
                // and inside-mode renderer.
                renderer.m_115326_(new SpaceshipInsideLayer<>(renderer, event.getEntityModels(), event.getContext()));
            }
        }
    }
    /**
     * Bound to the dedicated server only, so integrated single-player worlds never send these
     * notices.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.DEDICATED_SERVER)
    public static class ServerModEvents {
        /**
         * Static counter shared across all ticks; it returns to zero only when an announcement is
         * due.
         */
        private static int tickCounter = 0;
        /**
         * At the standard 20 ticks per second, 18000 ticks is 15 minutes between broadcasts.
         */
        private static final int ANNOUNCEMENT_INTERVAL = 18000;

        @SubscribeEvent
        public static void onServerTick(TickEvent.ServerTickEvent event) {
            // Counting only the END phase adds one per tick; counting both phases would halve the
            // interval.
            if (event.phase == TickEvent.Phase.END) {
                tickCounter++;
                // After the 18000th END tick the counter is reset to 0 first, then the broadcast
                // runs, and counting restarts on the next tick.
                if (tickCounter >= ANNOUNCEMENT_INTERVAL) {
                    tickCounter = 0;
                    broadcastAnnouncement(event);
                }
            }
        }

        @SubscribeEvent
        public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
            // The pattern check both guards and casts, so only server-side players are messaged.
            if (event.getEntity() instanceof ServerPlayer player) {
                sendPlayerAnnouncement(player);
            }
        }

        private static void broadcastAnnouncement(TickEvent.ServerTickEvent event) {
            MinecraftServer server = event.getServer();
            // A null server skips the broadcast, but the counter has already been reset, so the
            // next try is a full interval later.
            if (server != null) {
                for (ServerPlayer player : server.m_6846_().m_11314_()) {
                    // Each player gets two messages: this plain notice, then a separate clickable
                    // link component; the § codes set colour and bold inside the text.
                    player.m_213846_(Component.m_237113_("§a§l[Maple Forge] §fEs propietario de §a§lCubeworks. §fPuedes reportar servidores no autorizados que tengan este mod integrado."));

                    MutableComponent link = createClickableLink(
                            "§9§lDiscord: §fhttps://mapleforge.example/discord",
                            "https://mapleforge.example/discord"
                    );

                    player.m_213846_(link);
                }
            }
        }

        /**
         * Sends the same two messages as the broadcast to a single player; the texts are
         * duplicated, so edits must be made in both places.
         */
        private static void sendPlayerAnnouncement(ServerPlayer player) {
            player.m_213846_(Component.m_237113_("§a§l[Maple Forge] §fEs propietario de §a§lCubeworks. §fPuedes reportar servidores no autorizados que tengan este mod integrado."));

            MutableComponent link = createClickableLink(
                    "§9§lDiscord: §fhttps://mapleforge.example/discord",
                    "https://mapleforge.example/discord"
            );

            player.m_213846_(link);
        }

        /**
         * The visible text and the click target are passed separately, so they can differ; the
         * style opens the URL on click and sets m_131162_ to true.
         */
        private static MutableComponent createClickableLink(String text, String url) {
            MutableComponent component = Component.m_237113_(text);
            component.m_130938_(style -> style
                    .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, url))
                    .m_131162_(true)
            );
            return component;
        }
    }
}
