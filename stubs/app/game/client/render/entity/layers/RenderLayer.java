// Stand-in: the render layer (LayerRenderer) under the held-block layer's name.
package app.game.client.render.entity.layers;

public interface RenderLayer<T extends game.core.entity.Entity> extends game.core.client.render.entity.layers.LayerRenderer<T> {
}
