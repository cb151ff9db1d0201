// Stand-in for the game's iron golem renderer under the first commit's flower layer's name: the golem
// model (BipedModel) with its texture, and the flower it holds out (the first commit's BannerLayer).
package app.game.client.renderer.entity;

import app.game.client.model.BipedModel;
import app.game.client.renderer.entity.layer.BannerLayer;
import app.game.entity.player.PlayerEntity;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.RenderManager;
import game.core.util.ResourceLocation;

public class PlayerRenderer extends LivingRenderer<PlayerEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/iron_golem.png");

    public PlayerRenderer(RenderManager renderManager) {
        super(renderManager, new BipedModel(), 0.5F);
        addLayer(new BannerLayer(this));
    }

    @Override
    protected ResourceLocation getEntityTexture(PlayerEntity entity) {
        return TEXTURE;
    }
}
