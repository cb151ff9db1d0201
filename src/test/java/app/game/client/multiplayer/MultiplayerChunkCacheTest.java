/*
 * Exercises a client chunk cache that holds only chunks loaded by hand. Every unloaded position,
 * whether asked for by chunk or by block, returns one shared empty chunk. Unloading deactivates a
 * chunk and drops it from the count.
 */
package app.game.client.multiplayer;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.chunk.Chunk;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class MultiplayerChunkCacheTest {
    @TempDir
    File dir;

    @Test
    void aLoadedChunkIsFoundByItsBlocksAndEveryOtherPlaceGetsTheOneEmptyChunk() {
        Main.start(dir, false);
        MultiplayerChunkCache cache = new MultiplayerChunkCache(GameClient.world);
        // No chunk is loaded yet, so this is the shared empty chunk that the other lookups are
        // compared with.
        Chunk empty = cache.getChunk(3, 4);
        assertSame(empty, cache.provideChunk(-1, 7));
        Chunk chunk = cache.loadChunk(-1, 1);
        assertTrue(chunk.isActive());
        // Block coordinates map to chunks by shifting right by four: -1 >> 4 = -1 and 17 >> 4 = 1.
        assertSame(chunk, cache.provideChunk(new BlockPos(-1, 70, 17)), "block -1 is in chunk -1, block 17 in chunk 1");
        assertSame(empty, cache.provideChunk(new BlockPos(0, 70, 17)));
        assertEquals("MultiplayerChunkCache: 1, 1", cache.getDebugString());
        assertEquals(1, cache.getLoadedChunkCount());
    }

    @Test
    void unloadingDropsAndUnloadsEveryChunkWithOrWithoutABlockSet() {
        Main.start(dir, false);
        MultiplayerChunkCache cache = new MultiplayerChunkCache(GameClient.world);
        Chunk untouched = cache.loadChunk(5, 5);
        Chunk changed = cache.loadChunk(0, 0);
        // Block 2, 10, 2 lies in chunk 0, 0, so that chunk has a block set before it is unloaded.
        GameClient.world.setBlockState(new BlockPos(2, 10, 2), Blocks.STONE.getDefaultState(), 2);
        cache.unloadChunk(5, 5);
        cache.unloadChunk(0, 0);
        assertFalse(untouched.isActive());
        assertFalse(changed.isActive());
        assertEquals(0, cache.getLoadedChunkCount());
        // After unloading, the lookup no longer returns the old chunk object.
        assertNotSame(changed, cache.getChunk(0, 0));
    }
}
