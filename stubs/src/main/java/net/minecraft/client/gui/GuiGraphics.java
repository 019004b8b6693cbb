// Stand-in for Minecraft's GuiGraphics: its pose stack; plain, it draws nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public PoseStack m_280168_() { return pose; }
    public MultiBufferSource.BufferSource m_280091_() { return bufferSource; }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { }
    public void m_280480_(ItemStack stack, int x, int y) { }
    public void m_280638_(LivingEntity entity, ItemStack stack, int x, int y, int seed) { }
    /**
     * Returns 0 here; Minecraft's returns the x where the drawn text ends.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { return 0; }
}
