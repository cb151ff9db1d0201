// Stand-in for the game's metadata section reader: reads one named section of a pack's pack.mcmeta.
package game.engine.client.resources.data;

import app.core.model.content.items.AbstractItemDeserializer;
import game.engine.client.resources.metadata.MetadataSection;

/** A content item reader (getTypeName: the section's name in pack.mcmeta). */
public abstract class MetadataAdapter<T extends MetadataSection> extends AbstractItemDeserializer<T> {
}
