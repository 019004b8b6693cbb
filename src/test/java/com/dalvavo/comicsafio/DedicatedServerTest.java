/*
 * Loads the mod on the server path and checks the notice a joining player receives. Login sends
 * two chat messages: the second is underlined and opens a link whose URL is also the end of its
 * text. After 18000 ticks the server sends the same two messages again.
 */
package com.dalvavo.comicsafio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;

import org.comicsafio.host.Start;
import org.junit.jupiter.api.Test;

/** The mod as the start loads it on a dedicated server, and its notice to players. */
class DedicatedServerTest {
    /** A player logs in, as the server posts it; what reaches the player's chat is returned. */
    static List<Component> join(MinecraftServer server) {
        // The override captures every message passed to m_213846_, so the returned list keeps
        // filling as the server goes on sending.
        List<Component> chat = new ArrayList<>();
        server.m_6846_().placeNewPlayer(new ServerPlayer(server.overworld, "Alex") {
            @Override public void m_213846_(Component message) { chat.add(message); }
        });
        return chat;
    }

    @Test
    void noticeOnLoginAndEvery18000Ticks() throws Exception {
        // A server load gives no Minecraft client, yet all five items are still registered.
        assertNull(Start.load("server", null).minecraft());
        assertEquals(5, ForgeRegistries.ITEMS.getKeys().size());
        MinecraftServer server = new MinecraftServer();
        List<Component> chat = join(server);
        assertEquals(2, chat.size());
        Style link = chat.get(1).getStyle();
        assertTrue(link.underlined);
        assertEquals(ClickEvent.Action.OPEN_URL, link.clickEvent.action);
        assertTrue(chat.get(1).getString().endsWith(link.clickEvent.value));
        // Ticks 1 to 17999 add nothing; the 18000th tick repeats both messages in their original
        // order.
        for (int t = 1; t < 18000; t++) server.tick();
        assertEquals(2, chat.size());
        server.tick();
        assertEquals(4, chat.size());
        assertEquals(chat.get(0).getString(), chat.get(2).getString());
        assertEquals(chat.get(1).getString(), chat.get(3).getString());
    }
}
