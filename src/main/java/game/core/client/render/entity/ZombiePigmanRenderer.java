/*
 * Draws the zombie pigman with a zombie model and a 0.5 shadow size, plus a held-item layer and an
 * armor layer; the same texture is returned for every entity.
 */
package game.core.client.render.entity;

public class ZombiePigmanRenderer
    extends LivingRenderer<game.core.entity.monster.ZombiePigman>
{
    private static final game.core.util.ResourceLocation TEXTURE = new game.core.util.ResourceLocation("textures/entity/zombie_pigman.png");
    
    public ZombiePigmanRenderer(RenderManager renderManager)
    {
        super(renderManager, new game.core.client.model.ZombieModel(), 0.5F);
        addLayer((game.core.client.render.entity.layers.LayerRenderer) new game.core.client.render.entity.layer.HeldItemRenderer(this));
        addLayer(new game.core.client.render.entity.layers.LayerBipedArmor(this)
        {
          // Replaces the armor layer's models with zombie models, inflated by 0.5 for leggings and
          // 1.0 for the outer armor.
          protected void initArmor() {
            modelLeggings = new game.core.client.model.ZombieModel(0.5F, true);
            modelArmor = new game.core.client.model.ZombieModel(1.0F, true);
          }
        });
    }
    
    @Override
    protected game.core.util.ResourceLocation getEntityTexture(game.core.entity.monster.ZombiePigman entity)
    {
        return TEXTURE;
    }
}
