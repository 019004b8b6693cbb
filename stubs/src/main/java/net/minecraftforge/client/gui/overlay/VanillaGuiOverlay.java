// Stand-in for Forge's VanillaGuiOverlay.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    PLAYER_HEALTH, ARMOR_LEVEL, FOOD_LEVEL, AIR_LEVEL, MOUNT_HEALTH, EXPERIENCE_BAR, ITEM_NAME, HOTBAR;

    /**
     * These are bare lower-case ids. Forge's are ResourceLocations in the minecraft namespace.
     */
    private final NamedGuiOverlay type = new NamedGuiOverlay(name().toLowerCase());

    public NamedGuiOverlay type() { return type; }
}
