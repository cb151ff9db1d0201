// Stand-in: the first commit's two-legged armour layer (WitherArmorModelSetup) under the names that the
// zombie villager's armour layer (BannerModel) sets: innerModel (leggings) and outerModel (the others).
package app.game.client.renderer.entity.layer;

import game.engine.client.model.WitherModel;
import game.engine.client.render.entity.LayerRenderer;
import game.engine.client.render.entity.layers.WitherArmorModelSetup;

public abstract class ArmorLayerBase extends WitherArmorModelSetup {
    protected WitherModel innerModel;
    protected WitherModel outerModel;

    public ArmorLayerBase(LayerRenderer<?> renderer) {
        super(renderer);
        smallModel = innerModel;
        largeModel = outerModel;
    }
}
