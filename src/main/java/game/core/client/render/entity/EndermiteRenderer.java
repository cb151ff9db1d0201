/*
 * Renders every Endermite with its own model and one shared texture, and replaces the inherited
 * death rotation with a fixed value.
 */
package game.core.client.render.entity;

import game.core.util.ResourceLocation;

public class EndermiteRenderer extends LivingRenderer<game.core.entity.monster.Endermite>
{
    private static final game.core.util.ResourceLocation ENDERMITE_TEXTURE = new game.core.util.ResourceLocation("textures/entity/endermite.png");

    public EndermiteRenderer(RenderManager renderManager)
    {
        super(renderManager, new game.core.client.model.ModelEndermite(), 0.3F);
    }

    @Override
    protected float getDeathMaxRotation(game.core.entity.monster.Endermite entity)
    {
        // A constant 180 degrees, a half turn, returned for every Endermite.
        return 180.0F;
    }

    @Override
    protected ResourceLocation getEntityTexture(game.core.entity.monster.Endermite entity)
    {
        return ENDERMITE_TEXTURE;
    }
}
