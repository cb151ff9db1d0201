/*
 * Draws a block model attached to a player's body whenever the entity's display flags are nonzero.
 * The block tilts with the body's pitch in the renderer's biped model and is lit by the entity's
 * own brightness. It is drawn from the block texture atlas using the default state of the display
 * block, and one push/pop pair encloses all transforms.
 */
package app.game.client.renderer.entity.layer;

import app.game.client.Client;
import app.game.client.model.BipedModel;
import game.core.client.renderer.BlockRendererDispatcher;
import app.game.client.renderer.GlStateWrapper;
import game.core.client.render.OpenGlHelper;
import app.game.client.renderer.entity.PlayerRenderer;
import game.core.client.renderer.texture.TextureMap;
import app.game.entity.player.PlayerEntity;
import app.game.registry.Blocks;
import game.core.client.render.entity.layers.LayerRenderer;

public class BannerLayer implements LayerRenderer<PlayerEntity>
{
    private final PlayerRenderer renderer;

    public BannerLayer(PlayerRenderer renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void doRenderLayer(PlayerEntity entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (entityIn.getDisplayFlags() != 0)
        {
            // render a block attached to the body, following its pitch
            BlockRendererDispatcher blockRendererDispatcher = Client.getInstance().getBlockRendererDispatcher();
            GlStateWrapper.enableRescaleNormal();
            GlStateWrapper.pushMatrix();
            // Converts the body pitch from radians to degrees (180 * angle / pi) and adds a 5
            // degree lean; e.g. pitch 0 gives 5 degrees and pi/2 gives 95.
            GlStateWrapper.rotate(5.0F + 180.0F * ((BipedModel)this.renderer.getMainModel()).bipedBody.rotateAngleX / (float)Math.PI, 1.0F, 0.0F, 0.0F);
            GlStateWrapper.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            GlStateWrapper.translate(-0.9375F, -0.625F, -0.9375F);
            float f = 0.5F;
            // The negative Y factor flips the block upright after the 90 degree turn while halving
            // its size.
            GlStateWrapper.scale(f, -f, f);
            int i = entityIn.getBrightnessForRender(partialTicks);
            // The brightness value packs two lightmap coordinates, low 16 bits and high 16 bits;
            // e.g. 15728880 splits into j = 240 and k = 240.
            int j = i % 65536;
            int k = i / 65536;
            OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, (float)j / 1.0F, k / 1.0F);
            GlStateWrapper.color(1.0F, 1.0F, 1.0F, 1.0F);
            this.renderer.bindTexture(TextureMap.locationBlocksTexture);
            blockRendererDispatcher.renderBlockBrightness(Blocks.displayBlock.getDefaultState(), 1.0F);
            // The matrix is popped before normal rescaling is disabled, so GL state unwinds in the
            // reverse of its setup order.
            GlStateWrapper.popMatrix();
            GlStateWrapper.disableRescaleNormal();
        }
    }

    @Override
    public boolean shouldCombineTextures()
    {
        return false;
    }
}
