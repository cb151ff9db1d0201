package client;

import client.main.Main;
import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.client.renderer.texture.Sprite;
import game.core.util.BlockPos;
import game.core.util.Direction;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import static org.junit.jupiter.api.Assertions.*;

/** The context of drawing one block: one a thread, made again for each block. */
class RenderContextTest {
    @TempDir
    File dir;

    @Test
    void aWorldsBlockHasItsBlocksIdAndItsMetadata() {
        GameClient game = Main.start(dir, false);
        BlockState grass = GameClient.world.getBlockState(new BlockPos(0, 3, 0));
        BlockState dirt = GameClient.world.getBlockState(new BlockPos(0, 2, 0));
        RenderContext context = RenderContext.create(GameClient.world, grass, game.gameSettings);
        assertEquals(Block.getIdFromBlock(grass.getBlock()), context.getStateId());
        assertEquals(grass.getBlock().getMetaFromState(grass), context.getCachedIndex());
        assertSame(context, RenderContext.create(GameClient.world, dirt, game.gameSettings), "the thread's one context");
        assertSame(dirt, context.getBlockState());
        assertEquals(Block.getIdFromBlock(dirt.getBlock()), context.getStateId(), "worked out again for the next block");
    }

    @Test
    void theFirstQuadSeenDecidesWhetherTheBlockIsBeingBrokenUntilTheNextBlock() throws Exception {
        GameClient game = Main.start(dir, false);
        BlockState grass = GameClient.world.getBlockState(new BlockPos(0, 3, 0));
        Sprite sprite = new Sprite("blocks/dirt", 0, 1, 0, 1);
        BakedQuad plain = BakedQuad.fullFace(Direction.UP, sprite);
        BakedQuad breaking = new BreakingFour(plain, sprite);
        RenderContext context = RenderContext.create(GameClient.world, grass, game.gameSettings);
        assertFalse(context.isBreakingQuads(List.of()), "no quad: not decided");
        assertTrue(context.isBreakingQuads(List.of(breaking, plain)));
        assertTrue(context.isBreaking(plain), "decided by the first");
        assertTrue(context.hasBreaking());

        RenderContext.create(GameClient.world, grass, game.gameSettings);
        assertFalse(context.hasBreaking(), "a new block decides again");
        assertFalse(context.isBreaking(plain));
        assertFalse(context.isBreakingQuads(List.of(breaking)));
        assertNotSame(context, CompletableFuture.supplyAsync(() -> RenderContext.create(GameClient.world, grass, game.gameSettings)).get(),
                "another thread has its own");
    }
}
