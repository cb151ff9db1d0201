// Stand-in for the game's model location: a block's resource name and the variant of its model
// ("stone#normal", "fire#alt=false,flip=true,...").
package game.core.client.render.model;

import game.core.util.ResourceLocation;

public class VariantKey {
    private final String path;
    private final String variant;

    public VariantKey(ResourceLocation location, String variant) {
        this(location.getResourcePath(), variant);
    }

    public VariantKey(String path, String variant) {
        this.path = path;
        this.variant = variant;
    }

    public String getPath() {
        return path;
    }

    public String getVariant() {
        return variant;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VariantKey && ((VariantKey) o).path.equals(path) && ((VariantKey) o).variant.equals(variant);
    }

    @Override
    public int hashCode() {
        return 31 * path.hashCode() + variant.hashCode();
    }

    @Override
    public String toString() {
        return path + "#" + variant;
    }
}
