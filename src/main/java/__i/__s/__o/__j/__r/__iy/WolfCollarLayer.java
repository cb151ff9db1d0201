/*
 * Draws a tinted collar over a wolf. For a visible wolf, it binds the collar texture, takes an RGB
 * colour from the collar's dye, lets custom colours replace it when enabled, sets it as the GL
 * colour and renders the renderer's model again.
 */
package __i.__s.__o.__j.__r.__iy;

import __h.Config;
import __h.CustomColors;
import app.game.item.DyeColor;
import __i.__s.__o.__j.GlStateManager;
import game.core.client.render.entity.WolfRenderer;
import game.core.util.ResourceLocation;
import game.core.entity.Entity;
import __i.__s.__z.__mi.ColorUtils;
import game.core.entity.LivingEntity;

public class WolfCollarLayer implements LayerRenderer
{
    private static final ResourceLocation collarTexture = new ResourceLocation("textures/entity/wolf/wolf_collar.png");
    private final WolfRenderer wolfRenderer;
    private static final String LAYER_ID = "CL_00002405";

    public WolfCollarLayer(WolfRenderer renderer)
    {
        this.wolfRenderer = renderer;
    }

    public void render(LivingEntity wolfEntity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (wolfEntity.isWolf() && !wolfEntity.isInvisible())
        {
            this.wolfRenderer.bindTexture(collarTexture);
            // The collar colour's id is mapped back to a DyeColor, so the default RGB lookup and
            // the custom override both use the same dye.
            DyeColor dyeColor = DyeColor.byDyeDamage((wolfEntity.getCollarColor()).getId());
            float[] rgb = ColorUtils.getRgb(dyeColor);
            // The override receives the default RGB and returns the array that is used.
            if (Config.isCustomColors()) {
            	rgb = CustomColors.getWolfColors(dyeColor, rgb);
            }

            // The colour stays in GL state and tints the model render that follows.
            GlStateManager.color(rgb[0], rgb[1], rgb[2]);
            // the model render takes no partial ticks
            this.wolfRenderer.getModel().render(wolfEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public boolean shouldCombineTextures()
    {
        return true;
    }

	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		// The cast requires a LivingEntity; any other Entity throws ClassCastException.
		render((LivingEntity)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
}
