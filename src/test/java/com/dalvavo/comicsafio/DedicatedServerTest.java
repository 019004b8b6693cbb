package com.dalvavo.comicsafio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.comicsafio.host.Start;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the start loads it on a dedicated server. */
class DedicatedServerTest {
    static Start.Loaded loaded;

    @BeforeAll
    static void load() throws Exception {
        loaded = Start.load("server", null);
    }

    @Test
    void loadsOnADedicatedServerWithoutAClient() {
        assertNull(loaded.minecraft());
        assertEquals(5, ForgeRegistries.ITEMS.getKeys().size());
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("comicsafio", "spaceship")));
        assertEquals(4, loaded.tabs().values().stream().mapToInt(List::size).sum());
    }
}
