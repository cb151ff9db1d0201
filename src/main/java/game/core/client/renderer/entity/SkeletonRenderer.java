/*
 * Draws skeleton entities with a skeleton model, a held-item layer and an armour layer. The
 * skeleton type picks the look: type 1 gets the wither texture and a 1.2 scale, and any other type
 * gets the regular texture at normal size.
 */
package game.core.client.renderer.entity;

import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.RenderManager;

public class SkeletonRenderer extends LivingRenderer<game.core.entity.monster.SkeletonEntity> {
    private static final game.core.util.ResourceLocation skeletonTexture = new game.core.util.ResourceLocation("textures/entity/skeleton/skeleton.png");
    private static final game.core.util.ResourceLocation witherSkeletonTexture = new game.core.util.ResourceLocation("textures/entity/skeleton/wither_skeleton.png");

    public SkeletonRenderer(RenderManager v) {
        super(v, new game.core.client.model.SkeletonModel(), 0.5f);
        addLayer((game.core.client.render.entity.layers.LayerRenderer) new game.core.client.render.entity.layer.HeldItemRenderer(this));
        // initArmor is overridden so that both the leggings and the body armour are drawn with
        // skeleton models, built with 0.5 and 1.0 as the first argument.
        addLayer(new game.core.client.render.entity.layers.LayerBipedArmor(this){
            protected void initArmor() {
                this.modelLeggings = new game.core.client.model.SkeletonModel(0.5F, true);
                this.modelArmor = new game.core.client.model.SkeletonModel(1.0F, true);
            }
        });
    }

    @Override
    protected void preRenderCallback(game.core.entity.monster.SkeletonEntity v, float v1) {
        // Wither skeletons are drawn larger
        if (v.getSkeletonType() == 1) {
            // Scales all three axes by the same amount, so the proportions stay the same.
            game.core.client.render.GlState.scale(1.2F, 1.2F, 1.2F);
        }
    }

    @Override
    public void applyItemTransform() {
        // Every held item gets this same fixed offset, whatever the skeleton type.
        game.core.client.render.GlState.translate(0.09375F, 0.1875F, 0.0F);
    }

    @Override
    protected game.core.util.ResourceLocation getEntityTexture(game.core.entity.monster.SkeletonEntity v) {
        // Only type 1 uses the wither texture. Every other value, including 0, falls back to the
        // regular skeleton texture.
        return v.getSkeletonType() == 1 ? witherSkeletonTexture : skeletonTexture;
    }
}
