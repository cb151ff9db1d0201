// Stand-in: the render layer (LayerRenderer) under the wither armour layer's name.
package game.engine.client.render.entity.layers;

public interface RenderLayer<T extends game.core.entity.Entity> extends game.core.client.render.entity.layers.LayerRenderer<T> {
}
