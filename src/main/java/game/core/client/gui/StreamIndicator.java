/*
 * Draws a live-stream badge only while the streamer reports live. Two 16 pixel icons end at x and
 * are chosen by the muted and paused states. When there are viewers, a count sits under the icons
 * on a dark backdrop. The alpha of the icons and backdrop follows the pulse field, which only
 * updatePulse changes, so updatePulse must be called repeatedly for the badge to fade in and out;
 * render only reads it.
 */
package game.core.client.gui;

import game.core.client.GameClient;
import game.core.client.render.GlStateManager;
import game.core.client.render.Tessellator;
import game.core.client.render.WorldRenderer;
import game.core.client.render.vertex.DefaultVertexFormats;
import game.core.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

public class StreamIndicator
{
    private final static ResourceLocation STREAM_INDICATOR = new ResourceLocation("textures/gui/stream_indicator.png");
    private final GameClient mc;
    private float pulse = 1.0F;
    private int pulseDirection = 1;

    public StreamIndicator(GameClient mc)
    {
        this.mc = mc;
    }

    public void render(int x, int y)
    {
        if (this.mc.getStreamer().isLive())
        {
            // This is paired with popState below, so the blend and colour changes stay inside the
            // badge.
            GlStateManager.pushState();
            int viewers = this.mc.getStreamer().getViewers();

            if (viewers > 0)
            {
                String viewerText = "" + viewers;
                int textWidth = this.mc.fontRenderer.getStringWidth(viewerText);
                int padding = 20;
                // The count is right-aligned to x, and the backdrop reaches one pixel past the
                // text on the left and top: x 300 and a text width of 12 give a backdrop from 287
                // to 300, with the text starting at 288.
                int left = x - textWidth - 1;
                int top = y + 20 - 1;
                int bottom = y + 20 + this.mc.fontRenderer.fontHeight - 1;
                GlStateManager.enableBlend();
                Tessellator tessellator = Tessellator.getInstance();
                WorldRenderer buffer = tessellator.getWorldRenderer();
                // Translucent dark backdrop behind the viewer count
                GlStateManager.color(0.0F, 0.0F, 0.0F, (0.65F + 0.35000002F * this.pulse) / 2.0F);
                // Four vertices make one rectangle.
                buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION);
                buffer.pos(left, bottom, 0.0D).endVertex();
                buffer.pos(x, bottom, 0.0D).endVertex();
                buffer.pos(x, top, 0.0D).endVertex();
                buffer.pos(left, top, 0.0D).endVertex();
                tessellator.draw();
                GlStateManager.disableBlend();
                this.mc.fontRenderer.drawString(viewerText, x - textWidth, y + 20, 16777215);
            }

            this.drawIcon(x, y, this.getFirstIconY(), 0);
            this.drawIcon(x, y, this.getSecondIconY(), 17);
            GlStateManager.popState();
        }
    }

    private void drawIcon(int x, int y, int textureY, int offset)
    {
        // Alpha runs from 0.65 at pulse 0 to 1.0 at pulse 1, and the backdrop in render uses half
        // of this.
        GlStateManager.color(1.0F, 1.0F, 1.0F, 0.65F + 0.35000002F * this.pulse);
        this.mc.getTextureManager().bindTexture(STREAM_INDICATOR);
        float z = 150.0F;
        float minU = 0.0F;
        // V coordinates are fractions of a 64 pixel high texture
        float minV = 0.015625F * textureY;
        float maxU = 1.0F;
        // Each icon is 16 rows tall, so a textureY of 32 maps to V 0.5 through 0.75.
        float maxV = 0.015625F * (textureY + 16);
        Tessellator tessellator = Tessellator.getInstance();
        WorldRenderer buffer = tessellator.getWorldRenderer();
        buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX);
        // The quad spans x - 16 - offset to x - offset, so offset 17 puts the second icon left of
        // the first with a one pixel gap.
        buffer.pos(x - 16 - offset, y + 16, z).tex(minU, maxV).endVertex();
        buffer.pos(x - offset, y + 16, z).tex(maxU, maxV).endVertex();
        buffer.pos(x - offset, y + 0, z).tex(maxU, minV).endVertex();
        buffer.pos(x - 16 - offset, y + 0, z).tex(minU, minV).endVertex();
        tessellator.draw();
        // Resetting to opaque white keeps the pulse alpha from tinting later drawing.
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private int getFirstIconY()
    {
        return this.mc.getStreamer().isMuted() ? 16 : 0;
    }

    private int getSecondIconY()
    {
        return this.mc.getStreamer().isPaused() ? 48 : 32;
    }

    public void updatePulse()
    {
        if (this.mc.getStreamer().isLive())
        {
            // Swing the pulse back and forth between 0 and 1
            this.pulse = this.pulse + 0.025F * this.pulseDirection;

            // Overshoot is clamped and the direction flipped: 0.99 plus 0.025 gives 1.015, which
            // is stored as 1 with the pulse now falling. A full sweep takes 40 calls.
            if (this.pulse < 0.0F)
            {
                this.pulseDirection *= -1;
                this.pulse = 0.0F;
            }
            else if (this.pulse > 1.0F)
            {
                this.pulseDirection *= -1;
                this.pulse = 1.0F;
            }
        }
        else
        {
            // Off air, the pulse is reset so the next stream starts bright and fades down first.
            this.pulse = 1.0F;
            this.pulseDirection = 1;
        }
    }
}
