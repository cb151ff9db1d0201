/*
 * Converts pack metadata between its JSON form and a PackMetadata object, and names the section it
 * handles "pack". Reading requires a description and takes pack_format as an int. Writing emits
 * the same two keys back, handing the description to the Gson context.
 */
package game.engine.client.resources.data;

import game.engine.util.JsonHelper;
import game.engine.util.PackDescription;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PackMetadataAdapter extends MetadataAdapter<PackMetadata> implements JsonSerializer<PackMetadata> {
    @Override
    public PackMetadata deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson throws IllegalStateException here if the element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();
        PackDescription description = context.deserialize(jsonObject.get("description"), PackDescription.class);

        // A null description, such as from an absent key, is rejected before pack_format is read,
        // so that error is reported first.
        if (description == null) {
            throw new JsonParseException("Invalid/missing description!");
        } else {
            int packFormat = JsonHelper.getInt(jsonObject, "pack_format");
            return new PackMetadata(description, packFormat);
        }
    }

    @Override
    public JsonElement serialize(PackMetadata packMeta, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pack_format", packMeta.getPackFormat());
        // The context serializes the description so that any adapter registered for its type is
        // applied.
        jsonObject.add("description", context.serialize(packMeta.getDescription()));
        return jsonObject;
    }

    @Override
    public String getTypeName() {
        return "pack";
    }
}
