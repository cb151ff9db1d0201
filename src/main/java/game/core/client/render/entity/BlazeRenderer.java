/*
 * Renders every Blaze with a ModelMultiLeg model and a single shared texture, which
 * getEntityTexture returns no matter the entity's state.
 */
package game.core.client.render.entity;

public class BlazeRenderer extends LivingRenderer<game.core.entity.monster.Blaze>
{
    private static final game.core.util.ResourceLocation BLAZE_TEXTURE = new game.core.util.ResourceLocation("textures/entity/blaze.png");

    public BlazeRenderer(RenderManager renderManager)
    {
        super(renderManager, new game.client.render.model.ModelMultiLeg(), 0.5F);
    }

    @Override
    protected game.core.util.ResourceLocation getEntityTexture(game.core.entity.monster.Blaze entity)
    {
        return BLAZE_TEXTURE;
    }
}
