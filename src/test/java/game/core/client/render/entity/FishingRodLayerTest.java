/*
 * Gives the player a fishing rod, aims 20 degrees up and right-clicks to cast, then ticks 60 times
 * so the hook can fly and land. The hook's renderer is then run once more under OpenGL feedback
 * mode with a plain orthographic projection. In that mode the primitives come back as tokens in a
 * float buffer instead of pixels, and the loop counts polygon and line tokens. A second
 * right-click reels the hook in, and one tick removes it from the world.
 */
package game.core.client.render.entity;

import client.game.item.ItemStack;
import client.main.WindowTestBase;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import game.core.entity.misc.Player;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import java.nio.FloatBuffer;

import static org.junit.jupiter.api.Assertions.*;

/** A fishing rod casts a hook that lands on the ground and is drawn as a sprite with a line of 16 segments to the rod; a second use reels it in. */
class FishingRodLayerTest extends WindowTestBase {
    @Test
    void aCastHookLandsIsDrawnWithItsLineAndIsReeledIn() {
        startInWindow();
        LocalPlayer player = GameClient.player;
        player.inventory.setInventorySlotContents(player.inventory.currentItem, new ItemStack(__i.__s.__i.Items.fishingRod));
        player.rotationPitch = -20.0F;
        game.rightClickMouse();
        // The cast stores the hook in fishEntity; it is held here under the Player type.
        Player hook = player.fishEntity;
        assertTrue(GameClient.world.loadedEntityList.contains(hook));
        // 60 ticks is the time the test allows for the hook to fly off and come to rest on the
        // ground.
        for (int i = 0; i < 60; i++) {
            game.runTick();
        }
        assertTrue(hook.onGround && hook.getDistanceToEntity(player) > 3.0F, "it flew off and landed");
        game.runFrame();
        Render<Player> render = game.getRenderView().getEntityRenderObject(hook);
        assertSame(FishingRodLayer.class, render.getClass());

        // 8192 floats is the room for one doRender's tokens; if they overflowed it, glRenderMode
        // would return a negative count and the loop would read nothing.
        FloatBuffer feedback = BufferUtils.createFloatBuffer(8192);
        GL11.glFeedbackBuffer(GL11.GL_2D, feedback);
        GL11.glRenderMode(GL11.GL_FEEDBACK);
        // Identity matrices with a box from -20 to 20 keep the hook, drawn at offset 0, inside the
        // clip volume, so none of its primitives are clipped away.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(-20, 20, -20, 20, -20, 20);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        render.doRender(hook, 0, 0, 0, 0.0F, 1.0F);
        int size = GL11.glRenderMode(GL11.GL_RENDER);
        int polygons = 0, lines = 0;
        // Walks the buffer token by token; in GL_2D each vertex is two floats.
        for (int i = 0; i < size; ) {
            int token = (int) feedback.get(i++);
            if (token == GL11.GL_POLYGON_TOKEN) {
                polygons++;
                // A polygon token is followed by its vertex count n and then 2n floats, so a quad
                // skips 1 + 8 floats.
                i += 1 + 2 * (int) feedback.get(i);
            } else {
                lines += token == GL11.GL_LINE_TOKEN || token == GL11.GL_LINE_RESET_TOKEN ? 1 : 0;
                // A pass-through token carries one float, a line token carries two vertices (4
                // floats), and any other token, such as a point, carries one vertex (2 floats).
                i += token == GL11.GL_PASS_THROUGH_TOKEN ? 1 : token == GL11.GL_LINE_TOKEN || token == GL11.GL_LINE_RESET_TOKEN ? 4 : 2;
            }
        }
        assertTrue(polygons > 0, "the hook's sprite");
        // Each segment of the line arrives as one line token, whether plain or reset, so the count
        // is 16.
        assertEquals(16, lines, "the line to the rod");

        game.rightClickMouse();
        assertNull(player.fishEntity);
        // The hook stays in loadedEntityList until a tick has run.
        game.runTick();
        assertFalse(GameClient.world.loadedEntityList.contains(hook), "reeled in");
    }
}
