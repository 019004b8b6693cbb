/*
 * Registers the mod's items under the "comicsafio" namespace: an uncommon ingot and four infernal
 * armor pieces that share one armor material. Each entry is a supplier, so the item objects are
 * built only when the registry is filled, not when this class loads.
 */
package com.dalvavo.comicsafio.item;

import com.dalvavo.comicsafio.item.custom.InfernalArmorItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Entries added below take effect only once register(eventBus) attaches this register to the
     * event bus.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "comicsafio");

    public static final RegistryObject<Item> INFERNAL_INGOT = ITEMS.register("infernal_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> INFERNAL_BOOTS = ITEMS.register("infernal_boots",
            () -> new InfernalArmorItem(ModArmorMaterials.INFERNAL, ArmorItem.Type.BOOTS, new Item.Properties()));
    public static final RegistryObject<Item> INFERNAL_LEGGINGS = ITEMS.register("infernal_leggings",
            () -> new InfernalArmorItem(ModArmorMaterials.INFERNAL, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> INFERNAL_CHESTPLATE = ITEMS.register("infernal_chestplate",
            () -> new InfernalArmorItem(ModArmorMaterials.INFERNAL, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> INFERNAL_HELMET = ITEMS.register("infernal_helmet",
            () -> new InfernalArmorItem(ModArmorMaterials.INFERNAL,ArmorItem.Type.HELMET, new Item.Properties()));


    /**
     * Must be called with the mod event bus during setup, before registration runs; until then
     * each RegistryObject above stays unresolved.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
