// Stand-in for the game's metadata reader: reads the "language" section of a pack's metadata.
package game.engine.client.resources.metadata;

import com.google.gson.JsonObject;
import game.engine.client.resources.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MetadataSerializer {
    /** The named section of the metadata, or null where it has none or it is not a known section. */
    public Object parseMetadataSection(String section, JsonObject json) {
        if (!"language".equals(section) || !json.has(section)) {
            return null;
        }
        List<Language> languages = new ArrayList<Language>();
        for (Map.Entry<String, com.google.gson.JsonElement> entry : json.getAsJsonObject(section).entrySet()) {
            JsonObject language = entry.getValue().getAsJsonObject();
            languages.add(new Language(entry.getKey(), language.get("region").getAsString(), language.get("name").getAsString(),
                    language.has("bidirectional") && language.get("bidirectional").getAsBoolean()));
        }
        return new LanguageMetadataSection(languages);
    }
}
