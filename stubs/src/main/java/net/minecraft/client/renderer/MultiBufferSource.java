// Stand-in for Minecraft's MultiBufferSource: plain.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        /**
         * Each call gives a new consumer that stores nothing.
         */
        @Override
        public VertexConsumer m_6299_(RenderType renderType) { return new VertexConsumer() { }; }
    }
}
