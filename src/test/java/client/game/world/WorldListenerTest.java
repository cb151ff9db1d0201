/*
 * Checks that setting a block marks only the render sections it affects for rebuilding. A section
 * reports isEnabled while it waits to be built, and the next frame builds it.
 */
package client.game.world;

import client.main.WindowTestBase;
import client.game.init.Blocks;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.engine.client.render.chunk.RenderChunk;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The world tells its listener, the world renderer, of each set block: only that block's sections are built again. */
class WorldListenerTest extends WindowTestBase {
    @Test
    void aSetBlockMarksItsSectionAndTheOneAcrossTheEdgeItTouches() {
        startInWindow();
        GameClient.player.setPosition(8.5D, 4.0D, 8.5D);
        // One frame builds the sections near the player, so both start out not enabled.
        game.runFrame();
        RenderChunk own = game.worldRenderer.grid.getChunk(new BlockPos(8, 3, 8));
        // x 24 lies in the next section east, since a section spans 16 blocks.
        RenderChunk east = game.worldRenderer.grid.getChunk(new BlockPos(24, 3, 8));
        assertFalse(own.isEnabled() || east.isEnabled(), "built");

        GameClient.world.setBlockState(new BlockPos(4, 3, 4), Blocks.STONE.getDefaultState());
        assertTrue(own.isEnabled());
        assertFalse(east.isEnabled(), "another section keeps what it built");
        // x 15 is the last column of its section and touches the east section, which begins at x
        // 16.
        GameClient.world.setBlockState(new BlockPos(15, 3, 4), Blocks.STONE.getDefaultState());
        assertTrue(east.isEnabled(), "a block at the edge: its neighbour's face may show");
        // The next frame rebuilds both marked sections.
        game.runFrame();
        assertFalse(own.isEnabled() || east.isEnabled(), "built again");
    }
}
