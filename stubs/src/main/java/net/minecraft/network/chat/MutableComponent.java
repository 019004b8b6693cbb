// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    private final String text;
    private Style style = Style.EMPTY;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130938_(UnaryOperator<Style> change) {
        this.style = change.apply(this.style);
        return this;
    }

    @Override public String getString() { return text; }
    @Override public Style getStyle() { return style; }
}
