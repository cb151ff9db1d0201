/*
 * Draws a tile's selected model entity spinning and tilted above its block. render centres the
 * matrix on the block and wraps renderModel in a push/pop. renderModel lifts the pivot, spins by
 * an interpolated angle, tilts, shrinks to 7/16 and draws the entity twice: through its own render
 * and through the ItemRenderer's renderer.
 */
package __i.__s.__o.__j.__rb;

import __i.__s.__o.__j.GlState;
import __i.__s.__o.ItemRenderer;
import __i.__s.__v.ChestTile;
import game.core.entity.Entity;
import __i.__s.__v.ChestData;

public class EnderChestItemRenderer
        extends TileRendererBase<ChestTile> {
    @Override
    public void render(ChestTile tile, double x, double y, double z,
                       float delta, int breakTextureId) {
        // renderModel pushes no matrix itself, so callers must wrap it like this or its transforms
        // leak into later draws.
        GlState.pushMatrix();
        GlState.translate((float) x + 0.5F, (float) y, (float) z + 0.5F);
        renderModel(tile.getData(), x, y, z, delta);
        GlState.popMatrix();
    }

    public static void renderModel(ChestData data, double x, double y, double z, float delta) {
        Entity model = data.getModel(data.getItemIndex());

        // A null model draws nothing and applies no transforms.
        if (model != null) {
            float size = 7.0F / 16.0F;
            // Translating up 0.4 and back after rotating makes the spin and tilt pivot 0.4 above
            // the base.
            GlState.translate(0.0F, 0.4F, 0.0F);
            // Eases from the previous to the current rotation by the partial tick: prev 2, current
            // 3, delta 0.5 gives 2.5 × 10 = 25 degrees about Y.
            GlState.rotate((float) (data.prevRotation() + (data.rotation() - data.prevRotation()) * delta) * 10.0F, 0.0F, 1.0F, 0.0F);
            GlState.rotate(-30.0F, 1.0F, 0.0F, 0.0F);
            GlState.translate(0.0F, -0.4F, 0.0F);
            GlState.scale(size, size, size);
            model.render(x, y, z, 0.0F, 0.0F);
            ItemRenderer.getInstance()
                    .getRenderer()
                    .render(model, 0.0D, 0.0D, 0.0D, 0.0F, delta);
        }
    }
}
