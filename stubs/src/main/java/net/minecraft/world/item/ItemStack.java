// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    public int popTime;

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item getItem() { return item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return count; }
    public int m_41612_() { return popTime; }
    /**
     * Gives the registry key text, not the custom or translated name Minecraft gives.
     */
    public Component m_41786_() { return Component.m_237113_(String.valueOf(ForgeRegistries.ITEMS.getKey(item))); }
}
