/*
 * Spawns a mooshroom in a windowed game and counts item-renderer draws across frames. An adult
 * must add three draws, one per mushroom, and the cull face mode must be GL_BACK after the frame.
 * Once the cow is made a calf, the next frame must add none.
 */
package game.engine.client.render.entity.layer;

import client.game.entity.EntityList;
import client.main.WindowTestBase;
import game.core.client.GameClient;
import game.engine.client.render.entity.MushroomCowRenderer;
import game.engine.entity.animal.MushroomCow;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import static org.junit.jupiter.api.Assertions.*;

/** A mooshroom is drawn by its renderer with three mushrooms on it: two on its back, one on its head. */
class FirstPersonHandRendererTest extends WindowTestBase {
    @Test
    void anAdultMooshroomCarriesThreeMushroomsAndACalfNone() {
        startInWindow();
        MushroomCow cow = assertInstanceOf(MushroomCow.class, EntityList.createEntityByName("MushroomCow", GameClient.world));
        assertSame(MushroomCowRenderer.class, game.getRenderView().getEntityRenderObject(cow).getClass());
        cow.setPosition(GameClient.player.posX + 4, 4.0, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(cow);
        game.runTick();
        int drawn = game.getItemRenderer().drawn;
        game.runFrame();
        assertEquals(drawn + 3, game.getItemRenderer().drawn, "the three mushrooms");
        assertEquals(GL11.GL_BACK, GL11.glGetInteger(GL11.GL_CULL_FACE_MODE), "back faces culled again");

        // Age -24000 makes it a calf; the baseline is not read again, so the total staying at
        // drawn + 3 means this frame drew no mushroom.
        cow.setAge(-24000);
        game.runFrame();
        assertEquals(drawn + 3, game.getItemRenderer().drawn, "a calf has none");
    }
}
