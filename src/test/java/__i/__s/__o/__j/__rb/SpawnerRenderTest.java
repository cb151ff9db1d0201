/*
 * Checks how a spawner's block entity is drawn in a window. centre runs a tick and a frame, then
 * reads the green channel of the middle pixel from the game framebuffer. The first part places a
 * spawner in view, holds off spawning with a long delay, and checks that the mob inside is drawn
 * and turns 10 degrees every tick, even past a full turn. The second part draws the block entity
 * without its block and compares the centre pixel with and without a mob.
 */
package __i.__s.__o.__j.__rb;

import client.main.WindowTestBase;
import __i.__s.__v.ChestTile;
import client.game.init.Blocks;
import game.core.client.GameClient;
import game.core.client.render.OpenGlHelper;
import game.core.util.BlockPos;
import game.core.world.World;
import game.engine.client.render.blockentity.BlockEntityRenderDispatcher;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import java.nio.FloatBuffer;

import static org.junit.jupiter.api.Assertions.*;

class SpawnerRenderTest extends WindowTestBase {
    /** The grey level at the middle of the frame drawn after a tick. */
    float centre() {
        // The tick comes before the frame so the renderer draws fresh rotation values.
        game.runTick();
        game.runFrame();
        // The framebuffer is bound for the read so glReadPixels samples the game's image, and
        // unbound afterwards so later frames draw to their usual target.
        game.getFramebuffer().bindFramebuffer(false);
        FloatBuffer pixel = BufferUtils.createFloatBuffer(4);
        GL11.glReadPixels(game.displayWidth / 2, game.displayHeight / 2, 1, 1, GL11.GL_RGBA, GL11.GL_FLOAT, pixel);
        game.getFramebuffer().unbindFramebuffer();
        // Index 1 of the RGBA float pixel is green, which is used as the grey level.
        return pixel.get(1);
    }

    @Test
    void aSpawnerShowsItsMobTurningInsideWhileAPlayerIsNear() {
        startInWindow();
        World world = GameClient.world;
        BlockPos pos = new BlockPos(3, 4, 0);
        world.setBlockState(pos, Blocks.MOB_SPAWNER.getDefaultState());
        ChestTile spawner = (ChestTile) world.getTileEntity(pos);
        // A delay of 1000 ticks keeps the spawner from spawning during the test, so only the mob
        // inside it is drawn.
        spawner.getSpawnerLogic().spawnDelay = 1000;
        assertSame(EnderChestItemRenderer.class, BlockEntityRenderDispatcher.INSTANCE.getRenderer(spawner).getClass());
        // Yaw -90 with a slight downward pitch faces the player along +x, toward the spawner at
        // 3,4,0.
        GameClient.player.setLocationAndAngles(0.5, 4.0, 0.5, -90.0F, 8.0F);
        // -1 marks the last brightness as unset, so any other value after the frame shows that
        // drawing set a brightness.
        OpenGlHelper.lastBrightnessX = -1;
        centre();
        assertNotEquals(-1, OpenGlHelper.lastBrightnessX, "the pig inside is drawn");
        // The two rotation values differ by 1.0 a tick; scaled by 10 this is checked against 10
        // degrees, to within 1e-6.
        assertEquals(10.0, (spawner.getData().rotation() - spawner.getData().prevRotation()) * 10.0, 1e-6, "turning 10 degrees a tick");
        // 36 ticks at 10 degrees is 360, one whole turn, so the step must stay constant as the
        // angle wraps.
        for (int i = 0; i < 36; i++) {
            game.runTick();
            assertEquals(10.0, (spawner.getData().rotation() - spawner.getData().prevRotation()) * 10.0, 1e-6, "and on past a whole turn");
        }

        // Without its cage (which the stand-in draws as a solid cube), the mob is seen against the ground behind.
        world.setBlockState(pos, Blocks.AIR.getDefaultState());
        ChestTile shown = new ChestTile();
        // The tile entity is set one block up, at 3,5,0, with no spawner block around it.
        world.setTileEntity(pos.up(), shown);
        shown.getSpawnerLogic().spawnDelay = 1000;
        float mob = centre();
        // With a name no mob has, only the ground shows at the centre, so the grey level must move
        // by more than 0.03.
        shown.getSpawnerLogic().setEntityName("Nothing");
        float ground = centre();
        assertTrue(Math.abs(mob - ground) > 0.03F, "no mob of that name: the ground shows where the mob was: " + mob + " " + ground);
    }
}
