// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

public class Style {
    public static final Style EMPTY = new Style(null, false);
    public final ClickEvent clickEvent;
    public final boolean underlined;

    private Style(ClickEvent clickEvent, boolean underlined) {
        this.clickEvent = clickEvent;
        this.underlined = underlined;
    }

    public Style m_131142_(ClickEvent clickEvent) { return new Style(clickEvent, underlined); }
    /**
     * A null here throws on unboxing, where Minecraft's Style keeps null as unset.
     */
    public Style m_131162_(Boolean underlined) { return new Style(clickEvent, underlined); }
}
