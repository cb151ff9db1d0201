// Stand-in for the game's zombie renderer in its villager form: a zombie in villager form is drawn with
// the zombie-villager model (FlagModel) and its texture, its armour by the first commit's BannerModel layer.
package game.core.client.render.entity;

import app.game.client.renderer.entity.layer.BannerModel;
import game.base.entity.monster.ZombieMob;
import game.core.client.model.FlagModel;
import game.core.util.ResourceLocation;

public class ZombieVillagerRenderer extends LivingRenderer<ZombieMob> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/zombie/zombie_villager.png");

    public ZombieVillagerRenderer(RenderManager renderManager) {
        super(renderManager, new FlagModel(0.0F, 0.0F, false), 0.5F);
        addLayer(new BannerModel(this));
    }

    @Override
    protected ResourceLocation getEntityTexture(ZombieMob entity) {
        return TEXTURE;
    }
}
