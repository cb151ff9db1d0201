// Stand-in for the game's metadata reader: reads the "language" section of a pack's metadata, and the "pack" section
// (PackMetadata) through its adapter.
package game.engine.client.resources.metadata;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import game.engine.client.resources.data.PackMetadata;
import game.engine.client.resources.data.PackMetadataAdapter;
import game.engine.util.PackDescription;
import game.engine.client.resources.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MetadataSerializer {
    private static final PackMetadataAdapter PACK = new PackMetadataAdapter();
    private final Gson gson = new GsonBuilder().registerTypeAdapter(PackMetadata.class, PACK)
            .registerTypeAdapter(PackDescription.class, new PackDescription.Serializer()).create();

    /** The named section of the metadata, or null where it has none or it is not a known section. */
    public Object parseMetadataSection(String section, JsonObject json) {
        if (PACK.getTypeName().equals(section) && json.has(section)) {
            return gson.fromJson(json.get(section), PackMetadata.class);
        }
        if (!"language".equals(section) || !json.has(section)) {
            return null;
        }
        List<Language> languages = new ArrayList<Language>();
        // No limit on the language code's length and no check for an empty region or name, both of
        // which the game's reader rejects.
        for (Map.Entry<String, com.google.gson.JsonElement> entry : json.getAsJsonObject(section).entrySet()) {
            JsonObject language = entry.getValue().getAsJsonObject();
            languages.add(new Language(entry.getKey(), language.get("region").getAsString(), language.get("name").getAsString(),
                    language.has("bidirectional") && language.get("bidirectional").getAsBoolean()));
        }
        return new LanguageMetadataSection(languages);
    }
}
