// Stand-in for Minecraft's Item, with Forge's client-extension hook.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    /**
     * Properties are ignored; Minecraft's Item takes rarity and stack size from them.
     */
    public Item(Properties properties) { }

    @Override
    public Item m_5456_() { return this; }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) { }

    public static class Properties {
        public Properties m_41497_(Rarity rarity) { return this; }
    }
}
