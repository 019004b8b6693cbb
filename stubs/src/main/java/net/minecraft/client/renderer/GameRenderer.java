// Stand-in for Minecraft's GameRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;

import org.joml.Matrix4f;

public class GameRenderer {
    private boolean f_109076_;
    final Minecraft f_109059_;
    private final LightTexture f_109074_ = new LightTexture();
    public final ItemInHandRenderer f_109055_;
    private final RenderBuffers f_109064_ = new RenderBuffers();

    public GameRenderer(Minecraft minecraft, ItemInHandRenderer itemInHandRenderer) {
        this.f_109059_ = minecraft;
        this.f_109055_ = itemInHandRenderer;
    }

    public static Object m_172817_() { return null; }

    public void renderItemInHand(PoseStack poseStack, Camera camera, float partialTick) { }

    public void m_252879_(Matrix4f projection) { }
    /**
     * Always 70 here; Minecraft's follows the FOV setting.
     */
    protected double m_109141_(Camera camera, float partialTick, boolean useFovSetting) { return 70.0D; }
    /**
     * Identity here, not a perspective projection from the FOV.
     */
    public Matrix4f m_253088_(double fov) { return new Matrix4f(); }
    protected void m_109117_(PoseStack poseStack, float partialTick) { }
    protected void m_109138_(PoseStack poseStack, float partialTick) { }
}
