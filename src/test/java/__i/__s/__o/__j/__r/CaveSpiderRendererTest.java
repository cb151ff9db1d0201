/*
 * Spawns the entity that egg id 59 makes beside the player in a windowed game. It checks that the
 * entity gets a CaveSpiderRenderer and that a tick and a frame with it leave OpenGL in the
 * expected matrix mode with no error.
 */
package __i.__s.__o.__j.__r;

import client.main.WindowTestBase;
import client.game.entity.EntityList;
import game.core.client.GameClient;
import game.core.entity.Entity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CaveSpiderRendererTest extends WindowTestBase {
    @Test
    void aCaveSpiderFromItsEggIsDrawnByItsRenderer() {
        startInWindow();
        assertTrue(EntityList.entityEggs.containsKey(59), "the cave spider has an egg");
        Entity spider = EntityList.create(59, GameClient.world);
        assertInstanceOf(CaveSpiderRenderer.class, game.getRenderView().getEntityRenderObject(spider));
        spider.setPosition(GameClient.player.posX + 3, GameClient.player.posY, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(spider);
        game.runTick();
        game.runFrame();
        // The matrix mode is read after the frame, so any mode change made while drawing the
        // spider must be undone by then.
        assertEquals(5888, org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_MATRIX_MODE), "back to the model view");
        assertEquals(0, org.lwjgl.opengl.GL11.glGetError());
    }
}
