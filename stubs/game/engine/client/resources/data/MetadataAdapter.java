// Stand-in for the game's metadata section reader: reads one named section of a pack's pack.mcmeta.
package game.engine.client.resources.data;

import com.google.gson.JsonDeserializer;

public abstract class MetadataAdapter<T> implements JsonDeserializer<T> {
    /** The section's name in pack.mcmeta. */
    public abstract String getTypeName();
}
