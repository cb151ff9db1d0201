/*
 * Draws a sign block entity: it places and turns the sign from its block type and metadata, draws
 * the board (with a post only for standing signs), then draws each text line centred on the face.
 * With a destroy stage it binds a crack texture and scales the texture matrix, and draws no text.
 * An outer model-view push is popped near the end, and the texture-matrix push is undone only in
 * the destroy-stage case.
 */
package game.core.client.renderer.tileentity;

import java.util.List;

import org.lwjgl.opengl.GL11;

import modules.TextColorHelper;
import modules.TextColorModule;
import game.core.init.Blocks;
import game.core.block.Block;
import game.core.client.renderer.GlStateManager;
import game.core.client.gui.FontRenderer;
import game.core.client.gui.TextSplitter;
import game.core.client.model.SignModel;
import game.core.util.ResourceLocation;
import app.core.text.TextComponent;
import app.game.tileentity.TileEntity;
import game.core.tileentity.TileEntitySign;

public class SignRenderer extends TileEntityRenderer
{
    private static final ResourceLocation signTexture = new ResourceLocation("textures/entity/sign.png");
    private final SignModel signModel = new SignModel();
    private static final String __OBFID = "CL_00000970";

    /**
     * A negative destroyStage means normal drawing, while a non-negative one must be a valid index
     * into destroyStages.
     */
    public void render(TileEntitySign sign, double x, double y, double z, float partialTicks, int destroyStage)
    {
        Block block = sign.getBlockType();
        GlStateManager.pushMatrix();
        // This two-thirds factor scales both the board model and the text, so they stay in
        // proportion.
        float scale = 0.6666667F;
        float value;

        if (block == Blocks.standingSign)
        {
            GlStateManager.translate((float)x + 0.5F, (float)y + 0.75F * scale, (float)z + 0.5F);
            // Metadata steps of 22.5 degrees give the standing angle, for example meta 4 gives
            // 4*360/16 = 90 degrees.
            value = (float)(sign.getBlockMetadata() * 360) / 16.0F;
            GlStateManager.rotate(-value, 0.0F, 1.0F, 0.0F);
            // The model is one shared instance, so post visibility is set on every call or the
            // previous sign's setting would carry over.
            this.signModel.stick.showModel = true;
        }
        else
        {
            int meta = sign.getBlockMetadata();
            value = 0.0F;

            // Wall signs use facing metadata: 2 gives 180, 4 gives 90, 5 gives -90, and any other
            // value, such as 3, keeps 0.
            if (meta == 2)
            {
                value = 180.0F;
            }

            if (meta == 4)
            {
                value = 90.0F;
            }

            if (meta == 5)
            {
                value = -90.0F;
            }

            GlStateManager.translate((float)x + 0.5F, (float)y + 0.75F * scale, (float)z + 0.5F);
            GlStateManager.rotate(-value, 0.0F, 1.0F, 0.0F);
            // In the turned frame this lowers the board by 0.3125 and moves it 0.4375 along
            // negative z, leaving it 0.0625 from the block edge.
            GlStateManager.translate(0.0F, -0.3125F, -0.4375F);
            this.signModel.stick.showModel = false;
        }

        if (destroyStage >= 0)
        {
            this.bindTexture(destroyStages[destroyStage]);
            // This push of the texture matrix is matched by the pop at the end,
            // and both run only when destroyStage >= 0.
            GlStateManager.matrixMode(GL11.GL_TEXTURE);
            GlStateManager.pushMatrix();
            // The crack texture coordinates are stretched 4 by 2 across the board.
            GlStateManager.scale(4.0F, 2.0F, 1.0F);
            GlStateManager.translate(0.0625F, 0.0625F, 0.0625F);
            GlStateManager.matrixMode(GL11.GL_MODELVIEW);
        }
        else
        {
            this.bindTexture(signTexture);
        }

        GlStateManager.enableRescaleNormal();
        GlStateManager.pushMatrix();
        // Negative y and z scaling flips the model axes before drawing.
        GlStateManager.scale(scale, -scale, -scale);
        this.signModel.renderSign();
        GlStateManager.popMatrix();
        FontRenderer fontRenderer = this.getFontRenderer();
        // Each font pixel becomes 1/64 of two-thirds, about 0.0104 world units.
        value = 0.015625F * scale;
        GlStateManager.translate(0.0F, 0.5F * scale, 0.07F * scale);
        GlStateManager.scale(value, -value, value);
        GL11.glNormal3f(0.0F, 0.0F, -1.0F * value);
        // Text is drawn without writing depth, and depth writes are turned back on afterwards.
        GlStateManager.depthMask(false);
        // Text colour starts as black and is replaced only when the colour module is on.
        int textColor = 0;

        if (TextColorModule.isEnabled())
        {
            textColor = TextColorHelper.getColor(textColor);
        }

        if (destroyStage < 0)
        {
            for (int line = 0; line < sign.signText.length; ++line)
            {
                if (sign.signText[line] != null)
                {
                    TextComponent component = sign.signText[line];
                    // Text is wrapped at 90 pixels, but only the first piece is drawn, and an
                    // empty string is used if there are no pieces.
                    List lines = TextSplitter.splitText(component, 90, fontRenderer, false, true);
                    String text = lines != null && lines.size() > 0 ? ((TextComponent)lines.get(0)).getUnformattedText() : "";

                    if (line == sign.selectedLine)
                    {
                        text = "> " + text + " <";
                        fontRenderer.drawString(text, -fontRenderer.getStringWidth(text) / 2, line * 10 - sign.signText.length * 5, textColor);
                    }
                    else
                    {
                        fontRenderer.drawString(text, -fontRenderer.getStringWidth(text) / 2, line * 10 - sign.signText.length * 5, textColor);
                    }
                }
            }
        }

        GlStateManager.depthMask(true);
        // Resets the colour to white for later drawing.
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.popMatrix();

        if (destroyStage >= 0)
        {
            GlStateManager.matrixMode(GL11.GL_TEXTURE);
            GlStateManager.popMatrix();
            GlStateManager.matrixMode(GL11.GL_MODELVIEW);
        }
    }

    // Forwards the generic tile entity to the sign-specific overload.
    @Override
    public void render(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage)
    {
        // Any block entity that is not a sign causes a ClassCastException here.
        this.render((TileEntitySign)tileEntity, x, y, z, partialTicks, destroyStage);
    }
}
