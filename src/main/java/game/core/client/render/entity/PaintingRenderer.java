/*
 * Draws a wall painting as a box one pixel thick, built from 16x16-pixel tiles that each take
 * their own light from the world. doRender centres a transform on the entity, turns it by the yaw,
 * scales it so one unit is a pixel, binds the shared sheet and passes the art's size and offset to
 * drawPainting. For each tile, drawPainting calls setLightmapCoords to read the light at the block
 * holding that tile's centre, then emits and draws six quads. Matrix and rescale-normal state are
 * restored before base rendering runs.
 */
package game.core.client.render.entity;

import game.core.client.render.GlStateManager;
import game.core.client.render.OpenGlHelper;
import game.core.client.render.Tessellator;
import game.core.client.render.WorldRenderer;
import game.core.client.render.vertex.DefaultVertexFormats;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.MathHelper;
import org.lwjgl.opengl.GL11;

public class PaintingRenderer extends Render<game.core.entity.item.EntityPainting>
{
    /**
     * All art sits on one sheet; each painting picks its region through its art's offsets, so this
     * is returned for every painting.
     */
    private static final game.core.util.ResourceLocation PAINTING_TEXTURE = new game.core.util.ResourceLocation("textures/painting/paintings_sample_artist.png");

    public PaintingRenderer(RenderManager renderManager)
    {
        super(renderManager);
    }

