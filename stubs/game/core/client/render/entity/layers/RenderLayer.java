// Stand-in: the game's render layer under the name some files use.
package game.core.client.render.entity.layers;

import game.core.entity.Entity;

public interface RenderLayer<T extends Entity> extends LayerRenderer<T> {
    /** shouldCombineTextures's other name. */
    default boolean combinesTextures() {
        return false;
    }

    @Override
    default boolean shouldCombineTextures() {
        return combinesTextures();
    }
}
