/*
 * Gson deserializer for one Item subtype that also reports the type name it handles.
 */
package app.core.model.content.items;

import com.google.gson.JsonDeserializer;

public interface ItemDeserializer<T extends Item> extends JsonDeserializer<T> {
    String getTypeName();
}
