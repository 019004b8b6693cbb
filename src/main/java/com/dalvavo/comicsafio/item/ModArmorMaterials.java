package com.dalvavo.comicsafio.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * INFERNAL has vanilla netherite's numbers and is repaired with the infernal ingot.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    INFERNAL;

    // Helmet, chestplate, leggings, boots: the ArmorItem.Type order.
    private static final int[] BASE_DURABILITY = { 11, 16, 15, 13 };
    /**
     * Indexed by type.ordinal() like BASE_DURABILITY; reordering either array or ArmorItem.Type
     * moves values onto other pieces.
     */
    private static final int[] PROTECTION = { 3, 8, 6, 3 };

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Helmet: 11 * 37 = 407; chestplate: 16 * 37 = 592; boots: 13 * 37 = 481.
        return BASE_DURABILITY[type.ordinal()] * 37;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return PROTECTION[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return 15;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11679_;
    }

    @Override
    public Ingredient m_6230_() {
        // Looked up on use: the ingot exists only once the item registry has fired.
        return Ingredient.m_43929_(ModItems.INFERNAL_INGOT.get());
    }

    @Override
    public String m_6082_() {
        return "comicsafio:infernal";
    }

    @Override
    public float m_6651_() {
        return 3.0f;
    }

    @Override
    public float m_6649_() {
        return 0.1f;
    }
}