    @Override
    public void doRender(game.core.entity.item.EntityPainting entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        GlStateManager.pushMatrix();
        GlStateManager.translate(x, y, z);
        GlStateManager.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
        // Paired with disableRescaleNormal; under the 1/16 scale this keeps the per-vertex unit
        // normals from shrinking and dimming the lighting.
        GlStateManager.enableRescaleNormal();
        this.bindEntityTexture(entity);
        game.core.entity.item.EntityPainting.PaintingData art = entity.art;
        float f = 0.0625F;
        // One unit becomes 1/16 block, so a 32-pixel-wide art spans 32 units, or two blocks.
        GlStateManager.scale(f, f, f);
        this.drawPainting(entity, art.sizeX, art.sizeY, art.offsetX, art.offsetY);
        GlStateManager.disableRescaleNormal();
        GlStateManager.popMatrix();
        // Runs after popMatrix, so the base class sees the caller's transform without the rotation
        // or scale.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected game.core.util.ResourceLocation getEntityTexture(game.core.entity.item.EntityPainting entity)
    {
        return PAINTING_TEXTURE;
    }

    /**
     * Sizes and offsets are in pixels of a 256x256 sheet, which is why every UV below divides by
     * 256.
     */
    private void drawPainting(game.core.entity.item.EntityPainting painting, int width, int height, int textureU, int textureV)
    {
        // Centres the art on the origin: width 32 gives startX -16, so tiles span -16 to 16.
        float startX = (float)(-width) / 2.0F;
        float startY = (float)(-height) / 2.0F;
        // Half the thickness: front at z -0.5, back at z 0.5.
        float depth = 0.5F;
        // The back face always shows texels 192 to 208 across and 0 to 16 down, whatever the art.
        float backMinU = 0.75F;
        float backMaxU = 0.8125F;
        float backMinV = 0.0F;
        float backMaxV = 0.0625F;
        float edgeMinU = 0.75F;
        float edgeMaxU = 0.8125F;
        // Equal min and max V pin the top and bottom faces to a one-texel-high strip at 0.5/256.
        float edgeMinV = 0.001953125F;
        float edgeMaxV = 0.001953125F;
        // Likewise the left and right faces use a single texel column at 192.5/256.
        float sideMinU = 0.7519531F;
        float sideMaxU = 0.7519531F;
        float sideMinV = 0.0F;
        float sideMaxV = 0.0625F;

        // draw the painting as a grid of 16x16 tiles, each lit separately
        for (int i = 0; i < width / 16; ++i)
        {
            // Integer division drops any remainder under 16, so width 24 draws one column and
            // anything below 16 draws nothing.
            for (int j = 0; j < height / 16; ++j)
            {
                // With width 32, column i=1 covers 0 to 16; row j=0 is the lowest.
                float maxX = startX + (float)((i + 1) * 16);
                float minX = startX + (float)(i * 16);
                float maxY = startY + (float)((j + 1) * 16);
                float minY = startY + (float)(j * 16);
                // Set before begin, and each tile has its own batch, so every tile is lit at its
                // own centre rather than by one value for the whole painting.
                this.setLightmapCoords(painting, (maxX + minX) / 2.0F, (maxY + minY) / 2.0F);
                // UVs count back from the art's right and bottom edges: textureU 0, width 32 and
                // i=0 give U 16/256 to 32/256, and row j=0 takes the bottom 16 texel rows.
                float frontMaxU = (float)(textureU + width - i * 16) / 256.0F;
                float frontMinU = (float)(textureU + width - (i + 1) * 16) / 256.0F;
                float frontMaxV = (float)(textureV + height - j * 16) / 256.0F;
                float frontMinV = (float)(textureV + height - (j + 1) * 16) / 256.0F;
                Tessellator tessellator = Tessellator.getInstance();
                WorldRenderer worldrenderer = tessellator.getWorldRenderer();
                // Each four vertices below form one face, six faces per tile.
                worldrenderer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_NORMAL);
                // Front face at z -depth; maxX corners take frontMinU, so U falls as X rises
                // across the whole painting.
                worldrenderer.pos((double)maxX, (double)minY, (double)(-depth)).tex((double)frontMinU, (double)frontMaxV).normal(0.0F, 0.0F, -1.0F).endVertex();
                worldrenderer.pos((double)minX, (double)minY, (double)(-depth)).tex((double)frontMaxU, (double)frontMaxV).normal(0.0F, 0.0F, -1.0F).endVertex();
                worldrenderer.pos((double)minX, (double)maxY, (double)(-depth)).tex((double)frontMaxU, (double)frontMinV).normal(0.0F, 0.0F, -1.0F).endVertex();
                worldrenderer.pos((double)maxX, (double)maxY, (double)(-depth)).tex((double)frontMinU, (double)frontMinV).normal(0.0F, 0.0F, -1.0F).endVertex();
                worldrenderer.pos((double)maxX, (double)maxY, (double)depth).tex((double)backMinU, (double)backMinV).normal(0.0F, 0.0F, 1.0F).endVertex();
                worldrenderer.pos((double)minX, (double)maxY, (double)depth).tex((double)backMaxU, (double)backMinV).normal(0.0F, 0.0F, 1.0F).endVertex();
                worldrenderer.pos((double)minX, (double)minY, (double)depth).tex((double)backMaxU, (double)backMaxV).normal(0.0F, 0.0F, 1.0F).endVertex();
                worldrenderer.pos((double)maxX, (double)minY, (double)depth).tex((double)backMinU, (double)backMaxV).normal(0.0F, 0.0F, 1.0F).endVertex();
                // After the back face come top and bottom faces along maxY and minY, then sides on
                // the maxX and minX edges, each spanning the full depth.
                worldrenderer.pos((double)maxX, (double)maxY, (double)(-depth)).tex((double)edgeMinU, (double)edgeMinV).normal(0.0F, 1.0F, 0.0F).endVertex();
                worldrenderer.pos((double)minX, (double)maxY, (double)(-depth)).tex((double)edgeMaxU, (double)edgeMinV).normal(0.0F, 1.0F, 0.0F).endVertex();
                worldrenderer.pos((double)minX, (double)maxY, (double)depth).tex((double)edgeMaxU, (double)edgeMaxV).normal(0.0F, 1.0F, 0.0F).endVertex();
                worldrenderer.pos((double)maxX, (double)maxY, (double)depth).tex((double)edgeMinU, (double)edgeMaxV).normal(0.0F, 1.0F, 0.0F).endVertex();
                worldrenderer.pos((double)maxX, (double)minY, (double)depth).tex((double)edgeMinU, (double)edgeMinV).normal(0.0F, -1.0F, 0.0F).endVertex();
                worldrenderer.pos((double)minX, (double)minY, (double)depth).tex((double)edgeMaxU, (double)edgeMinV).normal(0.0F, -1.0F, 0.0F).endVertex();
                worldrenderer.pos((double)minX, (double)minY, (double)(-depth)).tex((double)edgeMaxU, (double)edgeMaxV).normal(0.0F, -1.0F, 0.0F).endVertex();
                worldrenderer.pos((double)maxX, (double)minY, (double)(-depth)).tex((double)edgeMinU, (double)edgeMaxV).normal(0.0F, -1.0F, 0.0F).endVertex();
                worldrenderer.pos((double)maxX, (double)maxY, (double)depth).tex((double)sideMaxU, (double)sideMinV).normal(-1.0F, 0.0F, 0.0F).endVertex();
                worldrenderer.pos((double)maxX, (double)minY, (double)depth).tex((double)sideMaxU, (double)sideMaxV).normal(-1.0F, 0.0F, 0.0F).endVertex();
                worldrenderer.pos((double)maxX, (double)minY, (double)(-depth)).tex((double)sideMinU, (double)sideMaxV).normal(-1.0F, 0.0F, 0.0F).endVertex();
                worldrenderer.pos((double)maxX, (double)maxY, (double)(-depth)).tex((double)sideMinU, (double)sideMinV).normal(-1.0F, 0.0F, 0.0F).endVertex();
                worldrenderer.pos((double)minX, (double)maxY, (double)(-depth)).tex((double)sideMaxU, (double)sideMinV).normal(1.0F, 0.0F, 0.0F).endVertex();
                worldrenderer.pos((double)minX, (double)minY, (double)(-depth)).tex((double)sideMaxU, (double)sideMaxV).normal(1.0F, 0.0F, 0.0F).endVertex();
                worldrenderer.pos((double)minX, (double)minY, (double)depth).tex((double)sideMinU, (double)sideMaxV).normal(1.0F, 0.0F, 0.0F).endVertex();
                worldrenderer.pos((double)minX, (double)maxY, (double)depth).tex((double)sideMinU, (double)sideMinV).normal(1.0F, 0.0F, 0.0F).endVertex();
                tessellator.draw();
            }
        }
    }

