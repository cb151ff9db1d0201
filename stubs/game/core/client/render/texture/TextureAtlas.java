// Stand-in for the game's texture atlas: the name of the sheet that blocks and items are drawn from.
package game.core.client.render.texture;

import game.core.util.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation BLOCKS_TEXTURE = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation BLOCKS = BLOCKS_TEXTURE;
}
