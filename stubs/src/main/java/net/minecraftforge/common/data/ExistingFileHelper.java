// Stand-in for Forge's ExistingFileHelper: plain.
package net.minecraftforge.common.data;

/**
 * Empty here. Forge's helper tracks and checks existing resources.
 */
public class ExistingFileHelper { }
