/*
 * Draws a beacon's beam as a stack of coloured columns, one per segment returned by the tile
 * entity, laid one on top of another from the block upward. Each segment is drawn in two passes
 * with shared texture coordinates driven by world time: a rotating textured core and a wider
 * translucent square glow around it. The beam's progress value scales how far the texture scrolls
 * along each column, and nothing is drawn when it is zero or below. GL attributes are pushed
 * before the loop and popped after it, with blend, cull, lighting and depth-write state switched
 * between passes.
 */
package app.engine.client.renderer.tileentity;

import java.util.List;

import org.lwjgl.opengl.GL11;

import game.core.client.render.BufferBuilder;
import app.engine.client.renderer.RenderState;
import game.core.client.render.Tessellator;
import game.core.client.render.VertexFormats;
import client.game.tileentity.BeaconTileEntity;
import game.core.util.MathUtil;
import game.core.util.ResourceLocation;

public class BeamRenderer extends TileEntityRenderer<BeaconTileEntity>
{
    /**
     * The texture is sampled with repeat wrapping, so V coordinates far outside 0..1 tile it many
     * times along the column.
     */
    private static final ResourceLocation BEAM_TEXTURE = new ResourceLocation("textures/entity/beacon_beam.png");

    @Override
    public void render(BeaconTileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage)
    {
        // The alpha test is set here even when the beam is not drawn, and it is not reset by the
        // attribute push/pop below.
        float beamPower = tileEntity.getBeamProgress();
        RenderState.alphaFunc(GL11.GL_GREATER, 0.1F);

        if (beamPower > 0.0F) {
            Tessellator tessellator = Tessellator.getInstance();
            BufferBuilder buffer = tessellator.getBuffer();
            // Must be matched by the popAttributes after the loop; both sit inside the beamPower
            // check, so they are skipped together.
            RenderState.pushAttributes();

            List<BeaconTileEntity.Segment> segments = tileEntity.getSegments();
            // Running base height in blocks; segments with counts 3 and 2 give bands 0–3 and 3–5
            // above the block.
            int yStart = 0;

            for (int i = 0; i < segments.size(); ++i) {
                BeaconTileEntity.Segment segment = segments.get(i);
                int yEnd = yStart + segment.getCount();

                // Texture, wrap mode and blend state are set again on every pass of the loop,
                // because the end of each pass re-enables culling and lighting.
                bindTexture(BEAM_TEXTURE);
                GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
                GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
                RenderState.disableLighting();
                RenderState.enableBlend();
                RenderState.disableCullFace();
                RenderState.depthMask(true);
                RenderState.blendFuncSeparate(770, 1, 1, 0);

                // Adding partialTicks to the whole-tick world time makes the animation move
                // smoothly between ticks.
                double time = tileEntity.getWorld().getTotalWorldTime() + (double)partialTicks;
                // The result is a sine, so it stays in -1..1 and shifts the texture's bottom V
                // between -2 and 0 as it scrolls.
                double offset = MathUtil.sin(-time * 0.2D - MathUtil.cos(-time * 0.1D));
                float red = segment.getColor()[0];
                float green = segment.getColor()[1];
                float blue = segment.getColor()[2];

                // Rotating core of the beam, drawn fully opaque with additive blending
                double angle = time * 0.025D * -1.5D;
                double radius = 0.2D;
                // Each corner sits 0.2 from the block centre (0.5, 0.5), at the rotating angle
                // plus its own fixed offset, so the four corners turn together.
                double c1x = 0.5D + Math.cos(angle + 2.356194490192345D) * 0.2D;
                double c1z = 0.5D + Math.sin(angle + 2.356194490192345D) * 0.2D;
                double c2x = 0.5D + Math.cos(angle + (Math.PI / 4D)) * 0.2D;
                double c2z = 0.5D + Math.sin(angle + (Math.PI / 4D)) * 0.2D;
                double c3x = 0.5D + Math.cos(angle + 3.9269908169872414D) * 0.2D;
                double c3z = 0.5D + Math.sin(angle + 3.9269908169872414D) * 0.2D;
                double c4x = 0.5D + Math.cos(angle + 5.497787143782138D) * 0.2D;
                double c4z = 0.5D + Math.sin(angle + 5.497787143782138D) * 0.2D;
                double innerBottomV = 0.0D;
                double innerTopV = 1.0D;
                double outerBottomV = -1.0D + offset;
                // The V span grows with segment length and progress: 3 blocks at full power span
                // 7.5 texture repeats.
                double outerTopV = segment.getCount() * beamPower * 2.5D + outerBottomV;

                // Four quads of four vertices each, joining corner pairs c1–c2, c4–c3, c2–c4 and
                // c3–c1; culling is off, so each is visible from both sides.
                buffer.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX_COLOR);
                buffer.pos(x + c1x, y + yEnd, z + c1z).tex(1.0D, outerTopV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c1x, y + yStart, z + c1z).tex(1.0D, outerBottomV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c2x, y + yStart, z + c2z).tex(0.0D, outerBottomV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c2x, y + yEnd, z + c2z).tex(0.0D, outerTopV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c4x, y + yEnd, z + c4z).tex(1.0D, outerTopV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c4x, y + yStart, z + c4z).tex(1.0D, outerBottomV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c3x, y + yStart, z + c3z).tex(0.0D, outerBottomV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c3x, y + yEnd, z + c3z).tex(0.0D, outerTopV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c2x, y + yEnd, z + c2z).tex(1.0D, outerTopV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c2x, y + yStart, z + c2z).tex(1.0D, outerBottomV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c4x, y + yStart, z + c4z).tex(0.0D, outerBottomV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c4x, y + yEnd, z + c4z).tex(0.0D, outerTopV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c3x, y + yEnd, z + c3z).tex(1.0D, outerTopV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c3x, y + yStart, z + c3z).tex(1.0D, outerBottomV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c1x, y + yStart, z + c1z).tex(0.0D, outerBottomV).color(red, green, blue, 1.0F).endVertex();
                buffer.pos(x + c1x, y + yEnd, z + c1z).tex(0.0D, outerTopV).color(red, green, blue, 1.0F).endVertex();
                tessellator.draw();

                RenderState.enableBlend();
                RenderState.blendFuncSeparate(770, 771, 1, 0);
                // Depth writes are off for the translucent glow so its faces do not hide each
                // other or geometry drawn later.
                RenderState.depthMask(false);

                // Translucent square glow around the core
                angle = 0.2D;
                radius = 0.2D;
                c1x = 0.8D;
                c1z = 0.2D;
                c2x = 0.2D;
                c2z = 0.8D;
                c3x = 0.8D;
                c3z = 0.8D;
                c4x = 0.0D;
                c4z = 1.0D;
                innerBottomV = -1.0D + offset;
                // Without the 2.5 factor the glow texture repeats less often than the core: 3
                // blocks at full power span 3.
                innerTopV = segment.getCount() * beamPower + innerBottomV;

                // The glow box spans 0.2 to 0.8 on x and z, a fixed square that does not rotate,
                // with alpha 0.125 on every vertex.
                buffer.begin(GL11.GL_QUADS, VertexFormats.POSITION_TEX_COLOR);
                buffer.pos(x + 0.2D, y + yEnd, z + 0.2D).tex(1.0D, innerTopV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.2D, y + yStart, z + 0.2D).tex(1.0D, innerBottomV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.8D, y + yStart, z + 0.2D).tex(0.0D, innerBottomV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.8D, y + yEnd, z + 0.2D).tex(0.0D, innerTopV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.8D, y + yEnd, z + 0.8D).tex(1.0D, innerTopV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.8D, y + yStart, z + 0.8D).tex(1.0D, innerBottomV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.2D, y + yStart, z + 0.8D).tex(0.0D, innerBottomV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.2D, y + yEnd, z + 0.8D).tex(0.0D, innerTopV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.8D, y + yEnd, z + 0.2D).tex(1.0D, innerTopV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.8D, y + yStart, z + 0.2D).tex(1.0D, innerBottomV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.8D, y + yStart, z + 0.8D).tex(0.0D, innerBottomV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.8D, y + yEnd, z + 0.8D).tex(0.0D, innerTopV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.2D, y + yEnd, z + 0.8D).tex(1.0D, innerTopV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.2D, y + yStart, z + 0.8D).tex(1.0D, innerBottomV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.2D, y + yStart, z + 0.2D).tex(0.0D, innerBottomV).color(red, green, blue, 0.125F).endVertex();
                buffer.pos(x + 0.2D, y + yEnd, z + 0.2D).tex(0.0D, innerTopV).color(red, green, blue, 0.125F).endVertex();
                tessellator.draw();

                RenderState.enableCullFace();
                RenderState.enableLighting();
                // Depth writes are switched back on so the next segment's core pass and later
                // rendering start with them on.
                RenderState.depthMask(true);

                // The next segment starts where this one ended, which stacks the columns without
                // gaps.
                yStart = yEnd;
            }

            RenderState.popAttributes();
        }
    }

    @Override
    public boolean isGlobalRenderer()
    {
        // Returns true unconditionally, whatever the beacon's progress or segments.
        return true;
    }
}
