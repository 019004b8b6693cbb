// Stand-in for Mojang's VertexConsumer: plain.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer { }
