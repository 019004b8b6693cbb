// Stand-in for GeckoLib's GeoArmorRenderer.
package software.bernie.geckolib.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel implements GeoRenderer<T> {
    protected final GeoModel<T> model;

    public GeoArmorRenderer(GeoModel<T> model) { this.model = model; }

    @Override
    public GeoModel<T> getGeoModel() { return model; }

    /**
     * This stub ignores all four arguments, whereas GeckoLib stores the entity, stack, slot and
     * base model for the next render.
     */
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) { }
}
