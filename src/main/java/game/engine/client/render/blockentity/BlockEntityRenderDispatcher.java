/*
 * Picks a renderer for each block entity and draws it relative to the camera, with per-frame
 * viewer state set beforehand. The constructor registers renderers by exact class, and getRenderer
 * resolves other classes by walking up their superclass chain. prepare must run before render,
 * because render reads the world and the interpolated viewer position it stores. render culls by
 * squared distance, sets lightmap coordinates and colour, then hands off to renderAt, which turns
 * any renderer failure into a crash report.
 */
package game.engine.client.render.blockentity;

import client.game.tileentity.TileEntityBanner;
import client.game.tileentity.BeaconTileEntity;
import game.engine.blockentity.BlockEntity;
import __i.__s.__v.EnderChestTile;
import game.core.tileentity.TileEntitySign;
import client.game.tileentity.SkullTileEntity;
import game.core.client.gui.FontRenderer;
import game.engine.client.render.LightmapHelper;
import game.engine.client.render.RenderState;
import game.core.client.render.TextureManager;
import game.engine.crash.CrashReport;
import game.engine.crash.CrashReportCategory;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.engine.util.CrashReportException;
import game.core.world.World;

import com.google.common.collect.Maps;

import java.util.Map;

public class BlockEntityRenderDispatcher {
	/**
	 * Keyed by concrete class; getRenderer adds entries for subclasses on first lookup, so the map
	 * grows as new types are drawn.
	 */
	private Map<Class<? extends BlockEntity>, BlockEntityRenderer<? extends BlockEntity>> renderers;
    /**
     * Assigned once in the static initializer; the constructor is private.
     */
    public static BlockEntityRenderDispatcher INSTANCE;
    private FontRenderer fontRenderer;
    /**
     * Camera offset subtracted from block positions in render; this class reads these fields but
     * never assigns them.
     */
    public static double staticPlayerX;
    public static double staticPlayerY;
    public static double staticPlayerZ;
    public TextureManager textureManager;
    public World world;
    public Entity entity;
    /**
     * Interpolated yaw (interpX) and pitch (interpY) of the viewing entity.
     */
    public float interpX;
    public float interpY;
    public double interpPosX;
    public double interpPosY;
    public double interpPosZ;
    
    /**
     * Each registered renderer gets a back-reference through setDispatcher; the raw cast is needed
     * because the wildcard type cannot accept this directly.
     */
    private BlockEntityRenderDispatcher() {
    	this.renderers = Maps.newHashMap();
        this.renderers.put(TileEntitySign.class, new game.core.client.renderer.tileentity.SignRenderer());
        this.renderers.put(EnderChestTile.class, new __i.__s.__o.__j.__rb.EnderChestRenderer());
        this.renderers.put(BeaconTileEntity.class, new app.engine.client.renderer.tileentity.BeamRenderer());
        this.renderers.put(SkullTileEntity.class, new game.main.client.render.tile.SkullRenderer());
        this.renderers.put(TileEntityBanner.class, new app.game.client.renderer.tile.BannerRenderer());
        this.renderers.put(__i.__s.__v.ChestTile.class, new __i.__s.__o.__j.__rb.EnderChestItemRenderer());
        for (final BlockEntityRenderer<? extends BlockEntity> blockEntityRenderer : this.renderers.values()) {
            ((BlockEntityRenderer)blockEntityRenderer).setDispatcher(this);
        }
    }
    
    /**
     * Recursion stops at BlockEntity itself; if nothing in the chain is registered the result is
     * null, and the stored null does not stop later lookups from walking the chain again.
     */
    public <T extends BlockEntity> BlockEntityRenderer<T> getRenderer(final Class<? extends BlockEntity> type) {
        BlockEntityRenderer<? extends BlockEntity> teShader = (BlockEntityRenderer<? extends BlockEntity>)this.renderers.get(type);
        // Unregistered types use their superclass's renderer, cached under the subtype
        if (teShader == null && type != BlockEntity.class) {
            teShader = this.getRenderer((Class<? extends BlockEntity>)type.getSuperclass());
            this.renderers.put(type, teShader);
        }
        return (BlockEntityRenderer<T>)teShader;
    }
    
