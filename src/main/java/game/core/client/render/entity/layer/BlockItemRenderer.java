/*
 * Draws a second model over a visible mob, copying the parent renderer's current model state first
 * so the extra model takes the same pose, with normalize and alpha blending switched on only
 * around that draw.
 */
package game.core.client.render.entity.layer;

import game.client.render.model.ModelBase;
import game.core.client.model.InnerModel;
import game.core.client.render.GlState;
import game.core.client.render.entity.LivingRenderer;
import game.core.entity.Mob;
import org.lwjgl.opengl.GL11;

public class BlockItemRenderer implements EntityLayer<Mob>
{
    private final LivingRenderer<?> renderer;
    private final ModelBase renderState = new InnerModel(0);

    public BlockItemRenderer(LivingRenderer<?> target)
    {
        this.renderer = target;
    }

    @Override
    public void renderLayer(Mob entity, float x, float y, float z, float u, float v, float w, float t)
    {
        // Invisible mobs skip the whole block, so each enable call here is always paired with its
        // disable.
        if (!entity.isInvisible())
        {
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlState.enableNormalize();
            GlState.enableBlend();
            // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
            GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            // Copying before rendering keeps the overlay in step with the parent model's
            // attributes for this frame.
            this.renderState.copyAttributesFrom(this.renderer.getModel());
            this.renderState.render(entity, x, y, u, v, w, t);
            GlState.disableBlend();
            GlState.disableNormalize();
        }
    }

    @Override
    public boolean shouldCombineTextures()
    {
        return true;
    }
}
