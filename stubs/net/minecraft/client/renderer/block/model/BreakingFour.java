// Stand-in for the game's retextured quad: a quad's corners textured from another sprite (the breaking overlay).
package net.minecraft.client.renderer.block.model;

import game.core.client.renderer.texture.Sprite;

public class BreakingFour extends BakedQuad {
    public BreakingFour(BakedQuad quad, Sprite texture) {
        super(retexture(quad.getVertexData(), quad.getFace(), texture), quad.getFace(), texture);
    }
}
