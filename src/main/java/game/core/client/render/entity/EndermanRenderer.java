/*
 * Draws an enderman with its model, an eye layer and a held-item layer. Before each draw it sets
 * the model's carrying and screaming flags from the entity, and it shifts a screaming enderman by
 * small random offsets before handing off to the base renderer.
 */
package game.core.client.render.entity;

import game.core.client.model.EndermanModel;
import game.core.client.render.entity.layers.EnderEyesLayer;
import app.game.client.render.entity.layers.ItemLayer;
import game.core.entity.monster.EntityEnderman;
import game.core.util.ResourceLocation;
import java.util.Random;

public class EndermanRenderer extends LivingRenderer<EntityEnderman>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/enderman/enderman.png");
    private EndermanModel endermanModel;
    private Random random = new Random();

    public EndermanRenderer(RenderManager renderManager)
    {
        super(renderManager, new EndermanModel(0.0F), 0.5F);
        // Keeps the model as its concrete type so doRender can set its carrying and screaming
        // fields without casting on every frame.
        this.endermanModel = (EndermanModel)this.mainModel;
        this.addLayer(new EnderEyesLayer(this));
        this.addLayer(new ItemLayer(this));
    }

    /**
     * Actually renders the given argument. A screaming enderman is jittered slightly on the x and z axes.
     */
    @Override
    public void doRender(EntityEnderman entity, double x, double y, double z, float yaw, float partialTicks)
    {
        // Carrying is true whenever the held block state is anything other than air.
        this.endermanModel.carrying = entity.getHeldBlockState().getBlock() != client.game.init.Blocks.AIR;
        this.endermanModel.screaming = entity.isScreaming();

        if (entity.isScreaming())
        {
            double d0 = 0.02D;
            // Gaussian noise with a standard deviation of 0.02 moves only the drawn x and z
            // position, and it changes on every frame, which makes the model shake.
            x += this.random.nextGaussian() * d0;
            z += this.random.nextGaussian() * d0;
        }

        super.doRender(entity, x, y, z, yaw, partialTicks);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    protected ResourceLocation getEntityTexture(EntityEnderman entity)
    {
        return TEXTURE;
    }
}
