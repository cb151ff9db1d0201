// Stand-in for the game's resource location under the name the dragon's renderer uses.
package core.game.util;

public class ResourcePath extends game.core.util.ResourceLocation {
    public ResourcePath(String path) {
        super(path);
    }
}
