/*
 * Draws banner tile entities by first placing one shared flag model, either as a standing banner
 * turned by metadata or as a wall banner facing one of four sides. It then swings the cloth from
 * world time and block position and binds a composited pattern texture before drawing. Each
 * distinct pattern string gets its texture built once from the base image plus one layer per
 * pattern with its dye colour. That texture is kept in a static cache shared by all instances,
 * capped at 256 entries, where entries unused for over a minute are released. When no texture can
 * be had, the banner is not drawn.
 */
package app.game.client.renderer.tile;

import app.game.client.Client;
import app.game.client.model.FlagModel;
import app.game.client.renderer.GlStateManager;
import app.game.client.renderer.texture.LayeredColorMaskTexture;
import app.game.item.DyeColor;
import app.game.registry.Blocks;
import app.game.tileentity.BannerTileEntity;
import game.core.util.BlockPos;
import app.game.util.MathHelper;
import game.core.util.ResourceLocation;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BannerRenderer extends TileEntitySpecialRenderer<BannerTileEntity>
{
    /**
     * Keyed by the tile's pattern resource string, so banners with identical patterns reuse one
     * texture.
     */
    private static final Map<String, BannerRenderer.CacheEntry> bannerCache = Maps.<String, BannerRenderer.CacheEntry>newHashMap();
    private static final ResourceLocation baseTexture = new ResourceLocation("textures/entity/banner_base.png");
    private FlagModel bannerModel = new FlagModel();

    @Override
    public void renderTileEntityAt(BannerTileEntity entityIn, double x, double y, double z, float partialTicks, int destroyStage)
    {
        // Without a world the banner is treated as standing, with metadata 0 and time 0.
        boolean flag = entityIn.getWorld() != null;
        boolean flag1 = !flag || entityIn.getBlockType() == Blocks.standingBanner;
        int i = flag ? entityIn.getBlockMetadata() : 0;
        long j = flag ? entityIn.getWorld().getTotalWorldTime() : 0L;
        GlStateManager.pushMatrix();
        // Two-thirds scale, used both for the vertical offsets and for the model size.
        float f = 0.6666667F;

        if (flag1)
        {
            GlStateManager.translate((float)x + 0.5F, (float)y + 0.75F * f, (float)z + 0.5F);
            // Metadata 0 to 15 gives sixteen 22.5 degree steps; e.g. i = 4 turns 90 degrees.
            float f1 = (float)(i * 360) / 16.0F;
            GlStateManager.rotate(-f1, 0.0F, 1.0F, 0.0F);
            this.bannerModel.stand.showModel = true;
        }
        else
        {
            float f2 = 0.0F;

            // Only metadata 2, 4 and 5 change the facing; any other value, 3 included, keeps 0
            // degrees.
            if (i == 2)
            {
                f2 = 180.0F;
            }

            if (i == 4)
            {
                f2 = 90.0F;
            }

            if (i == 5)
            {
                f2 = -90.0F;
            }

            GlStateManager.translate((float)x + 0.5F, (float)y - 0.25F * f, (float)z + 0.5F);
            GlStateManager.rotate(-f2, 0.0F, 1.0F, 0.0F);
            // Applied after the rotation, so the push toward the wall follows the banner's facing.
            GlStateManager.translate(0.0F, -0.3125F, -0.4375F);
            // The model is shared across calls, so the pole flag must be set on every render, not
            // just once.
            this.bannerModel.stand.showModel = false;
        }

        BlockPos pos = entityIn.getPos();
        // Position weights offset the swing phase so neighbouring banners are out of step; e.g.
        // pos (1,2,3) adds 7 + 18 + 39 = 64 to the time.
        float f3 = (float)(pos.getX() * 7 + pos.getY() * 9 + pos.getZ() * 13) + (float)j + partialTicks;
        // The cosine repeats every 100 ticks, keeping the angle between -0.0225 pi and -0.0025 pi
        // radians.
        this.bannerModel.slate.rotateAngleX = (-0.0125F + 0.01F * MathHelper.cos(f3 * (float)Math.PI * 0.02F)) * (float)Math.PI;
        GlStateManager.enableRescaleNormal();
        ResourceLocation resourcelocation = this.getBannerTexture(entityIn);

        if (resourcelocation != null)
        {
            this.bindTexture(resourcelocation);
            GlStateManager.pushMatrix();
            // Negative Y and Z flip the model into world orientation at two-thirds size.
            GlStateManager.scale(f, -f, -f);
            this.bannerModel.renderBanner();
            GlStateManager.popMatrix();
        }

        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.popMatrix();
    }

    /**
     * Gets the banner texture location to be used for rendering from the banner tile entity.
     */
    private ResourceLocation getBannerTexture(BannerTileEntity bannerTile)
    {
        String s = bannerTile.getPatternResourceLocation();

        // An empty pattern string yields no texture, so the model is skipped.
        if (s.isEmpty())
        {
            return null;
        }
        else
        {
            BannerRenderer.CacheEntry cacheEntry = (BannerRenderer.CacheEntry)bannerCache.get(s);

            if (cacheEntry == null)
            {
                // When full, entries idle over 60000 ms have their textures deleted; removal goes
                // through the iterator so the sweep can keep walking the map.
                if (bannerCache.size() >= 256)
                {
                    long i = System.currentTimeMillis();
                    Iterator<String> iterator = bannerCache.keySet().iterator();

                    while (iterator.hasNext())
                    {
                        String s1 = (String)iterator.next();
                        BannerRenderer.CacheEntry oldEntry = (BannerRenderer.CacheEntry)bannerCache.get(s1);

                        if (i - oldEntry.lastUsed > 60000L)
                        {
                            Client.getInstance().getTextureManager().deleteTexture(oldEntry.textureLocation);
                            iterator.remove();
                        }
                    }

                    // If the sweep freed nothing, no new texture is built and this banner is not
                    // drawn this frame.
                    if (bannerCache.size() >= 256)
                    {
                        return null;
                    }
                }

                List<BannerTileEntity.EnumBannerPattern> list = bannerTile.getPatternList();
                List<DyeColor> list1 = bannerTile.getColorList();
                List<String> list2 = Lists.<String>newArrayList();

                for (BannerTileEntity.EnumBannerPattern bannerpattern : list)
                {
                    list2.add("textures/entity/banner/" + bannerpattern.getPatternName() + ".png");
                }

                cacheEntry = new BannerRenderer.CacheEntry();
                // The pattern string itself names the composited texture.
                cacheEntry.textureLocation = new ResourceLocation(s);
                Client.getInstance().getTextureManager().loadTexture(cacheEntry.textureLocation, new LayeredColorMaskTexture(this.baseTexture, list2, list1));
                bannerCache.put(s, cacheEntry);
            }

            // Refreshed on every hit, so banners still being drawn survive eviction.
            cacheEntry.lastUsed = System.currentTimeMillis();
            return cacheEntry.textureLocation;
        }
    }

    static class CacheEntry
    {
        public long lastUsed;
        public ResourceLocation textureLocation;

        private CacheEntry()
        {
        }
    }
}
