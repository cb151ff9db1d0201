/*
 * Writes a resource pack zip into the game directory before start; its block-state file gives
 * stone two weighted variants. The client is then started and the models baked at load are
 * inspected. Dirt must come out as a plain cube model with one quad facing each direction, and
 * stone as a weighted model whose pick depends only on the block position. Sampling a 40 by 40
 * area checks that each position's pick repeats and that the weights split about one to three.
 */
package game.core.client.resources;

import client.game.init.Blocks;
import client.main.Main;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.Direction;
import net.brironor.client.resources.model.BakedModel;
import net.brironor.client.resources.model.SimpleBakedModel;
import net.brironor.client.resources.model.WeightedBakedModel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

/** Each block state's baked model is made at world load from its variant; a pack's block-state file can weigh several. */
class BakedModelTest {
    @TempDir
    File dir;

    @Test
    void aBlockStateHasACubeModelAndAPackCanWeighSeveral() throws Exception {
        // The pack must exist before Main.start, because the models are baked while the game
        // loads.
        File packs = new File(dir, "resourcepacks");
        packs.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(packs, "stones.zip")))) {
            zip.putNextEntry(new ZipEntry("assets/minecraft/blockstates/stone.json"));
            // With the unweighted first entry counted as 1 against the other's 3, the plain stone
            // model should be picked three times in four.
            zip.write("{\"variants\": {\"variant=stone\": [{\"model\": \"stone_mirrored\"}, {\"model\": \"stone\", \"weight\": 3}]}}".getBytes(StandardCharsets.UTF_8));
        }
        GameClient game = Main.start(dir, false);

        BakedModel dirt = game.blockModels.getModelForState(Blocks.DIRT.getDefaultState());
        assertInstanceOf(SimpleBakedModel.class, dirt);
        assertEquals("blocks/dirt", dirt.getParticleTexture().getName());
        for (Direction face : Direction.values()) {
            assertEquals(face, dirt.getQuads(face).get(0).getFace());
        }

        BlockState stone = Blocks.STONE.getDefaultState();
        WeightedBakedModel weighted = (WeightedBakedModel) game.blockModels.getModelForState(stone);
        assertEquals("blocks/stone", weighted.getParticleTexture().getName(), "the heaviest model answers for the whole");
        int plain = 0;
        for (int x = 0; x < 40; x++) {
            for (int z = 0; z < 40; z++) {
                BakedModel picked = game.blockModels.getModel(stone, new BlockPos(x, 4, z));
                // Asking twice at one position must return the same object, so the pick comes from
                // the position and not from a fresh random draw on each call.
                assertSame(picked, game.blockModels.getModel(stone, new BlockPos(x, 4, z)), "one place always has the same pick");
                plain += picked.getParticleTexture().getName().equals("blocks/stone") ? 1 : 0;
            }
        }
        // 1600 samples expect about 1200 plain picks; the window between 1040 and 1360 allows for
        // spread around that.
        assertTrue(plain > 1600 * 0.65 && plain < 1600 * 0.85, "three in four places pick the weight-3 model: " + plain);
    }
}
