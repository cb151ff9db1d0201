// Stand-in for the game's cow renderer: the cow model (a four-legged animal with horns and udder)
// with the cow's texture.
package game.core.client.render.entity;

import client.game.entity.animal.Animal;
import game.client.render.model.EaredHeadModel;
import game.core.util.ResourceLocation;

public class CowRenderer extends LivingRenderer<Animal> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cow/cow.png");

    public CowRenderer(RenderManager renderManager) {
        super(renderManager, new EaredHeadModel(), 0.7F);
    }

    @Override
    protected ResourceLocation getEntityTexture(Animal entity) {
        return TEXTURE;
    }
}
