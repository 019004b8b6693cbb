/*
 * Declares the stack-count drawing hook that GuiMixin implements for its spaceship hotbar.
 */
package com.dalvavo.comicsafio.interfaces;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public interface IGuiRenderer {
    void comicsafiomod$renderItemCount(GuiGraphics guiGraphics, ItemStack itemStack, int x, int y);
}
