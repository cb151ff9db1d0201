/*
 * When the Wither is armored, renderLayer draws a second pass of an inflated armor model over it
 * with a texture that drifts over time. It binds the texture, offsets the texture matrix from the
 * entity's age, copies pose attributes from the main model, renders, and then restores the texture
 * matrix, lighting and blending.
 */
package game.engine.client.render.entity.layers;

import game.engine.client.model.ArmorModel;
import game.engine.client.render.GlStateManager;
import game.engine.client.render.entity.ArmorRenderer;
import game.core.entity.boss.Wither;
import game.core.util.MathHelper;
import game.core.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

public class WitherArmorLayer implements RenderLayer<Wither>
{
	private static final ResourceLocation ARMOR_TEXTURE = new ResourceLocation("textures/entity/wither/wither_armor.png");
	private final ArmorRenderer renderer;
	private final ArmorModel armorModel = new ArmorModel(0.5F);

	public WitherArmorLayer(ArmorRenderer rendererIn)
	{
		this.renderer = rendererIn;
	}

	@Override
	public void renderLayer(Wither entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		if (entityIn.isArmored())
		{
			// Depth writes are off for an invisible Wither, so its overlay does not hide geometry
			// drawn after it.
			GlStateManager.depthMask(!entityIn.isInvisible());
			renderer.bindTexture(ARMOR_TEXTURE);
			// Scroll the armor texture over time
			GlStateManager.matrixMode(GL11.GL_TEXTURE);
			GlStateManager.loadIdentity();
			float time = entityIn.ticksExisted + partialTicks;
			// At time 0 offsetX is 3, and the cosine swings it between -3 and 3, while offsetY
			// grows by 0.01 per tick.
			float offsetX = MathHelper.cos(time * 0.02F) * 3.0F;
			float offsetY = time * 0.01F;
			GlStateManager.translate(offsetX, offsetY, 0.0F);
			GlStateManager.matrixMode(GL11.GL_MODELVIEW);
			GlStateManager.enableBlend();
			float shade = 0.5F;
			GlStateManager.color(shade, shade, shade, 1.0F);
			GlStateManager.disableLighting();
			// The blending is additive, so the 0.5 shade halves the texture before it is added to
			// the colour already drawn.
			GlStateManager.blendFunc(GL11.GL_ONE, GL11.GL_ONE);
			armorModel.setLivingAnimations(entityIn, limbSwing, limbSwingAmount, partialTicks);
			armorModel.setModelAttributes(renderer.getMainModel());
			armorModel.render(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
			// The texture matrix is reset so that later textured draws are not shifted by the
			// scroll.
			GlStateManager.matrixMode(GL11.GL_TEXTURE);
			GlStateManager.loadIdentity();
			GlStateManager.matrixMode(GL11.GL_MODELVIEW);
			GlStateManager.enableLighting();
			GlStateManager.disableBlend();
		}
	}

	@Override
	public boolean shouldCombineTextures()
	{
		return false;
	}
}
