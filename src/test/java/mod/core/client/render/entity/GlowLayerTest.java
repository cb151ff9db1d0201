/*
 * Renders real frames and reads back pixels to check primed TNT. It must use the GlowLayer
 * renderer, be drawn as its block, and draw brighter at a fuse of 20 than at 25. The renderer must
 * also leave the matrix mode on the model view.
 */
package mod.core.client.render.entity;

import client.main.WindowTestBase;
import game.core.client.GameClient;
import game.core.entity.misc.PrimedTnt;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import java.nio.ByteBuffer;

import static org.junit.jupiter.api.Assertions.*;

class GlowLayerTest extends WindowTestBase {
    @Test
    void primedTntIsDrawnAsItsBlockFlashingWhiteEveryOtherFiveTicks() {
        startInWindow();
        game.runTick();
        game.runFrame(); // the first frame builds the chunks
        // This frame, taken before the TNT exists, is the baseline and fills last so later frames
        // can count changed pixels.
        long[] none = frame();
        PrimedTnt tnt = new PrimedTnt(GameClient.world, GameClient.player.posX, GameClient.player.posY, GameClient.player.posZ + 3, null);
        assertTrue((Object) game.getRenderView().getEntityRenderObject(tnt) instanceof GlowLayer);
        GameClient.world.spawnEntityInWorld(tnt);
        game.runTick();
        // Fuse 25 and then fuse 20 give one frame of each phase, and the flash frame's colour sum
        // must be higher.
        tnt.fuse = 25;
        long[] block = frame();
        tnt.fuse = 20;
        long[] flash = frame();
        assertTrue(block[1] != none[1] && block[0] > 500, "the block is drawn");
        assertTrue(flash[1] > block[1], "the white flash");
        assertEquals(5888, GL11.glGetInteger(GL11.GL_MATRIX_MODE), "back to the model view");
    }

    /**
     * Holds the previous frame's pixels. It is null before the first frame, when no pixel counts
     * as changed.
     */
    private ByteBuffer last;

    /** Draws a frame: the pixels that differ from the last frame's, and the sum of all pixels' colours. */
    private long[] frame() {
        game.runFrame();
        ByteBuffer pixels = BufferUtils.createByteBuffer(game.displayWidth * game.displayHeight * 4);
        GL11.glReadPixels(0, 0, game.displayWidth, game.displayHeight, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        long changed = 0, sum = 0;
        for (int i = 0; i < pixels.capacity(); i += 4) {
            // Each pixel is compared as one 4-byte int, while the sum adds only red, green and
            // blue, not alpha.
            changed += last != null && last.getInt(i) != pixels.getInt(i) ? 1 : 0;
            sum += (pixels.get(i) & 255) + (pixels.get(i + 1) & 255) + (pixels.get(i + 2) & 255);
        }
        last = pixels;
        return new long[] {changed, sum};
    }
}
