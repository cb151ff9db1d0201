// Stand-in: the render layer (LayerRenderer) under the wolf collar layer's name, for any entity.
package __i.__s.__o.__j.__r.__iy;

public interface LayerRenderer extends game.core.client.render.entity.layers.LayerRenderer<game.core.entity.Entity> {
}
