// Stand-in for the game's resource name: a path under the game's assets.
package game.core.util;

public class ResourceLocation {
    private final String path;

    /** From "domain:path" or a plain path (the domain is not kept: every resource is the game's). */
    public ResourceLocation(String spec) {
        this.path = toParts(spec)[1];
    }

    /** From the parts that toParts gives: the domain (not kept) and the path. */
    protected ResourceLocation(int unused, String... parts) {
        this.path = parts[1];
    }

    /** "domain:path" split into the domain ("minecraft" where none is given) and the path. */
    protected static String[] toParts(String spec) {
        int colon = spec.indexOf(':');
        return colon < 0 ? new String[] {"minecraft", spec} : new String[] {spec.substring(0, colon), spec.substring(colon + 1)};
    }

    public String getResourcePath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        // The domain is dropped, so "a:x" equals "b:x" here, unlike the game's class, which
        // compares domain and path.
        return o instanceof ResourceLocation && ((ResourceLocation) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
