// Stand-in: the living-entity renderer under the wither armour layer's name (the wither renderer is one).
package game.engine.client.render.entity;

import game.client.render.model.ModelBase;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.RenderManager;
import game.core.entity.LivingEntity;

public class ArmorRenderer<T extends LivingEntity> extends LivingRenderer<T> {
    public ArmorRenderer(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }
}
