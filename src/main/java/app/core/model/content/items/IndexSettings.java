/*
 * Immutable-field item carrying two flags and a list of integer indices, with the list exposed
 * read-only.
 */
package app.core.model.content.items;

import java.util.Collections;
import java.util.List;

public class IndexSettings implements Item {
    private final boolean enabled;
    private final boolean visible;
    private final List<Integer> indices;

    public IndexSettings(boolean enabled, boolean visible, List<Integer> indices) {
        this.enabled = enabled;
        this.visible = visible;
        this.indices = indices;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public List<Integer> getIndices() {
        // Wraps the stored list in a read-only view on each call, so callers can read it but
        // cannot modify it through this getter.
        return Collections.unmodifiableList(indices);
    }
}