    /**
     * Resolves by runtime class, so a subclass inherits its parent's renderer; null input yields
     * null.
     */
    public <T extends BlockEntity> BlockEntityRenderer<T> getRenderer(final BlockEntity blockEntity) {
        return (BlockEntityRenderer<T>)((blockEntity == null) ? null : this.getRenderer(blockEntity.getClass()));
    }
    
    /**
     * Blends last-tick and current values, e.g. prevRotationYaw 10, rotationYaw 20, partialTicks
     * 0.5 gives interpX 15.
     */
    public void prepare(final World world, final TextureManager textureManager, final FontRenderer fontRenderer, final Entity entity, final float partialTicks) {
        // setWorld is called only when the world instance differs from the stored one.
        if (this.world != world) {
            this.setWorld(world);
        }
        this.textureManager = textureManager;
        this.entity = entity;
        this.fontRenderer = fontRenderer;
        this.interpX = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * partialTicks;
        this.interpY = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        this.interpPosX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks;
        this.interpPosY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks;
        this.interpPosZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks;
    }
    
    public void render(final BlockEntity blockEntity, final float partialTicks, final int destroyStage) {
        // Compares squared distances against the squared limit, so no square root is needed.
        if (blockEntity.getDistanceSq(this.interpPosX, this.interpPosY, this.interpPosZ) < blockEntity.getMaxRenderDistanceSq()) {
            // Packed light value: low 16 bits and high 16 bits are the two lightmap coordinates
            final int light = this.world.getCombinedLight(blockEntity.getPos(), 0);
            // Example: light 15728880 (240 * 65536 + 240) gives lightX 240 and lightY 240.
            final int lightX = light % 65536;
            final int lightY = light / 65536;
            LightmapHelper.setLightmapTextureCoords(LightmapHelper.lightmapTexUnit, lightX / 1.0f, lightY / 1.0f);
            // Resets the tint to opaque white so a colour left by earlier drawing does not carry
            // over.
            RenderState.color(1.0f, 1.0f, 1.0f, 1.0f);
            final BlockPos pos = blockEntity.getPos();
            this.renderAt(blockEntity, pos.getX() - staticPlayerX, pos.getY() - staticPlayerY, pos.getZ() - staticPlayerZ, partialTicks, destroyStage);
        }
    }
    
    /**
     * Overload for callers without a destroy stage; it passes -1.
     */
    public void renderAt(final BlockEntity blockEntity, final double x, final double y, final double z, final float partialTicks) {
        this.renderAt(blockEntity, x, y, z, partialTicks, -1);
    }
    
    /**
     * A block entity with no resolvable renderer is skipped without error.
     */
    public void renderAt(final BlockEntity blockEntity, final double x, final double y, final double z, final float partialTicks, final int destroyStage) {
        final BlockEntityRenderer<BlockEntity> BlockEntityRenderer = this.getRenderer(blockEntity);
        if (BlockEntityRenderer != null) {
            try {
                BlockEntityRenderer.renderAt(blockEntity, x, y, z, partialTicks, destroyStage);
            }
            catch (Throwable throwable) {
                final CrashReport crashReport = CrashReport.makeCrashReport(throwable, "Rendering Block Entity");
                final CrashReportCategory category = crashReport.makeCategory("Block Entity Details");
                blockEntity.addInfoToCrashReport(category);
                throw new CrashReportException(crashReport);
            }
        }
    }
    
    public void setWorld(final World world) {
        this.world = world;
    }
    
    /**
     * Returns the font given to the latest prepare call; null before the first one.
     */
    public FontRenderer getFontRenderer() {
        return this.fontRenderer;
    }
    
    static {
        // Runs on class load, so the renderers are registered before INSTANCE is first read.
        BlockEntityRenderDispatcher.INSTANCE = new BlockEntityRenderDispatcher();
    }
}
