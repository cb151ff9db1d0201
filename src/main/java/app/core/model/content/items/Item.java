/*
 * Marker type shared by every content item class, with no methods of its own.
 */
package app.core.model.content.items;

public interface Item {
}
