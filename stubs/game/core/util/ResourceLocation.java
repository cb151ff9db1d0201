// Stand-in for the game's resource name: a namespace ("minecraft" when none is given) and a path.
package game.core.util;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String name) {
        int colon = name.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : name.substring(0, colon);
        this.path = colon < 0 ? name : name.substring(colon + 1);
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && ((ResourceLocation) o).namespace.equals(namespace) && ((ResourceLocation) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
