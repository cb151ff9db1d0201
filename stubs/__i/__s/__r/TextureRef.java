// Stand-in: a texture's resource location under the ender chest renderer's name.
package __i.__s.__r;

public class TextureRef extends game.core.util.ResourceLocation {
    public TextureRef(String path) {
        super(path);
    }
}
