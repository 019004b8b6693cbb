/*
 * An armour item whose look comes from GeckoLib instead of the vanilla armour model.
 * initializeClient registers one client extension; when it is first asked for an armour model it
 * builds an InfernalArmorRenderer. On every request it prepares that renderer with the wearer,
 * stack, slot and vanilla model before returning it, so one renderer serves every wearer of this
 * item. The animatable cache is made with the item and handed to GeckoLib, and no animation
 * controllers are registered.
 */
package com.dalvavo.comicsafio.item.custom;

import com.dalvavo.comicsafio.item.client.InfernalArmorRenderer;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Armour piece drawn by GeckoLib: the client extension hands out an InfernalArmorRenderer as the
 * armour model.
 */
public class InfernalArmorItem extends ArmorItem implements GeoItem {
    /**
     * Built once per item instance and returned by getAnimatableInstanceCache, so GeckoLib keeps
     * its per-item animation state here.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public InfernalArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Created on first use, so the renderer is never built on a dedicated server.
            private InfernalArmorRenderer renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (this.renderer == null)
                    this.renderer = new InfernalArmorRenderer();
                // Runs on every call because one renderer serves each wearer, stack and slot
                // passed to this extension.
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }

    /**
     * The registrar is left empty, so the armour gets no animation controllers.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) { }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
