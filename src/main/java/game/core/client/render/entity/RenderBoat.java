/*
 * Draws a boat entity each frame by pushing a matrix, placing and turning it to the entity's
 * position and yaw, tilting it while a recent hit wears off, binding the shared boat texture and
 * drawing the model. It then restores the matrix and hands off to the base renderer.
 */
package game.core.client.render.entity;

public class RenderBoat extends Render<game.engine.entity.vehicle.EntityBoat>
{
    /** texture of the boat */
    private static final game.core.util.ResourceLocation boatTextures = new game.core.util.ResourceLocation(
            "textures/entity/boat.png");

    /** instance of ModelBoat for rendering */
    protected game.client.render.model.ModelBase boatModel = new game.core.client.model.ModelBoat();

    public RenderBoat(RenderManager renderManager)
    {
        super(renderManager);
        this.shadowSize = 0.5F;
    }

    /**
     * Renders the desired {@code T} type Entity.
     */
    @Override
    public void doRender(game.engine.entity.vehicle.EntityBoat entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        game.core.client.render.GlStateManager.pushMatrix();
        // The model is drawn a quarter unit above the entity's position and turned by 180 minus
        // yaw.
        game.core.client.render.GlStateManager.translate((float)x, (float)y + 0.25F, (float)z);
        game.core.client.render.GlStateManager.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
        // Subtracting partialTicks smooths both counters between ticks; damage is clamped at zero
        // so the tilt cannot flip sign.
        float hurtTime = entity.getTimeSinceHit() - partialTicks;
        float damage = entity.getDamageTaken() - partialTicks;

        if (damage < 0.0F)
        {
            damage = 0.0F;
        }

        // wobble the boat while it is recovering from a hit
        if (hurtTime > 0.0F)
        {
            // The tilt swings with the sine and shrinks to zero as hurt time runs out; forward
            // direction picks the side.
            game.core.client.render.GlStateManager.rotate(game.core.util.MathHelper.sin(hurtTime) * hurtTime * damage / 10.0F * entity.getForwardDirection(), 1.0F, 0.0F, 0.0F);
        }

        float scale = 0.75F;
        game.core.client.render.GlStateManager.scale(scale, scale, scale);
        game.core.client.render.GlStateManager.scale(1.0F / scale, 1.0F / scale, 1.0F / scale);
        this.bindEntityTexture(entity);
        game.core.client.render.GlStateManager.scale(-1.0F, -1.0F, 1.0F);
        // The last argument 0.0625 scales each model unit to 1/16 of a block unit.
        this.boatModel.render(entity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        // The matrix is popped before the base call, so the base renderer works with none of this
        // method's transforms.
        game.core.client.render.GlStateManager.popMatrix();
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    protected game.core.util.ResourceLocation getEntityTexture(game.engine.entity.vehicle.EntityBoat entity)
    {
        return boatTextures;
    }
}
