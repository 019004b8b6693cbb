/*
 * Loads the mod once on the client path and keeps the result in loaded; the tests read its tabs()
 * and minecraft() and query the registries that loading filled. Together they check what loading
 * puts in place: items, the spaceship type with its attributes and renderer, the armour pieces
 * with their renderer, creative tab contents and the network channel. They also check that a
 * server started under a client load sends no login notice.
 */
package com.dalvavo.comicsafio;

import static org.junit.jupiter.api.Assertions.*;

import com.dalvavo.comicsafio.entity.ModEntities;
import com.dalvavo.comicsafio.entity.client.SpaceshipRenderer;
import com.dalvavo.comicsafio.entity.custom.SpaceshipEntity;
import com.dalvavo.comicsafio.item.ModArmorMaterials;
import com.dalvavo.comicsafio.item.ModItems;
import com.dalvavo.comicsafio.item.client.InfernalArmorRenderer;
import com.dalvavo.comicsafio.network.NetPacketHandler;
import com.dalvavo.comicsafio.network.packets.SpawnSpaceShipPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.comicsafio.host.Start;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.GeckoLib;

/** The mod as the start loads it on a client. */
class ModLoadingTest {
    static Start.Loaded loaded;

    @BeforeAll
    static void load() throws Exception {
        loaded = Start.load("client", null);
    }

    @Test
    void loadingRegistersItemsSpaceshipChannelAndCombatTab() {
        // Registry paths are compared as an ordered list: the ingot first, then the armour from
        // boots to helmet.
        assertEquals(List.of("infernal_ingot", "infernal_boots", "infernal_leggings", "infernal_chestplate", "infernal_helmet"),
                ForgeRegistries.ITEMS.getKeys().stream().map(ResourceLocation::m_135815_).toList());
        assertEquals(MobCategory.MONSTER, ModEntities.SPACESHIP.get().getCategory());
        // The ship's hitbox is 1.8 wide and 2.0 high.
        assertEquals(1.8f, ModEntities.SPACESHIP.get().getDimensions().width);
        assertEquals(2.0f, ModEntities.SPACESHIP.get().getDimensions().height);
        SpaceshipEntity ship = ModEntities.SPACESHIP.get().create(new ServerLevel());
        // A freshly created ship has 0.6 for f_22279_ and f_22280_ and 32.0 for f_22277_.
        assertEquals(0.6, ship.getAttributeValue(Attributes.f_22279_));
        assertEquals(0.6, ship.getAttributeValue(Attributes.f_22280_));
        assertEquals(32.0, ship.getAttributeValue(Attributes.f_22277_));
        assertTrue(GeckoLib.hasInitialized);
        // The f_256797_ tab holds only the four armour pieces, boots first; the ingredients tab is
        // empty, so the ingot is in neither of them.
        assertEquals(List.of(ModItems.INFERNAL_BOOTS.get(), ModItems.INFERNAL_LEGGINGS.get(), ModItems.INFERNAL_CHESTPLATE.get(), ModItems.INFERNAL_HELMET.get()),
                loaded.tabs().get(CreativeModeTabs.f_256797_));
        assertEquals(List.of(), loaded.tabs().get(CreativeModeTabs.INGREDIENTS));
    }

    @Test
    void infernalArmourIsOneInfernalPiecePerSlotDrawnByItsRenderer() {
        // The two lists are paired by index, from helmet and HEAD down to boots and FEET.
        List<RegistryObject<Item>> pieces = List.of(ModItems.INFERNAL_HELMET, ModItems.INFERNAL_CHESTPLATE, ModItems.INFERNAL_LEGGINGS, ModItems.INFERNAL_BOOTS);
        List<EquipmentSlot> slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
        for (int i = 0; i < pieces.size(); i++) {
            ArmorItem armor = (ArmorItem) pieces.get(i).get();
            assertSame(ModArmorMaterials.INFERNAL, armor.getMaterial());
            assertEquals(slots.get(i), armor.getType().m_266308_());
            List<IClientItemExtensions> extensions = new ArrayList<>();
            // A list's add is passed as the consumer, so get(0) is the first extension that
            // initializeClient registers.
            armor.initializeClient(extensions::add);
            // The entity is null here; the extension still has to return an InfernalArmorRenderer.
            HumanoidModel<?> model = extensions.get(0).getHumanoidArmorModel(null, new ItemStack(armor, 1), slots.get(i), new HumanoidModel<>());
            assertInstanceOf(InfernalArmorRenderer.class, model);
        }
        // Run after loading, because the repair ingredient looks up the ingot from the item
        // registry.
        assertTrue(ModArmorMaterials.INFERNAL.m_6230_().test(new ItemStack(ModItems.INFERNAL_INGOT.get(), 1)));
    }

    @Test
    void spaceshipIgnoresDamageAndGravityAndIsDrawnBySpaceshipRenderer() {
        ServerLevel level = new ServerLevel();
        SpaceshipEntity ship = ModEntities.SPACESHIP.get().create(level);
        level.m_8847_(ship);
        ship.m_6034_(0, 64, 0);
        DamageSource fall = new DamageSource("fall");
        // For fall damage, m_6673_ is true while m_6469_ and m_142535_ are false.
        assertTrue(ship.m_6673_(fall));
        assertFalse(ship.m_6469_(fall, 5));
        assertFalse(ship.m_142535_(20, 1, fall));
        for (int i = 0; i < 5; i++) level.tick();
        // Five ticks leave the ship at y 64, so it does not fall.
        assertEquals(64.0, ship.m_20186_());
        assertInstanceOf(SpaceshipRenderer.class, loaded.minecraft().m_91290_().getRenderer(ship));
    }

    @Test
    void theChannelAcceptsOnlyProtocolOneAndCarriesPacketsToTheServer() {
        SimpleChannel channel = NetworkRegistry.findChannel(new ResourceLocation("comicsafio", "custom_packets"));
        // The channel accepts version 1.0 on both sides and rejects 2.0 on both.
        assertTrue(channel.acceptsClient("1.0") && channel.acceptsServer("1.0"));
        assertFalse(channel.acceptsClient("2.0") || channel.acceptsServer("2.0"));
        SpawnSpaceShipPacket packet = new SpawnSpaceShipPacket();
        NetPacketHandler.sendToServer(packet);
        // sentToServer holds the same packet object that was sent.
        assertEquals(List.of(packet), channel.sentToServer);
    }

    @Test
    void anIntegratedServerSendsNoNotice() {
        MinecraftServer server = new MinecraftServer();
        // With the client path loaded, joining as DedicatedServerTest does produces an empty chat.
        List<Component> chat = DedicatedServerTest.join(server);
        assertEquals(List.of(), chat);
    }
}
