package game.core.client.renderer.chunk;

import client.game.init.Blocks;
import client.main.Main;
import app.engine.runtime.layout.selection.AltSelector;
import game.core.client.GameClient;
import game.core.client.renderer.GlHelper;
import game.core.util.BlockPos;
import game.core.util.RenderLayer;
import game.engine.client.render.chunk.RenderChunk;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/**
 * The world renderer builds each seen section through its render chunk: solid blocks, water in the
 * translucent layer, lit by a torch.
 */
class SectionRenderTest {
    @TempDir
    File dir;
    GameClient game;

    @AfterEach
    void stop() {
        if (game != null && game.isWindowOpen()) {
            game.closeWindow();
        }
    }

    @Test
    void sectionsAreBuiltPerLayerAndRebuiltWhenABlockChanges() {
        game = Main.start(dir, true);
        assumeTrue(game.isWindowOpen(), "no window here");
        game.displayGuiScreen(null);
        GameClient.player.setPosition(8.5D, 4.0D, 8.5D);
        game.runFrame();
        RenderChunk ground = game.worldRenderer.grid.getChunk(new BlockPos(8, 3, 8));
        assertEquals(new BlockPos(0, 0, 0), ground.getPosition());
        assertFalse(ground.getCompileState().isLayerEmpty(RenderLayer.SOLID));
        assertTrue(ground.getCompileState().isLayerEmpty(RenderLayer.TRANSLUCENT));
        int solid = ground.getLayer(RenderLayer.SOLID.ordinal()).getVertexCount();
        assertEquals(2 * 256 * 4, solid, "the grass tops and the bedrock's undersides: every other face is hidden");

        GameClient.world.setBlockState(new BlockPos(4, 3, 4), Blocks.WATER.getDefaultState());
        game.runFrame();
        assertFalse(ground.getCompileState().isLayerEmpty(RenderLayer.TRANSLUCENT), "water is in the translucent layer");
        assertTrue(ground.getLayer(RenderLayer.TRANSLUCENT.ordinal()).getVertexCount() >= 4);
    }

    @Test
    void withoutVertexBuffersEachLayerIsADisplayList() {
        game = Main.start(dir, true);
        assumeTrue(game.isWindowOpen(), "no window here");
        game.displayGuiScreen(null);
        GlHelper.vbo = false;
        try {
            game.runFrame();
            RenderChunk ground = game.worldRenderer.grid.getChunk(new BlockPos(8, 3, 8));
            AltSelector lists = assertInstanceOf(AltSelector.class, ground);
            CompiledChunk built = ground.getCompileState();
            assertTrue(lists.compile(RenderLayer.SOLID, built) > 0);
            assertEquals(-1, lists.compile(RenderLayer.TRANSLUCENT, built), "nothing translucent");
        } finally {
            GlHelper.vbo = true;
        }
    }
}
