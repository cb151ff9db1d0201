// Stand-in for the game's block renderer (BlockRendererDispatcher) drawing a single block held or shown
// outside the world: the block's item cube (the item renderer's) at a brightness.
package app.game.client.render;

import client.game.item.ItemStack;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.client.render.entity.ItemStackRenderer;

public class BlockRenderer {
    public void renderBrightness(BlockState state, float brightness) {
        // The item's model is drawn here, while the game's block renderer draws the block's own
        // model at the brightness.
        ItemStack stack = new ItemStack(state.getBlock());
        ItemStackRenderer items = GameClient.getInstance().getItemRenderer();
        GlState.color(brightness, brightness, brightness, 1.0F);
        items.renderItem(stack, items.getItemModel(stack));
    }

    /** renderBrightness's other names (the mooshroom's mushroom layer, the golem's flower layer). */
    public void renderBlockBrightness(BlockState state, float brightness) {
        renderBrightness(state, brightness);
    }

    public void renderBlock(BlockState state, float brightness) {
        renderBrightness(state, brightness);
    }
}
