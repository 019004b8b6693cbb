// Stand-in for Minecraft's Camera: plain.
package net.minecraft.client;

public class Camera { }
