// Stand-in for Minecraft's Gui as Forge draws it: RenderGuiEvent.Pre, then the hotbar.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;

public class Gui {
    protected int f_92977_;
    protected int f_92978_;
    protected final Minecraft f_92986_;

    public Gui(Minecraft minecraft) { this.f_92986_ = minecraft; }

    protected Player m_93092_() { return f_92986_.m_91288_() instanceof Player player ? player : null; }

    public void render(GuiGraphics guiGraphics, float partialTick) {
        this.f_92977_ = f_92986_.window.m_85445_();
        this.f_92978_ = f_92986_.window.m_85446_();
        if (MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(f_92986_.window, guiGraphics, partialTick))) return;
        // Only the hotbar follows here; the real screen also draws health, chat and other
        // overlays.
        renderHotbar(partialTick, guiGraphics);
    }

    private void renderHotbar(float partialTick, GuiGraphics guiGraphics) {
        guiGraphics.m_280163_(new ResourceLocation("textures/gui/widgets.png"), f_92977_ / 2 - 91, f_92978_ - 22, 0, 0, 182, 22, 256, 256);
    }
}
