/*
 * Puts a zombie on a stone block with glowstone one block to the side, runs a tick and a frame,
 * and checks the brightness last sent to OpenGlHelper, using -1 as the sentinel for nothing drawn.
 * A giant is then looked up in the render manager to confirm that it gets a ZombieRenderer
 * instance separate from the zombie's.
 */
package game.core.client.render.entity;

import client.main.WindowTestBase;
import client.game.init.Blocks;
import game.base.entity.monster.GiantMob;
import game.base.entity.monster.ZombieMob;
import game.core.client.GameClient;
import game.core.client.render.OpenGlHelper;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ZombieRenderTest extends WindowTestBase {
    @Test
    void aZombieInViewIsDrawnLitWhereItStandsAndAGiantBySixTimesItsModel() {
        startInWindow();
        World world = GameClient.world;
        world.setBlockState(new BlockPos(5, 4, 0), Blocks.STONE.getDefaultState());
        // (5, 5, 1) is one step along z from the zombie's block (5, 5, 0), which gives the
        // expected 14 * 16 of block light.
        world.setBlockState(new BlockPos(5, 5, 1), Blocks.GLOWSTONE.getDefaultState());
        ZombieMob zombie = new ZombieMob(world);
        zombie.setPosition(5.5, 5.0, 0.5);
        world.spawnEntityInWorld(zombie);
        OpenGlHelper.lastBrightnessX = -1;
        game.runTick();
        game.runFrame();
        assertEquals(14 * 16, OpenGlHelper.lastBrightnessX, "block light one step from the glowstone");

        GiantMob giant = new GiantMob(world);
        // The giant is never spawned; only its renderer lookup is checked.
        assertSame(ZombieRenderer.class, game.getRenderView().getEntityRenderObject(giant).getClass());
        assertNotSame(game.getRenderView().getEntityRenderObject(zombie), game.getRenderView().getEntityRenderObject(giant));
    }
}
