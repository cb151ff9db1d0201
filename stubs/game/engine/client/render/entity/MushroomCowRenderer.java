// Stand-in for the game's mooshroom renderer: the cow's model with the mooshroom's texture, and the
// mushrooms on its back and head (the first commit's layer FirstPersonHandRenderer).
package game.engine.client.render.entity;

import game.client.render.model.EaredHeadModel;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.RenderManager;
import game.core.util.ResourceLocation;
import game.engine.client.render.entity.layer.FirstPersonHandRenderer;
import game.engine.entity.animal.MushroomCow;

public class MushroomCowRenderer extends LivingRenderer<MushroomCow> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cow/mooshroom.png");

    public MushroomCowRenderer(RenderManager renderManager) {
        super(renderManager, new EaredHeadModel(), 0.7F);
        addLayer(new FirstPersonHandRenderer(this));
    }

    @Override
    protected ResourceLocation getEntityTexture(MushroomCow entity) {
        return TEXTURE;
    }
}
