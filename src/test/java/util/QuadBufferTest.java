/*
 * Starts the client and takes the first up-facing quad of the model for the block at (0, 3, 0),
 * which the test calls grass. It stores that quad with the block's state in a QuadBuffer. Reading
 * a state outside the stored range, at 1, at -1, or at 0 after clear, gives air's default state
 * rather than failing.
 */
package util;

import client.game.init.Blocks;
import client.main.Main;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.Direction;
import net.minecraft.client.renderer.block.model.BakedQuad;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** A list of quads, each with the block state it is drawn for. */
class QuadBufferTest {
    @TempDir
    File dir;

    @Test
    void quadsOfTheWorldsBlocksKeepTheirStatesAndAQuadWithoutOneIsAir() {
        GameClient game = Main.start(dir, false);
        BlockState grass = GameClient.world.getBlockState(new BlockPos(0, 3, 0));
        BakedQuad top = game.blockModels.getModelForState(grass).getQuads(Direction.UP).get(0);
        QuadBuffer buffer = new QuadBuffer();
        buffer.add(top, grass);
        assertSame(grass, buffer.getState(0));
        // Index 1 is past the one stored quad.
        assertSame(Blocks.AIR.getDefaultState(), buffer.getState(1));
        assertSame(Blocks.AIR.getDefaultState(), buffer.getState(-1));
        buffer.clear();
        assertSame(Blocks.AIR.getDefaultState(), buffer.getState(0));
    }
}
