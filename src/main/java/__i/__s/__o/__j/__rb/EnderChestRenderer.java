/*
 * Draws the ender chest block model, oriented by block metadata, with its lid opened by an eased
 * angle. It binds either a break-stage overlay or the ender texture. With an overlay, the texture
 * matrix is pushed and scaled before drawing and popped at the end. Both of those blocks test the
 * same condition and must stay paired.
 */
package __i.__s.__o.__j.__rb;

import __i.__s.__o.__j.GlState;
import __i.__s.__o.__x.ChestModel;
import __i.__s.__r.TextureRef;
import __i.__s.__v.EnderChestTile;
import org.lwjgl.opengl.GL11;

public class EnderChestRenderer
        extends TileRendererBase<EnderChestTile> {
    private static final TextureRef enderTexture = new TextureRef("textures/entity/chest/ender.png");
    private ChestModel chestModel = new ChestModel();

    @Override
    public void render(EnderChestTile tile, double x, double y, double z,
                       float delta, int breakTextureId) {
        // Without a world, metadata is not read and facing 0 keeps rotation 0.
        int chestFacing = 0;
        if (tile.hasWorld()) {
            chestFacing = tile.getBlockMetadata();
        }

        // A negative id means no overlay; otherwise it indexes destroyStages.
        if (breakTextureId >= 0) {
            bindTexture(destroyStages[breakTextureId]);
            // scale the texture matrix so the break overlay tiles over the model
            GlState.matrixMode(GL11.GL_TEXTURE);
            GlState.pushMatrix();
            GlState.scale(4.0F, 4.0F, 1.0F);
            GlState.translate(0.0625F, 0.0625F, 0.0625F);
            GlState.matrixMode(GL11.GL_MODELVIEW);
        } else {
            bindTexture(enderTexture);
        }

        GlState.pushMatrix();
        GlState.enableLighting();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        // Y and Z are mirrored by the next scale; the +1 offsets keep the mirrored model inside
        // the block at x, y, z.
        GlState.translate((float) x, (float) y + 1.0F, (float) z + 1.0F);
        GlState.scale(1.0F, -1.0F, -1.0F);
        // Moving to the block centre before rotating, and back after, turns the chest about its
        // centre.
        GlState.translate(0.5F, 0.5F, 0.5F);
        int rotation = 0;

        // Metadata 2, 3, 4 and 5 give 180, 0, 90 and -90 degrees; any other value leaves 0.
        if (chestFacing == 2) {
            rotation = 180;
        }

        if (chestFacing == 3) {
            rotation = 0;
        }

        if (chestFacing == 4) {
            rotation = 90;
        }

        if (chestFacing == 5) {
            rotation = -90;
        }

        GlState.rotate(rotation, 0.0F, 1.0F, 0.0F);
        GlState.translate(-0.5F, -0.5F, -0.5F);
        // ease-out curve for the lid opening
        float lidProgress = tile.prevLidAngle + (tile.lidAngle - tile.prevLidAngle) * delta;
        lidProgress = 1.0F - lidProgress;
        // Raw progress 0.5 becomes 1 − 0.5³ = 0.875, so the lid is mostly open halfway through;
        // the angle is then about −1.37 radians.
        lidProgress = 1.0F - lidProgress * lidProgress * lidProgress;
        chestModel.lid.rotateAngleX = -(lidProgress * (float) Math.PI / 2.0F);
        chestModel.render();
        GlState.disableLighting();
        GlState.popMatrix();
        // Resets colour after the pop so later draws are not tinted.
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

        // Pops the texture matrix pushed for the overlay and restores modelview mode.
        if (breakTextureId >= 0) {
            GlState.matrixMode(GL11.GL_TEXTURE);
            GlState.popMatrix();
            GlState.matrixMode(GL11.GL_MODELVIEW);
        }
    }
}
