// Stand-in: the game's resource name under the cave spider renderer's name; one class, game.core.util.ResourceLocation.
package __i.__s.__r;

public class ResourceLocation extends game.core.util.ResourceLocation {
    public ResourceLocation(String path) {
        super(path);
    }
}
