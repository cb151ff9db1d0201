/*
 * Spawns a two-wide painting on a stone wall beside a glowstone block, then runs one tick and one
 * frame and reads the brightness the renderer last handed to OpenGlHelper. Setting lastBrightnessX
 * to -1 before each frame means an untouched value shows that nothing was drawn. Moving the
 * painting far away then checks that a painting out of range is skipped.
 */
package game.core.client.render;

import client.main.WindowTestBase;
import client.game.init.Blocks;
import game.core.client.GameClient;
import game.core.entity.item.EntityPainting;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EntityRenderTest extends WindowTestBase {
    @Test
    void aPaintingInViewIsDrawnLitByTheBlockEachTileCovers() {
        startInWindow();
        World world = GameClient.world;
        BlockPos wall = new BlockPos(5, 5, 0);
        world.setBlockState(wall, Blocks.STONE.getDefaultState());
        world.setBlockState(new BlockPos(4, 5, -1), Blocks.GLOWSTONE.getDefaultState());
        // Two blocks wide on the wall's west face: its tiles cover (4, 5, 1) and, drawn last, (4, 5, 0).
        EntityPainting painting = new EntityPainting(world, wall, Direction.WEST, EntityPainting.PaintingData.POOL);
        world.spawnEntityInWorld(painting);
        // The -1 sentinel only survives the frame if no painting tile set a brightness, and the
        // second half of the test relies on that.
        OpenGlHelper.lastBrightnessX = -1;
        game.runTick();
        game.runFrame();
        // The tile at (4, 5, 0) is drawn last, so the value left here is that tile's light, one
        // step along z from the glowstone at (4, 5, -1).
        assertEquals(14 * 16, OpenGlHelper.lastBrightnessX, "block light one step from the glowstone");
        assertEquals(240, OpenGlHelper.lastBrightnessY, "open sky");

        OpenGlHelper.lastBrightnessX = -1;
        // This is 95 blocks along x from the wall, so the frame is expected to skip the painting
        // and leave the sentinel in place.
        painting.setPosition(100.0, 5.5, 1.0);
        game.runTick();
        game.runFrame();
        assertEquals(-1, OpenGlHelper.lastBrightnessX, "out of range: not drawn");
    }
}
