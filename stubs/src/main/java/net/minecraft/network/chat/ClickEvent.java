// Stand-in for Minecraft's ClickEvent.
package net.minecraft.network.chat;

public class ClickEvent {
    public final Action action;
    public final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    /**
     * Only one action exists here, unlike Minecraft's.
     */
    public enum Action { OPEN_URL }
}
