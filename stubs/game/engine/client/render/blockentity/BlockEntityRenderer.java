// Stand-in for the game's tile-entity renderer base: it belongs to the dispatcher, binds textures
// (the block-breaking stages too) and draws its tile entity at a position relative to the camera.
package game.engine.client.render.blockentity;

import game.core.client.gui.FontRenderer;
import game.core.util.ResourceLocation;
import game.core.world.World;

public class BlockEntityRenderer<T extends game.engine.blockentity.BlockEntity> {
    /** The ten block-breaking overlays. */
    protected static final ResourceLocation[] destroyStages = new ResourceLocation[10];
    /** destroyStages' other name. */
    protected static final ResourceLocation[] destroyStageTextures = destroyStages;
    protected BlockEntityRenderDispatcher rendererDispatcher;

    static {
        for (int i = 0; i < destroyStages.length; i++) {
            destroyStages[i] = new ResourceLocation("textures/blocks/destroy_stage_" + i + ".png");
        }
    }

    /** Draws the tile entity (the dispatcher's call). */
    public void renderAt(T tile, double x, double y, double z, float partialTicks, int destroyStage) {
        render(tile, x, y, z, partialTicks, destroyStage);
    }

    /** What a renderer draws of its own; renderTileEntityAt is its other name. */
    public void render(T tile, double x, double y, double z, float partialTicks, int destroyStage) {
        renderTileEntityAt(tile, x, y, z, partialTicks, destroyStage);
    }

    /**
     * Empty here, so a subclass that doesn't override it draws nothing; in the game's base class
     * this method is abstract and each renderer must supply it.
     */
    public void renderTileEntityAt(T tile, double x, double y, double z, float partialTicks, int destroyStage) {
    }

    protected void bindTexture(ResourceLocation location) {
        if (rendererDispatcher != null && rendererDispatcher.textureManager != null) {
            rendererDispatcher.textureManager.bindTexture(location);
        }
    }

    public void setDispatcher(BlockEntityRenderDispatcher dispatcher) {
        this.rendererDispatcher = dispatcher;
    }

    protected World getWorld() {
        return rendererDispatcher.world;
    }

    public FontRenderer getFontRenderer() {
        return rendererDispatcher.getFontRenderer();
    }

    /** Whether it is drawn wherever it is, not only where its section is seen (the beacon's beam). */
    public boolean isGlobalRenderer() {
        return false;
    }

    public boolean isForcedRender() {
        return isGlobalRenderer();
    }
}
