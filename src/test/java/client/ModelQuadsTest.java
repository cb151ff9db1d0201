package client;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.client.renderer.texture.Sprite;
import game.core.util.Direction;
import game.engine.render.model.baked.QuadBakedModel;
import net.brironor.client.resources.model.BakedModel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** ModelQuads bakes a block's cube: one full quad a side, textured with the whole sprite. */
class ModelQuadsTest {
    @TempDir
    File dir;

    @Test
    void theWorldsBlocksAreCubesOfOneFullQuadASide() {
        GameClient game = Main.start(dir, false);
        BakedModel dirt = game.blockModels.getModelForState(Blocks.DIRT.getDefaultState());
        assertInstanceOf(QuadBakedModel.class, dirt);
        assertTrue(dirt.getGeneralQuads().isEmpty());
        for (Direction side : Direction.VALUES) {
            assertEquals(1, dirt.getQuads(side).size());
            BakedQuad quad = dirt.getQuads(side).get(0);
            assertEquals(side, quad.getFace());
            assertArrayEquals(BakedQuad.fullFace(side, quad.getSprite()).getVertexData(), quad.getVertexData(), side.getName());
        }
    }

    @Test
    void aModelLoadedByNameTakesItsSpriteFromTheModelManager() {
        GameClient game = Main.start(dir, false);
        BakedModel stone = ModelQuads.load("blocks/stone", 0);
        Sprite sprite = game.getModelManager().getModel("blocks/stone");
        assertSame(sprite, stone.getParticleTexture());
        float[] up = stone.getQuads(Direction.UP).get(0).getVertexData();
        for (int corner = 0; corner < 4; corner++) {
            assertEquals(1.0F, up[corner * 5 + 1], "the top side at the block's top");
            float v = up[corner * 5 + 4];
            assertTrue(v == sprite.interpV(0) || v == sprite.interpV(16), "v at an edge of the sprite's own square: " + v);
        }
        assertNotEquals(sprite.interpV(0), sprite.interpV(16));
    }
}
