// Stand-in for the game's wolf renderer: the wolf model, its tail at the height the wolf holds it,
// with the wild, tame or angry wolf's texture; a tamed wolf's collar over it (WolfCollarLayer).
package game.core.client.render.entity;

import app.game.render.model.ModelQuadruped;
import client.game.entity.passive.TameableMob;
import game.core.util.ResourceLocation;

public class WolfRenderer extends LivingRenderer<TameableMob> {
    private static final ResourceLocation WILD = new ResourceLocation("textures/entity/wolf/wolf.png");
    private static final ResourceLocation TAME = new ResourceLocation("textures/entity/wolf/wolf_tame.png");
    private static final ResourceLocation ANGRY = new ResourceLocation("textures/entity/wolf/wolf_angry.png");

    public WolfRenderer(RenderManager renderManager) {
        super(renderManager, new ModelQuadruped(), 0.5F);
        addLayer(new __i.__s.__o.__j.__r.__iy.WolfCollarLayer(this));
    }

    /** The wolf model takes its tail's angle where the others take their age. */
    @Override
    protected float getAnimationProgress(TameableMob wolf, float partialTicks) {
        return wolf.getTailRotation();
    }

    @Override
    protected ResourceLocation getEntityTexture(TameableMob wolf) {
        return wolf.isTamed() ? TAME : wolf.isAngry() ? ANGRY : WILD;
    }
}
