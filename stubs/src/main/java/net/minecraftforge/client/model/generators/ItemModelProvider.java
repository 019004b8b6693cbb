// Stand-in for Forge's ItemModelProvider: writes assets/<modid>/models/item/<name>.json.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, ItemModelBuilder> models = new LinkedHashMap<>();

    /**
     * The file helper is ignored; Forge uses it to check that parent models and textures exist.
     */
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        ItemModelBuilder builder = new ItemModelBuilder(parent);
        models.put(name, builder);
        return builder;
    }

    @Override
    public void run() throws IOException {
        models.clear();
        registerModels();
        Path folder = output.getOutputFolder().resolve("assets/" + modid + "/models/item");
        Files.createDirectories(folder);
        for (Map.Entry<String, ItemModelBuilder> model : models.entrySet()) {
            Files.writeString(folder.resolve(model.getKey() + ".json"), model.getValue().toJson());
        }
    }
}
