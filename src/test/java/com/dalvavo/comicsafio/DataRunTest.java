/*
 * Runs the data generator into a temporary directory and checks each of the five item models. Each
 * model must have item/generated as its parent and the item's own texture as layer0.
 */
package com.dalvavo.comicsafio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.comicsafio.host.Start;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The data run, as the start runs it; its output is committed under src/generated/resources. */
class DataRunTest {
    @Test
    void dataRunWritesTheFiveItemModels(@TempDir Path out) throws Exception {
        Start.load("data", out);
        for (String name : List.of("infernal_ingot", "infernal_boots", "infernal_leggings", "infernal_chestplate", "infernal_helmet")) {
            String model = Files.readString(out.resolve("assets/comicsafio/models/item/" + name + ".json"));
            assertTrue(model.contains("\"parent\": \"minecraft:item/generated\"") && model.contains("\"layer0\": \"comicsafio:item/" + name + "\""));
            // The output must also match the committed copy under src/generated/resources exactly,
            // so changing a model means regenerating those files.
            assertEquals(Files.readString(Path.of("src/generated/resources/assets/comicsafio/models/item/" + name + ".json")), model);
        }
    }
}
