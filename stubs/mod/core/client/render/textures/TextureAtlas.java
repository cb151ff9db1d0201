// Stand-in: the block atlas's name under the fuse entity renderer's name.
package mod.core.client.render.textures;

import core.game.util.ResourcePath;

public class TextureAtlas {
    public static final ResourcePath BLOCKS = new ResourcePath(game.core.client.render.texture.TextureAtlas.BLOCKS_TEXTURE.getResourcePath());
}
