/*
 * Checks by reading pixels that the renderer registered for fireball entities draws a sprite that
 * faces the camera. The blocks atlas is replaced by an all-white texture so the sprite can be
 * seen. frame draws a frame and reads back the whole colour buffer, and changed counts the pixels
 * that differ between two such reads. A fireball 4 blocks ahead, and then one 4 blocks along -x
 * after the player turns, must change about the same number of pixels.
 */
package __i.__s.__o.__j.__r;

import __i.__s.__z.__ms.LargeFireball;
import client.main.WindowTestBase;
import game.core.client.GameClient;
import game.core.client.render.AbstractTexture;
import game.core.client.render.TextureUtil;
import game.core.client.render.texture.TextureAtlas;
import game.core.entity.projectile.SmallGriefingMob;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import static org.junit.jupiter.api.Assertions.*;

class SpiderEyesLayerTest extends WindowTestBase {
    @Test
    void aFireballIsDrawnAsItsSpriteFacingTheCamera() {
        startInWindow();
        assertInstanceOf(SpiderEyesLayer.class, game.getRenderView().getEntityRenderObject(new SmallGriefingMob(GameClient.world)));
        // The sheet is a blank placeholder here: an opaque one shows what is drawn from it.
        BufferedImage white = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        // 256 copies of opaque white fill the 16 by 16 image row by row, with a stride of 16.
        white.setRGB(0, 0, 16, 16, java.util.Collections.nCopies(256, 0xFFFFFFFF).stream().mapToInt(Integer::intValue).toArray(), 0, 16);
        int id = TextureUtil.upload(white);
        // Registering under the blocks atlas name makes later binds of the atlas use this white
        // image.
        game.getTextureManager().loadTexture(TextureAtlas.BLOCKS_TEXTURE, new AbstractTexture() {
            @Override
            public int getGlTextureId() {
                return id;
            }
        });
        game.runTick();
        game.runFrame(); // the first frame builds the chunks
        // The baseline is read after the chunks are built, so the count below reflects only the
        // fireball.
        ByteBuffer none = frame();
        LargeFireball fireball = new LargeFireball(GameClient.world);
        assertInstanceOf(SpiderEyesLayer.class, game.getRenderView().getEntityRenderObject(fireball));
        double eyes = GameClient.player.posY + GameClient.player.getEyeHeight();
        // At eye height, 4 blocks along +z, in front of the view the player starts with.
        fireball.setPosition(GameClient.player.posX, eyes, GameClient.player.posZ + 4);
        GameClient.world.spawnEntityInWorld(fireball);
        int ahead = changed(none, frame());
        // More than 1000 changed pixels means a sprite of real size was drawn.
        assertTrue(ahead > 1000, "drawn: " + ahead);
        GameClient.player.rotationYaw = 90.0F; // looking along -x: the fireball is out of sight
        game.runFrame();
        // The new baseline is read while facing -x, before the fireball moves there.
        none = frame();
        fireball.setPosition(GameClient.player.posX - 4, eyes, GameClient.player.posZ);
        int side = changed(none, frame());
        // The distance is the same in both views, so the areas must agree within 10%; a sprite
        // that kept a single facing would be seen edge-on from the side.
        assertTrue(Math.abs(side - ahead) < ahead / 10, "turned to the camera: " + side + " against " + ahead);
    }

    private ByteBuffer frame() {
        game.runFrame();
        // Four bytes per pixel for RGBA over the full display size.
        ByteBuffer pixels = BufferUtils.createByteBuffer(game.displayWidth * game.displayHeight * 4);
        GL11.glReadPixels(0, 0, game.displayWidth, game.displayHeight, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return pixels;
    }

    private static int changed(ByteBuffer a, ByteBuffer b) {
        int changed = 0;
        // Compares each pixel as one int, stepping 4 bytes at a time. Both buffers come from frame
        // at the same display size, so their capacities match.
        for (int i = 0; i < a.capacity(); i += 4) {
            changed += a.getInt(i) != b.getInt(i) ? 1 : 0;
        }
        return changed;
    }
}
