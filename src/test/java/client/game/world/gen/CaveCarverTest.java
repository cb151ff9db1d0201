/*
 * Runs the cave carver on stone-filled primers along a row of 64 chunks of a seeded default world.
 * It checks that some chunks are cut but not all, and that the same chunk is cut the same way
 * twice. Air must appear only above y 10 and lava only at or below it. The world type and seed are
 * set as system properties before Main.start and cleared after each test.
 */
package client.game.world.gen;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.world.World;
import game.core.world.chunk.ChunkPrimer;
import game.core.world.gen.CaveCarver;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class CaveCarverTest {
    @TempDir
    File dir;

    @AfterEach
    void clearProperties() {
        System.clearProperty("world.type");
        System.clearProperty("world.seed");
    }

    /** How many blocks of a stone chunk (y 1-79) the ravine carver opens: air above y 10, lava below. */
    private static int[] carve(World world, int chunkX, int chunkZ) {
        ChunkPrimer primer = new ChunkPrimer();
        // i walks all 16 x 16 x 79 blocks. Its low 4 bits give x, the next 4 bits give z, and i /
        // 256 plus 1 gives y, so i = 300 is x 12, z 2, y 2.
        for (int i = 0; i < 16 * 16 * 79; i++) {
            primer.setBlockState(i & 15, 1 + i / 256, i >> 4 & 15, Blocks.STONE.getDefaultState());
        }
        new CaveCarver().generate(world.getChunkProvider(), world, chunkX, chunkZ, primer);
        // opened[0] counts air and opened[1] counts lava.
        int[] opened = new int[2];
        for (int i = 0; i < 16 * 16 * 79; i++) {
            int y = 1 + i / 256;
            if (primer.getBlockState(i & 15, y, i >> 4 & 15).getBlock() == Blocks.AIR) {
                assertTrue(y > 10, "air is carved above y 10 only");
                opened[0]++;
            } else if (primer.getBlockState(i & 15, y, i >> 4 & 15).getBlock() == Blocks.LAVA) {
                assertTrue(y <= 10);
                opened[1]++;
            }
        }
        return opened;
    }

    @Test
    void ravinesAreCarvedInSomeChunksTheSameForTheSameSeed() {
        System.setProperty("world.type", "default");
        System.setProperty("world.seed", "42");
        Main.start(dir, false);
        World world = GameClient.world;
        int carvedChunks = 0;
        for (int x = 0; x < 64; x++) {
            int[] opened = carve(world, x, 0);
            if (opened[0] + opened[1] > 0) {
                carvedChunks++;
                // Carving the same chunk again into a fresh primer must open the same counts, so
                // the result depends only on the seed and the chunk.
                assertArrayEquals(opened, carve(world, x, 0));
            }
        }
        assertTrue(carvedChunks > 0 && carvedChunks < 64, "some chunks, not all, are cut: " + carvedChunks);
    }
}
