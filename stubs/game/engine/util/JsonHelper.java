// Stand-in for the game's JSON helpers: a member read as a number, with an error naming it where it is missing or not one.
package game.engine.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public class JsonHelper {
    public static int getInt(JsonObject json, String name) {
        // A member that is there but not a number is also reported as missing, unlike the game's
        // helper.
        if (!json.has(name) || !json.get(name).isJsonPrimitive() || !json.getAsJsonPrimitive(name).isNumber()) {
            throw new JsonParseException("Missing " + name + ", expected to find an int");
        }
        return json.get(name).getAsInt();
    }
}
