// Stand-in: the block atlas's name under the held-block layer's name.
package app.game.client.render.texture;

import game.core.util.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation BLOCKS_LOCATION = game.core.client.render.texture.TextureAtlas.BLOCKS_TEXTURE;
}
