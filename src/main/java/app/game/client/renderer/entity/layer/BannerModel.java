/*
 * Supplies an armor-style layer whose inner and outer models are both flag models, the outer
 * inflated by 1.0 against the inner's 0.5 so it sits around it.
 */
package app.game.client.renderer.entity.layer;

import game.core.client.model.FlagModel;
import game.core.client.render.entity.LivingRenderer;

public class BannerModel extends ArmorLayerBase
{
    public BannerModel(LivingRenderer<?> renderer)
    {
        super(renderer);
    }

    /**
     * Creates the inner and outer layer models.
     */
    @Override
    protected void initArmor()
    {
        this.innerModel = new FlagModel(0.5F, 0.0F, true);
        this.outerModel = new FlagModel(1.0F, 0.0F, true);
    }
}
