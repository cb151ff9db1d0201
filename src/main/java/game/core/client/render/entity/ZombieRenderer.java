/*
 * Draws zombies with a caller-supplied model whose size is set by one scale factor. That factor is
 * multiplied into the shadow size when the renderer is built, and it is applied again on each draw
 * through scaleEntity. Held items and armor are drawn as layers that use zombie models.
 */
package game.core.client.render.entity;

public class ZombieRenderer
    extends LivingRenderer<game.base.entity.monster.ZombieMob>
{
    private static final game.core.util.ResourceLocation TEXTURE = new game.core.util.ResourceLocation("textures/entity/zombie/zombie.png");
    /**
     * Set once in the constructor; scaleEntity applies it uniformly on all three axes.
     */
    private float scale;
    
    public ZombieRenderer(RenderManager renderManager, game.client.render.model.ModelBase model, float shadowSize, float scaleFactor)
    {
        // Multiplies the shadow so it grows with the body, e.g. shadowSize 0.5 with scaleFactor
        // 2.0 gives a 1.0 shadow.
        super(renderManager, model, shadowSize * scaleFactor);
        scale = scaleFactor;
        addLayer((game.core.client.render.entity.layers.LayerRenderer) new game.core.client.render.entity.layer.HeldItemRenderer(this));
        addLayer(new game.core.client.render.entity.layers.LayerBipedArmor(this)
        {
          protected void initArmor() {
            modelLeggings = new game.core.client.model.ZombieModel(0.5F, true);
            modelArmor = new game.core.client.model.ZombieModel(1.0F, true);
          }
        });
    }
    
    @Override
    public void transformModel()
    {
        // Uses the same offset for every zombie, whatever the entity or scale factor.
        game.core.client.render.GlStateManager.translate(0.0F, 0.1875F, 0.0F);
    }
    
    @Override
    protected void scaleEntity(game.base.entity.monster.ZombieMob entity, float partialTicks)
    {
        game.core.client.render.GlStateManager.scale(scale, scale, scale);
    }
    
    @Override
    protected game.core.util.ResourceLocation getEntityTexture(game.base.entity.monster.ZombieMob entity)
    {
        return TEXTURE;
    }
}
