// Stand-in for Minecraft's EntityModelSet: plain.
package net.minecraft.client.model.geom;

public class EntityModelSet { }
