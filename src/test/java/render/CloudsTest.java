/*
 * Both tests extend WindowTestBase, which supplies the game, its folder and startInWindow. The
 * first writes a resource pack holding a 256 by 256 cloud map with one white pixel at (0, 0). It
 * then looks straight up from several spots and reads the centre pixel, in each graphics mode and
 * after the wind has blown. The second drives DisplayListRenderer by hand through the cases that
 * make it compile its list again: never built, 20 ticks old, a change of scaling, and the eyes
 * crossing the cloud height.
 */
package render;

import client.main.WindowTestBase;
import game.core.client.GameClient;
import game.core.entity.Entity;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.FloatBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

/** The world renderer draws the clouds of the resources' cloud map each frame through the DisplayListRenderer. */
class CloudsTest extends WindowTestBase {
    /** Looking straight up from (x, z) after a tick: whether a cloud is in the middle of the frame (the sky's red is 0.47). */
    boolean cloudAbove(double x, double z) {
        // Height 4 and pitch -90 point the view straight up.
        GameClient.player.setPosition(x, 4.0, z);
        GameClient.player.rotationPitch = -90.0F;
        // A tick takes up the new position, then a frame draws it.
        game.runTick();
        game.runFrame();
        // glReadPixels reads the bound framebuffer, so the game's own framebuffer is bound for the
        // read and unbound after it.
        game.getFramebuffer().bindFramebuffer(false);
        FloatBuffer pixel = BufferUtils.createFloatBuffer(4);
        GL11.glReadPixels(game.displayWidth / 2, game.displayHeight / 2, 1, 1, GL11.GL_RGBA, GL11.GL_FLOAT, pixel);
        game.getFramebuffer().unbindFramebuffer();
        // A red above 0.6 lies between the sky's 0.47 and a white cloud.
        return pixel.get(0) > 0.6F;
    }

    @Test
    void theCellsOfTheCloudMapAreDrawnAtCloudHeightAndDriftWithTheWind() throws Exception {
        File packs = new File(dir, "resourcepacks");
        packs.mkdirs();
        BufferedImage map = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        // Only the pixel at (0, 0) is opaque white; all others stay 0, fully transparent. Per the
        // asserts, one pixel covers a 12-block cell, so the cloud spans x and z from 0 to 12: (6,
        // 6) is under it, and (30, 6) and (6, 30) are not.
        map.setRGB(0, 0, 0xFFFFFFFF);
        // Written before the game starts, so the pack is already in its folder at start.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(packs, "clouds.zip")))) {
            zip.putNextEntry(new ZipEntry("assets/minecraft/textures/environment/clouds.png"));
            ImageIO.write(map, "png", zip);
        }
        startInWindow();
        assertTrue(cloudAbove(6.0, 6.0), "the map's one cloud: the 12-block cell at 0, 0");
        assertFalse(cloudAbove(30.0, 6.0));
        assertFalse(cloudAbove(6.0, 30.0));
        // Fancy draws the cell as a scaled box, which must still cover (6, 6) and only that cell.
        game.settings.graphics.setFromString("fancy");
        assertTrue(cloudAbove(6.0, 6.0), "fancy: a box, drawn scaled");
        assertFalse(cloudAbove(30.0, 6.0));
        game.settings.graphics.setFromString("off");
        assertFalse(cloudAbove(6.0, 6.0), "off");
        game.settings.graphics.setFromString("fast");
        for (int i = 0; i < 400; i++) {
            game.runTick();
        }
        // 12 blocks in 400 ticks is 0.03 a tick toward -x. The cell now spans -12 to 0, so (-6, 6)
        // is under it and (6, 6) is clear.
        assertFalse(cloudAbove(6.0, 6.0), "400 ticks of wind carried it 12 blocks towards -x");
        assertTrue(cloudAbove(-6.0, 6.0));
    }

    @Test
    void theListIsCompiledAgainWhenNeverBuiltOldOtherlyScaledOrTheEyesCrossTheCloudHeight() {
        startInWindow();
        DisplayListRenderer clouds = new DisplayListRenderer(game);
        Entity view = game.getViewEntity();
        // The arguments are whether to scale, the tick count and the partial tick; a fresh
        // renderer needs a build whatever they are.
        clouds.update(false, 100, 0.0F);
        assertTrue(clouds.needsRebuild(), "never built");
        // begin and end compile the list, clearing the need to rebuild. Built at tick 100, the
        // list is 19 ticks old at 119 and 20 at 120.
        clouds.begin();
        clouds.end();
        clouds.update(false, 119, 0.0F);
        assertFalse(clouds.needsRebuild());
        clouds.update(false, 120, 0.0F);
        assertTrue(clouds.needsRebuild(), "20 ticks old");
        clouds.begin();
        clouds.end();
        clouds.update(true, 120, 0.0F);
        assertTrue(clouds.needsRebuild(), "scaled now");
        clouds.begin();
        clouds.end();
        // The eye height is prevY plus getEyeHeight, so these lines put the eyes at 127 and then
        // at 129, on either side of 128.
        view.prevY = 127.0 - view.getEyeHeight();
        assertFalse(clouds.needsRebuild());
        view.prevY = 129.0 - view.getEyeHeight();
        assertTrue(clouds.needsRebuild(), "the eyes went above 128");
        game.settings.heightOffset = 0.5F;
        // With heightOffset 0.5 the height to cross becomes 192, so eyes at 129 no longer count as
        // above it.
        assertFalse(clouds.needsRebuild(), "both below 192");
        // invalidate forces a rebuild whatever the other cases say.
        clouds.invalidate();
        assertTrue(clouds.needsRebuild());
    }
}
