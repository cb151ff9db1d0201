// Stand-in: the first commit's two-legged armour layer (WitherArmorModelSetup) under the name and the
// model fields (modelLeggings, modelArmor) that the zombie, pigman and skeleton renderers' own
// initArmor sets.
package game.core.client.render.entity.layers;

import game.core.client.render.entity.LivingRenderer;
import game.engine.client.model.WitherModel;
import game.engine.client.render.entity.layers.WitherArmorModelSetup;

public abstract class LayerBipedArmor extends WitherArmorModelSetup {
    protected WitherModel modelLeggings;
    protected WitherModel modelArmor;

    public LayerBipedArmor(LivingRenderer<?> renderer) {
        super(renderer);
        smallModel = modelLeggings;
        largeModel = modelArmor;
    }

    @Override
    protected abstract void initArmor();
}
