/*
 * The first test walks a 2 by 2 by 2 box through CachedBlockPos.between in a started world. It
 * checks the order of the positions and that the world's block is read at each one. The second
 * test builds a position with neighbour depth 2 and checks which neighbours are cached objects
 * that follow a set, and which are made new on each ask.
 */
package util;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The moving position that the chunk renderer reads a section's blocks through, and its cached neighbours. */
class CachedBlockPosTest {
    @TempDir
    File dir;

    @Test
    void aBoxIsWalkedXFirstByOneMovingPositionThatFindsTheWorldsBlocks() {
        Main.start(dir, false);
        World world = GameClient.world;
        world.setBlockState(new BlockPos(1, 4, 0), Blocks.STONE.getDefaultState());
        List<BlockPos> walked = new ArrayList<>();
        List<BlockPos> stone = new ArrayList<>();
        Object first = null;
        // The corners are given high then low, yet the walk still covers (0,3,0) to (1,4,1) in
        // eight steps, x changing fastest, then y, then z.
        for (Object step : CachedBlockPos.between(new BlockPos(1, 4, 1), new BlockPos(0, 3, 0))) {
            CachedBlockPos pos = (CachedBlockPos) step;
            first = first == null ? pos : first;
            // Every step is the same object moved in place, so it is copied before being kept;
            // keeping pos itself would leave eight references to its last place.
            assertSame(first, pos, "one position, moved");
            walked.add(pos.copy());
            if (world.getBlockState(pos).getBlock() == Blocks.STONE) {
                stone.add(pos.copy());
            }
        }
        assertEquals(List.of(new BlockPos(0, 3, 0), new BlockPos(1, 3, 0), new BlockPos(0, 4, 0), new BlockPos(1, 4, 0),
                new BlockPos(0, 3, 1), new BlockPos(1, 3, 1), new BlockPos(0, 4, 1), new BlockPos(1, 4, 1)), walked);
        // Stone was set only at (1, 4, 0), so that step alone finds it.
        assertEquals(List.of(new BlockPos(1, 4, 0)), stone, "a set block is found at the moving position");
    }

    @Test
    void cachedNeighboursFollowTheMoveAndDepthZeroCachesNone() {
        // Depth 2: the UP neighbour is cached with depth 1, that one's EAST neighbour is cached
        // with depth 0, and below that nothing is cached.
        CachedBlockPos pos = new CachedBlockPos(0, 0, 0, 2);
        BlockPos up = pos.neighbor(Direction.UP);
        assertSame(up, pos.neighbor(Direction.UP));
        BlockPos upEast = up.neighbor(Direction.EAST);
        // Moving the position leaves the cached neighbour the same object, now at (5, 6, 5); the
        // deeper one is moved only when it is asked for.
        pos.set(5, 5, 5);
        assertSame(up, pos.neighbor(Direction.UP));
        assertEquals(new BlockPos(5, 6, 5), up);
        assertEquals(new BlockPos(6, 6, 5), up.neighbor(Direction.EAST), "the next level follows when it is asked");
        assertSame(upEast, up.neighbor(Direction.EAST));
        assertNotSame(upEast.neighbor(Direction.UP), upEast.neighbor(Direction.UP), "depth 0: a new position each time");
        // Three steps up from (5, 5, 5) gives (5, 8, 5).
        assertEquals(new BlockPos(5, 8, 5), pos.neighborAt(Direction.UP, 3));
    }
}
