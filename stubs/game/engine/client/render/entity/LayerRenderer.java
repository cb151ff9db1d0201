// Stand-in: the living-entity renderer (LivingRenderer implements it) under the armour layer's name: the
// renderer whose model and texture binding a layer uses.
package game.engine.client.render.entity;

import game.client.render.model.ModelBase;
import game.core.util.ResourceLocation;

public interface LayerRenderer<T> {
    ModelBase getMainModel();

    void bindTexture(ResourceLocation location);
}
