package client.game.world.biome;

import app.game.block.DirtBlock;
import client.game.block.BlockDoublePlant;
import client.game.init.Blocks;
import client.game.world.gen.feature.DecoratorConfig;
import client.main.Main;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.biome.Biome;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

class VariantBiomeTest {
    @TempDir
    File dir;

    /** The middle of the first 256-block region (of 12 x 12) that is of that biome. */
    private static BlockPos find(World world, Biome biome) {
        for (int i = 0; i < 144; i++) {
            BlockPos pos = new BlockPos(i % 12 * 256 + 120, 0, i / 12 * 256 + 120);
            if (world.getBiome(pos) == biome) {
                return pos;
            }
        }
        return fail("no " + biome.biomeName);
    }

    @Test
    void theGeneratorPicksTheVariantWithItsDoubleGrassAndItsMutationWithCoarseDirtOrSandTops() {
        System.setProperty("world.type", "default");
        System.setProperty("world.seed", "1234");
        try {
            Main.start(dir, false);
        } finally {
            System.clearProperty("world.type");
            System.clearProperty("world.seed");
        }
        World world = GameClient.world;
        BlockPos variant = find(world, Biome.SAVANNA);
        int grass = 0;
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(variant.getX() - 16, 60, variant.getZ() - 16), new BlockPos(variant.getX() + 31, 100, variant.getZ() + 31))) {
            BlockState state = world.getBlockState(pos);
            grass += state.getBlock() == Blocks.DOUBLE_PLANT && state.getValue(BlockDoublePlant.VARIANT) == BlockDoublePlant.PlantType.GRASS ? 1 : 0;
        }
        assertTrue(grass > 0, "the variant's double grass");

        BlockPos mutation = find(world, Biome.SAVANNA_M);
        int coarseOrSand = 0;
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                BlockState top = world.getBlockState(world.getTopSolidOrLiquidBlock(mutation.add(x, 0, z)).down());
                coarseOrSand += top.getBlock() == Blocks.SAND || top.getBlock() == Blocks.DIRT && top.getValue(DirtBlock.VARIANT) == DirtBlock.Type.COARSE_DIRT ? 1 : 0;
            }
        }
        assertTrue(coarseOrSand > 0, "the mutation's tops by noise");
    }

    @Test
    void theMutationIsHigherAndRougherAndPicksTheParentsTrees() {
        Main.start(dir, false);
        assertSame(Biome.SAVANNA_M, Biome.getBiome(163));
        assertEquals((0.125F + 1.0F) * 0.5F, Biome.SAVANNA_M.baseHeight, 1e-6F, "the height that the level source reads");
        assertEquals(0.05F * 0.5F + 1.2F, Biome.SAVANNA_M.heightVariation, 1e-6F);
        assertEquals(1.2F * 0.5F + 0.3F, Biome.SAVANNA_M.temperature, 1e-6F);
        Random random = new Random(5);
        int own = 0;
        for (int i = 0; i < 100; i++) {
            own += Biome.SAVANNA_M.getRandomTreeFeature(random) instanceof DecoratorConfig ? 1 : 0;
        }
        assertTrue(own > 65 && own < 95, "four in five picks are the variant's own tree: " + own);
    }
}
