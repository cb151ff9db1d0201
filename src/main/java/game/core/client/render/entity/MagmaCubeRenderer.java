/*
 * Renders a magma cube with a fixed texture and a 0.25 shadow, and stretches the model each frame
 * by an interpolated squish amount scaled to the cube's size.
 */
package game.core.client.render.entity;

import game.core.client.render.GlStateManager;
import game.base.entity.monster.SlimeMob;
import game.core.util.ResourceLocation;

public class MagmaCubeRenderer extends LivingRenderer<SlimeMob> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/slime/magmacube.png");

	public MagmaCubeRenderer(RenderManager renderManagerIn) {
		super(renderManagerIn, new game.client.render.model.TailModel(), 0.25f);
	}

	/**+
	 * Returns the location of an entity's texture.
	 */
	@Override
	protected ResourceLocation getEntityTexture(SlimeMob parEntitySlime) {
		return TEXTURE;
	}

	/**+
	 * Allows the render to do state modifications necessary before the
	 * model is rendered.
	 */
	@Override
	protected void preRenderCallback(SlimeMob entitylivingbaseIn, float partialTickTime) {
		int i = entitylivingbaseIn.getSize();
		// Interpolates the squish between ticks and damps it by size: for size 2 and squish 1, the
		// divisor is 2, giving 0.5.
		float f = (entitylivingbaseIn.prevSquishAmount
				+ (entitylivingbaseIn.squishAmount - entitylivingbaseIn.prevSquishAmount) * partialTickTime)
				/ ((float) i * 0.5f + 1.0f);
		float f1 = 1.0f / (f + 1.0f);
		float f2 = (float) i;
		// With f = 0.5, f1 is about 0.667, so a size-2 cube scales to about 1.33 on x and z and to
		// 3 on y.
		GlStateManager.scale(f1 * f2, 1.0f / f1 * f2, f1 * f2);
	}
}
