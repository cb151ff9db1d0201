// Stand-in: the game's render layer under the name some files use.
package game.core.client.render.entity.layer;

import game.core.client.render.entity.layers.LayerRenderer;
import game.core.entity.Entity;

public interface EntityLayer<T extends Entity> extends LayerRenderer<T> {
}
