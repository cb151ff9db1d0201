// Stand-in: a texture's resource location under the skull renderer's name.
package game.main.util;

public class TextureLocation extends game.core.util.ResourceLocation {
    public TextureLocation(String path) {
        super(path);
    }
}
