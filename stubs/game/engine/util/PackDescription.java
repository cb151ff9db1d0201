// Stand-in for the game's text of a pack's description (a JSON string in pack.mcmeta), with its reader and writer.
package game.engine.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PackDescription extends app.core.shared.ItemInfo {
    private final String text;

    public PackDescription(String text) {
        this.text = text;
    }

    public String getFormattedText() {
        return text;
    }

    public static class Serializer implements JsonDeserializer<PackDescription>, JsonSerializer<PackDescription> {
        @Override
        public PackDescription deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // This reads only a plain string; the game's text reader also takes an object or array
            // of formatted text.
            return json.isJsonNull() ? null : new PackDescription(json.getAsString());
        }

        @Override
        public JsonElement serialize(PackDescription description, Type type, JsonSerializationContext context) {
            return new JsonPrimitive(description.text);
        }
    }
}
