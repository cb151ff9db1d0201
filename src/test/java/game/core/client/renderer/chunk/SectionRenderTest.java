/*
 * The first test places the player above the middle of the flat ground's first section, draws a
 * frame, and looks up the render chunk holding (8, 3, 8) in the world renderer's grid. It checks
 * which layers the compile state filled and how many solid vertices it holds. Placing water must
 * then rebuild the section on the next frame with a translucent layer. The second test turns
 * GlHelper.vbo off so that each layer is compiled as a display list through AltSelector, and
 * restores the static flag in finally.
 */
package game.core.client.renderer.chunk;

import client.main.WindowTestBase;
import client.game.init.Blocks;
import app.engine.runtime.layout.selection.AltSelector;
import game.core.client.GameClient;
import game.core.client.renderer.GlHelper;
import game.core.util.BlockPos;
import game.core.util.RenderLayer;
import game.engine.client.render.chunk.RenderChunk;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The world renderer builds each seen section through its render chunk: solid blocks, water in the
 * translucent layer, lit by a torch.
 */
class SectionRenderTest extends WindowTestBase {
    @Test
    void sectionsAreBuiltPerLayerAndRebuiltWhenABlockChanges() {
        startInWindow();
        GameClient.player.setPosition(8.5D, 4.0D, 8.5D);
        game.runFrame();
        RenderChunk ground = game.worldRenderer.grid.getChunk(new BlockPos(8, 3, 8));
        assertEquals(new BlockPos(0, 0, 0), ground.getPosition());
        assertFalse(ground.getCompileState().isLayerEmpty(RenderLayer.SOLID));
        assertTrue(ground.getCompileState().isLayerEmpty(RenderLayer.TRANSLUCENT));
        int solid = ground.getLayer(RenderLayer.SOLID.ordinal()).getVertexCount();
        // 2 * 256 * 4 = 2048: each of the 16 by 16 columns shows one top face and one bottom face,
        // with 4 vertices per face.
        assertEquals(2 * 256 * 4, solid, "the grass tops and the bedrock's undersides: every other face is hidden");

        // (4, 3, 4) lies in the same section, so the next frame must rebuild it.
        GameClient.world.setBlockState(new BlockPos(4, 3, 4), Blocks.WATER.getDefaultState());
        game.runFrame();
        assertFalse(ground.getCompileState().isLayerEmpty(RenderLayer.TRANSLUCENT), "water is in the translucent layer");
        assertTrue(ground.getLayer(RenderLayer.TRANSLUCENT.ordinal()).getVertexCount() >= 4);
    }

    @Test
    void withoutVertexBuffersEachLayerIsADisplayList() {
        startInWindow();
        GlHelper.vbo = false;
        try {
            game.runFrame();
            RenderChunk ground = game.worldRenderer.grid.getChunk(new BlockPos(8, 3, 8));
            AltSelector lists = assertInstanceOf(AltSelector.class, ground);
            CompiledChunk built = ground.getCompileState();
            assertTrue(lists.compile(RenderLayer.SOLID, built) > 0);
            // compile returns -1 for a layer with nothing in it and a positive value for a filled
            // one.
            assertEquals(-1, lists.compile(RenderLayer.TRANSLUCENT, built), "nothing translucent");
        } finally {
            GlHelper.vbo = true;
        }
    }
}
