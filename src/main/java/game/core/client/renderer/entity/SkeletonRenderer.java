package game.core.client.renderer.entity;

public class SkeletonRenderer extends BipedMobRenderer<game.core.entity.monster.SkeletonEntity> {
    private static final game.core.resources.TextureLocation skeletonTexture = new game.core.resources.TextureLocation("textures/entity/skeleton/skeleton.png");
    private static final game.core.resources.TextureLocation witherSkeletonTexture = new game.core.resources.TextureLocation("textures/entity/skeleton/wither_skeleton.png");

    public SkeletonRenderer(EntityRenderManager v) {
        super(v, new game.core.client.model.SkeletonModel(), 0.5f);
        addLayer((game.core.client.renderer.entity.layers.RenderLayer) new game.core.client.renderer.entity.layers.HeldItemLayer(this));
        addLayer(new game.core.client.renderer.entity.layers.BipedArmorLayer(this){
            protected void initArmor() {
                // Leggings are inflated less (0.5) than the outer armor (1.0), so the outer armor
                // sits outside them.
                this.leggingsModel = new game.core.client.model.SkeletonModel(0.5F, true);
                this.armorModel = new game.core.client.model.SkeletonModel(1.0F, true);
            }
        });
    }

    @Override
    protected void preRenderCallback(game.core.entity.monster.SkeletonEntity v, float v1) {
        // Wither skeletons are drawn larger
        if (v.getSkeletonType() == 1) {
            game.core.client.renderer.RenderState.scale(1.2F, 1.2F, 1.2F);
        }
    }

    @Override
    public void applyItemTransform() {
        // The offsets equal 1.5/16 and 3/16 on x and y.
        game.core.client.renderer.RenderState.translate(0.09375F, 0.1875F, 0.0F);
    }

    @Override
    protected game.core.resources.TextureLocation getEntityTexture(game.core.entity.monster.SkeletonEntity v) {
        // Type 1 is the only value that picks the wither texture; any other type falls back to the
        // plain skeleton texture. The scale check above uses the same test, so keep the two in
        // step.
        return v.getSkeletonType() == 1 ? witherSkeletonTexture : skeletonTexture;
    }
}