    /**
     * The offsets are the tile centre in pixels from the entity origin; dividing by 16 turns them
     * into blocks.
     */
    private void setLightmapCoords(game.core.entity.item.EntityPainting painting, float horizontalOffset, float verticalOffset)
    {
        int i = game.core.util.MathHelper.floor(painting.posX);
        // A tile centre 8 pixels below a painting at posY 64.5 gives floor(64.0), row 64.
        int j = MathHelper.floor(painting.posY + (double)(verticalOffset / 16.0F));
        int k = MathHelper.floor(painting.posZ);
        Direction enumfacing = painting.facing;

        // The horizontal offset runs along the wall, on X for NORTH and SOUTH, on Z for WEST and
        // EAST; other facings keep the entity's own block. NORTH at posX 10.2 with centre 8 gives
        // floor(10.7) = 10.
        if (enumfacing == Direction.NORTH)
        {
            i = MathHelper.floor(painting.posX + (double)(horizontalOffset / 16.0F));
        }

        if (enumfacing == Direction.WEST)
        {
            k = MathHelper.floor(painting.posZ - (double)(horizontalOffset / 16.0F));
        }

        if (enumfacing == Direction.SOUTH)
        {
            i = MathHelper.floor(painting.posX - (double)(horizontalOffset / 16.0F));
        }

        if (enumfacing == Direction.EAST)
        {
            k = MathHelper.floor(painting.posZ + (double)(horizontalOffset / 16.0F));
        }

        // packed light value: low 16 bits and high 16 bits are the two lightmap coordinates
        int light = renderManager.world.getCombinedLight(new BlockPos(i, j, k), 0);
        // 15728880, which is 240 * 65536 + 240, splits into 240 and 240.
        int blockLight = light % 65536;
        int skyLight = light / 65536;
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexture, (float)blockLight, (float)skyLight);
        // The vertex format has no colour, so the current colour tints each tile; white leaves it
        // untinted.
        GlStateManager.color(1.0F, 1.0F, 1.0F);
    }
}
