/*
 * Sets up a known frame by hand, with textures off, a black clear and a green full-window
 * rectangle drawn with the depth test on. It then fills the helper's buffer with two coloured
 * quads and calls render(null). The pixel at the window's centre is read back as floats, checking
 * red only before the buffer is filled and all three colours after.
 */
package client.misc;

import client.main.WindowTestBase;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import java.nio.FloatBuffer;

import static org.junit.jupiter.api.Assertions.*;

/** A RenderHelper draws the first quad of its buffer: at once when made (its buffer empty then), and on each render. */
class RenderHelperTest extends WindowTestBase {
    float[] centre() {
        FloatBuffer pixel = BufferUtils.createFloatBuffer(4);
        // glReadPixels counts rows from the bottom, but the middle pixel is the same either way.
        // Only RGB is returned and alpha is dropped.
        GL11.glReadPixels(game.displayWidth / 2, game.displayHeight / 2, 1, 1, GL11.GL_RGBA, GL11.GL_FLOAT, pixel);
        return new float[] {pixel.get(0), pixel.get(1), pixel.get(2)};
    }

    @Test
    void itDrawsTheFirstQuadOfItsBufferWithTheDepthTestOff() {
        startInWindow();
        game.runFrame();
        // Textures are off so the untextured rectangle and quads show their plain colours. They
        // are turned back on at the end.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        RenderHelper helper = new RenderHelper();
        // A red of 0 shows that the draw done when the helper was made left the black clear
        // untouched.
        assertEquals(0.0F, centre()[0], "nothing in its buffer yet");

        // The window's scaled GUI view: a red quad over the middle, under a green one at the same depth (drawn first,
        // so only with the depth test off does the red one show), then a second, blue quad that it leaves out.
        int w = game.displayWidth, h = game.displayHeight;
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthFunc(GL11.GL_LESS);
        GL11.glColor4f(0.0F, 1.0F, 0.0F, 1.0F);
        GL11.glRectf(0, 0, w, h);
        // Both quads cover the whole window at z 0 within one begin. A pure red result means only
        // the first quad was drawn, and that it passed over the green rectangle at equal depth,
        // which GL_LESS would otherwise reject.
        helper.getBuffer().begin(GL11.GL_QUADS, 0);
        float[][] colours = {{1, 0, 0}, {0, 0, 1}};
        for (float[] c : colours) {
            helper.getBuffer().pos(0, 0, 0).color(c[0], c[1], c[2], 1.0F).endVertex();
            helper.getBuffer().pos(0, h, 0).color(c[0], c[1], c[2], 1.0F).endVertex();
            helper.getBuffer().pos(w, h, 0).color(c[0], c[1], c[2], 1.0F).endVertex();
            helper.getBuffer().pos(w, 0, 0).color(c[0], c[1], c[2], 1.0F).endVertex();
        }
        helper.render(null);
        float[] drawn = centre();
        // Each channel is compared within 0.01.
        assertArrayEquals(new float[] {1.0F, 0.0F, 0.0F}, drawn, 0.01F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }
}
