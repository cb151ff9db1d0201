/*
 * Abstract base for item deserializers that adds nothing of its own; subclasses supply both the
 * deserialization and the type name.
 */
package app.core.model.content.items;

public abstract class AbstractItemDeserializer<T extends Item> implements ItemDeserializer<T> {
}
