/*
 * Data-generation provider that writes item model files for the mod namespace. registerModels
 * emits a model on the item/generated parent for each of its five listed items, each textured from
 * item/ plus the item's registry path. handheldItem builds the same shape on the item/handheld
 * parent.
 */
package com.dalvavo.comicsafio.data;

import com.dalvavo.comicsafio.Comicsafio;
import com.dalvavo.comicsafio.item.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, Comicsafio.MODID, existingFileHelper);
    }

    @Override
    protected void registerModels() {
        simpleItem(ModItems.INFERNAL_HELMET);
        simpleItem(ModItems.INFERNAL_CHESTPLATE);
        simpleItem(ModItems.INFERNAL_LEGGINGS);
        simpleItem(ModItems.INFERNAL_BOOTS);
        simpleItem(ModItems.INFERNAL_INGOT);
    }
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        // An item whose id path is infernal_helmet would yield model infernal_helmet with parent
        // item/generated and layer0 comicsafio:item/infernal_helmet.
        return this.withExistingParent(item.getId().m_135815_(), new ResourceLocation("item/generated")).texture("layer0", new ResourceLocation("comicsafio", "item/" + item.getId().m_135815_()));
    }

    private ItemModelBuilder handheldItem(RegistryObject<Item> item) {
        return this.withExistingParent(item.getId().m_135815_(), new ResourceLocation("item/handheld")).texture("layer0", new ResourceLocation("comicsafio", "item/" + item.getId().m_135815_()));
    }
}
