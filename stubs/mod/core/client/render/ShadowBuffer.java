// Stand-in: the game's block renderer (BlockRendererDispatcher, its subclass) under the fuse entity renderer's name.
package mod.core.client.render;

import game.core.block.state.BlockState;

public class ShadowBuffer extends app.game.client.render.BlockRenderer {
    /** renderBrightness's other name. */
    public void draw(BlockState state, float brightness) {
        renderBrightness(state, brightness);
    }
}
