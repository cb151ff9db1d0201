// Stand-in for the game's guardian renderer: the first commit's guardian model (CreatureModel) with the
// guardian's texture.
package game.engine.client.render.entity;

import app.engine.client.model.CreatureModel;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.RenderManager;
import game.core.util.ResourceLocation;
import game.engine.entity.monster.Guardian;

public class GuardianRenderer extends LivingRenderer<Guardian> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/guardian.png");

    public GuardianRenderer(RenderManager renderManager) {
        super(renderManager, new CreatureModel(), 0.5F);
    }

    @Override
    protected ResourceLocation getEntityTexture(Guardian entity) {
        // Every guardian gets this one texture; the game's renderer gives elder guardians their
        // own.
        return TEXTURE;
    }
}
