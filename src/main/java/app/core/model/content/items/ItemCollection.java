/*
 * Item that wraps a collection of item values and returns it directly, so callers share that same
 * collection.
 */
package app.core.model.content.items;

import app.core.model.content.ItemValue;

import java.util.Collection;

public class ItemCollection implements Item {
    private final Collection<ItemValue> values;

    public ItemCollection(Collection<ItemValue> values) {
        this.values = values;
    }

    public Collection<ItemValue> getValues() {
        return values;
    }
}
