// The start: Forge's part in loading the mod, for one side ("client", "server" for a dedicated server, or "data"
// with an output folder), then a print of what the mod registered.
package org.comicsafio.host;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dalvavo.comicsafio.Comicsafio;
import com.dalvavo.comicsafio.interfaces.IPlayerSpaceShip;
import com.dalvavo.comicsafio.screens.SpaceshipGUI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import software.bernie.geckolib.GeckoLib;

public final class Start {
    /** Forge finds these by scanning the mod; this start names them. */
    private static final List<Class<?>> SUBSCRIBERS = List.of(Comicsafio.ClientModEvents.class, Comicsafio.ServerModEvents.class, SpaceshipGUI.class);

    /** The mod bus, each creative tab's items, and the client (null on a server). */
    public record Loaded(IEventBus modBus, Map<ResourceKey<?>, List<Item>> tabs, Minecraft minecraft) { }

    public static Loaded load(String side, Path dataOutput) throws Exception {
        Dist dist = side.equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.begin(modBus);
        new Comicsafio();
        for (Class<?> subscriber : SUBSCRIBERS) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (Arrays.asList(annotation.value()).contains(dist)) {
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        // Only the item and entity type registries get a RegisterEvent here; Forge fires one for
        // every registry.
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new EntityAttributeCreationEvent());
        if (side.equals("data")) {
            DataGenerator generator = new DataGenerator(new PackOutput(dataOutput));
            // The client flag is fixed at true; Forge takes it from the data run's arguments.
            modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), true));
            generator.run();
            return new Loaded(modBus, Map.of(), null);
        }
        Minecraft minecraft = null;
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
            modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
            EntityRendererProvider.Context context = new EntityRendererProvider.Context();
            EntityRenderDispatcher dispatcher = new EntityRenderDispatcher(providers, context);
            modBus.post(new EntityRenderersEvent.AddLayers(dispatcher.getSkinMap(), context));
            minecraft = new Minecraft(dispatcher);
        }
        Map<ResourceKey<?>, List<Item>> tabs = new LinkedHashMap<>();
        // Only these two tabs are built here; Forge posts the contents event for every tab.
        for (ResourceKey<?> tab : List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.INGREDIENTS)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            tabs.put(tab, event.getEntries());
        }
        return new Loaded(modBus, tabs, minecraft);
    }

    public static void main(String[] args) throws Exception {
        String side = args.length > 0 ? args[0] : "client";
        Path output = Path.of(args.length > 1 ? args[1] : "src/generated/resources");
        Loaded loaded = load(side, output);
        System.out.println("Loaded " + Comicsafio.MODID + " for " + side + (side.equals("data") ? ", item models written under " + output : ""));
        if (side.equals("data")) return;
        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
        for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
            System.out.println("Entity type " + id + ": " + type.getCategory() + " " + type.getDimensions().width + " x "
                    + type.getDimensions().height + ", attributes " + (DefaultAttributes.getSupplier(type) != null));
        }
        System.out.println("GeckoLib " + GeckoLib.hasInitialized + ", channel custom_packets at "
                + NetworkRegistry.findChannel(new ResourceLocation(Comicsafio.MODID, "custom_packets")).getVersion());
        loaded.tabs().forEach((tab, items) -> System.out.println("Tab " + tab + ": " + items.stream().map(ForgeRegistries.ITEMS::getKey).toList()));
        System.out.println("Mixins applied: " + IPlayerSpaceShip.class.isAssignableFrom(Player.class));
        if (loaded.minecraft() != null) System.out.println("Skins with the ship layer: " + loaded.minecraft().m_91290_().getSkinMap().keySet());
        else { // a player logs in, as the server posts it; the chat goes to standard output
            MinecraftServer server = new MinecraftServer();
            server.m_6846_().placeNewPlayer(new ServerPlayer(server.overworld, "Player"));
        }
    }
}
