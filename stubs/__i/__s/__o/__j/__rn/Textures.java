// Stand-in: the texture names under the fireball renderer's names: SPIDER_EYES is the sheet that the items' sprites
// are on (the item renderer draws with it bound), the one whose sprite the fireball draws.
package __i.__s.__o.__j.__rn;

import __i.__s.__r.ResourceLocation;

public class Textures {
    public static final ResourceLocation SPIDER_EYES = new ResourceLocation(game.core.client.render.texture.TextureAtlas.BLOCKS_TEXTURE.getResourcePath());
}
