/*
 * Checks block storage in two ways. The first test sets a stone, a torch with meta 5 and an air
 * block, then runs the game on empty input so it stops and saves. It checks the chunk file holding
 * x -20, z 35 and reads the blocks back in a fresh game. The second works on one BlockStorage
 * section and checks that setting and clearing a block keep its empty and random-tick state right.
 * After setData, recalculateRefCounts must run before the counts match the new array.
 */
package game.engine.world.chunk.storage;

import client.game.init.Blocks;
import client.main.Main;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class BlockStorageTest {
    @TempDir
    File dir;

    @Test
    void theWorldsBlocksAreSavedInChunksWhenTheGameStopsAndLoadedByTheNextGame() {
        GameClient game = Main.start(dir, false);
        BlockState torch = Blocks.TORCH.getStateFromMeta(5);
        GameClient.world.setBlockState(new BlockPos(-20, 70, 35), Blocks.STONE.getDefaultState(), 2);
        GameClient.world.setBlockState(new BlockPos(-20, 71, 35), torch, 2);
        GameClient.world.setBlockState(new BlockPos(5, 2, 5), Blocks.AIR.getDefaultState(), 2);
        game.run(new ByteArrayInputStream(new byte[0]));
        // The file is named by chunk coordinates: -20 >> 4 is -2 and 35 >> 4 is 2, giving
        // c.-2.2.dat.
        assertTrue(new File(dir, "world/c.-2.2.dat").isFile());

        Main.start(dir, false);
        assertEquals(Blocks.STONE, GameClient.world.getBlockState(new BlockPos(-20, 70, 35)).getBlock());
        assertEquals(5, Blocks.TORCH.getMetaFromState(GameClient.world.getBlockState(new BlockPos(-20, 71, 35))));
        assertEquals(Blocks.AIR, GameClient.world.getBlockState(new BlockPos(5, 2, 5)).getBlock());
        // A neighbouring block left alone is still dirt, so the air came from the change that was
        // saved, not from a blank chunk.
        assertEquals(Blocks.DIRT, GameClient.world.getBlockState(new BlockPos(6, 2, 5)).getBlock());
    }

    @Test
    void countsFollowTheStoredBlocks() {
        Main.start(dir, false);
        BlockStorage section = new BlockStorage(0, true);
        section.setState(3, 2, 1, Blocks.GRASS.getDefaultState());
        assertEquals(Blocks.GRASS, section.getBlock(3, 2, 1));
        assertEquals(Blocks.GRASS.ticksRandomly(), section.needsRandomTick());
        section.setState(3, 2, 1, Blocks.AIR.getDefaultState());
        assertTrue(section.isEmpty());
        assertFalse(section.needsRandomTick());
        char[] data = new char[4096];
        // Index 531 is y 2 times 256, plus z 1 times 16, plus x 3, the same cell that setState and
        // getBlock use for (3, 2, 1).
        data[531] = (char) game.core.block.Block.getStateId(Blocks.STONE.getDefaultState());
        section.setData(data);
        // The counts are rebuilt from the new array here, and isEmpty is checked only afterwards.
        section.recalculateRefCounts();
        assertFalse(section.isEmpty());
        assertEquals(Blocks.STONE, section.getBlock(3, 2, 1));
    }
}
