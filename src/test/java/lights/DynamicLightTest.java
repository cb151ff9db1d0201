package lights;

import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.client.render.BufferBuilder;
import game.core.client.renderer.RegionCache;
import game.core.client.renderer.chunk.CompiledChunk;
import game.core.util.BlockPos;
import game.core.world.World;
import game.engine.client.render.chunk.RenderChunk;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/**
 * The dynamic lights in the game's frame: a torch in the player's hand lights the ground around him
 * under a roof, and the sections there are built again when it comes and goes.
 */
class DynamicLightTest {
    @TempDir
    File dir;
    GameClient game;

    @AfterEach
    void stop() {
        if (game != null && game.isWindowOpen()) {
            game.closeWindow();
        }
    }

    /** The red of the grass top at pos as the block renderer draws it (the world's light, or a dynamic one). */
    static double top(World world, BlockPos pos) {
        BufferBuilder buffer = new BufferBuilder();
        buffer.begin(7, 0);
        GameClient.getInstance().getBlockRendererDispatcher().renderBlock(world.getBlockState(pos), pos, new RegionCache(world, pos.add(-1, -1, -1), pos.add(1, 1, 1), 1), buffer);
        return buffer.getVertexData().get(0)[5];
    }

    /** A frame after the dynamic lights' 50 ms pause. */
    void frame() throws InterruptedException {
        Thread.sleep(60);
        game.runFrame();
    }

    @Test
    void aTorchInThePlayersHandLightsTheGroundAroundHim() throws Exception {
        game = Main.start(dir, true);
        assumeTrue(game.isWindowOpen(), "no window here");
        game.displayGuiScreen(null);
        World world = GameClient.world;
        for (int x = -8; x < 24; x++) {
            for (int z = -8; z < 24; z++) {
                world.setBlockState(new BlockPos(x, 7, z), Blocks.STONE.getDefaultState());
            }
        }
        GameClient.player.setPosition(8.5D, 4.0D, 8.5D);
        frame();
        RenderChunk ground = game.worldRenderer.grid.getChunk(new BlockPos(8, 3, 8));
        CompiledChunk dark = ground.getCompileState();
        BlockPos below = new BlockPos(8, 3, 8), away = new BlockPos(-1, 3, -1);
        assertEquals(0, LightPropagation.getCount());
        assertEquals(top(world, away), top(world, below), 0.0D, "under the roof all is dark alike");

        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = new ItemStack(Blocks.TORCH);
        frame();
        assertEquals(1, LightPropagation.getCount());
        assertNotSame(dark, ground.getCompileState(), "the section is built again with the light");
        assertTrue(top(world, below) > top(world, away) * 2, "the ground at his feet is lit, not that 10 blocks off");

        CompiledChunk lit = ground.getCompileState();
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = null;
        frame();
        assertEquals(0, LightPropagation.getCount());
        assertNotSame(lit, ground.getCompileState(), "and again without it");
        assertEquals(top(world, away), top(world, below), 0.0D);
    }
}
