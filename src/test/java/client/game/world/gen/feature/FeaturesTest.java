/*
 * Places world generation features by hand on the start world's flat ground and checks what they
 * build, where they refuse to build, and that a given Random seed decides the outcome. Each test
 * uses its own z band and spaces its features 20 or 40 blocks apart in x so they do not meet. The
 * grass lies at y 3, so features stand from y 4. The helpers read back one block, measure the
 * height of a run of one block going up, or count one block in a square up to y 12.
 */
package client.game.world.gen.feature;

import client.game.init.Blocks;
import client.game.item.Item;
import client.main.Main;
import game.common.world.generation.feature.VinedTreeFeature;
import game.core.block.Block;
import game.core.block.HorizontalBlock;
import game.core.block.MushroomCapBlock;
import game.core.block.state.BlockState;
import game.core.blockentity.SpawnerBlockEntity;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.FeatureUtil;
import game.core.world.World;
import game.core.world.gen.feature.BlobTreeFeature;
import game.core.world.gen.feature.BranchFeature;
import game.core.world.gen.feature.CanopyLeafFeature;
import game.core.world.gen.feature.RandomScatterFeature;
import game.core.world.gen.feature.RootFeature;
import game.core.world.gen.feature.SpreadFeature;
import game.core.world.gen.feature.VineFeature;
import game.core.world.generation.feature.ForkingTreeFeature;
import game.core.world.generation.feature.TreeTrunkRefiner;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

class FeaturesTest {
    @TempDir
    File dir;
    World world;

    @BeforeEach
    void start() {
        Main.start(dir, false);
        world = GameClient.world;
        // the chunks where the features are tried
        for (int x = -1; x <= 10; x++) {
            for (int z = -1; z <= 19; z++) {
                world.getChunk(x, z);
            }
        }
    }

    private Block at(int x, int y, int z) {
        return world.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    /**
     * Counts upward from y while the block stays the same: with logs from y 4 to 13 and something
     * else at 14, it returns 10.
     */
    private int column(Block block, int x, int y, int z) {
        int n = 0;
        while (at(x, y + n, z) == block) {
            n++;
        }
        return n;
    }

    /**
     * Counts in a square of side 2r + 1 centred on x, z, from y 0 to 12, so r = 8 covers 17 by 17.
     */
    private int count(Block block, int x, int z, int r) {
        int n = 0;
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(x - r, 0, z - r), new BlockPos(x + r, 12, z + r))) {
            if (world.getBlockState(pos).getBlock() == block) {
                n++;
            }
        }
        return n;
    }

    @Test
    void aGiantTreeGrowsItsTrunkAsTheSeedSaysAndRefusesWithoutSoilOrRoom() {
        BlockState log = Blocks.LOG.getDefaultState(), leaves = Blocks.LEAVES.getDefaultState();
        for (long seed : new long[]{1, 2}) {
            // Seeds 1 and 2 put the trees at x 40 and x 80.
            int x = (int) seed * 40;
            // A separate Random with the same seed predicts the height the feature draws. That is
            // a value below 3, plus 10, plus a value below 20, so 10 to 31.
            Random sizes = new Random(seed);
            int height = sizes.nextInt(3) + 10 + sizes.nextInt(20);
            assertTrue(new VinedTreeFeature(false, 10, 20, log, leaves).generate(world, new Random(seed), new BlockPos(x, 4, 0)));
            assertEquals(height, column(Blocks.LOG, x, 4, 0));
            // x + 1, z 1 is the diagonal column of the 2 by 2 trunk.
            assertEquals(height - 1, column(Blocks.LOG, x + 1, 4, 1), "the other three columns stop one lower");
            assertSame(Blocks.LEAVES, at(x, 4 + height, 0));
            assertSame(Blocks.DIRT, at(x + 1, 3, 1), "the soil under the trunk turns to dirt");
        }
        // Stone under a trunk column, or stone in the way above at x 161, y 9, makes the feature
        // refuse and place nothing, as the air check below shows.
        world.setBlockState(new BlockPos(120, 3, 1), Blocks.STONE.getDefaultState());
        assertFalse(new VinedTreeFeature(false, 10, 20, log, leaves).generate(world, new Random(1), new BlockPos(120, 4, 0)));
        world.setBlockState(new BlockPos(161, 9, 0), Blocks.STONE.getDefaultState());
        assertFalse(new VinedTreeFeature(false, 10, 20, log, leaves).generate(world, new Random(1), new BlockPos(160, 4, 0)));
        assertTrue(world.isAirBlock(new BlockPos(120, 4, 0)) && world.isAirBlock(new BlockPos(160, 4, 0)));
    }

    @Test
    void aBushAndAHugeMushroomStandOnlyOnSoilWithRoom() {
        // The bush is given y 20 but lands on the ground, with its log at y 4 just over the grass.
        assertTrue(new CanopyLeafFeature(Blocks.LOG.getDefaultState(), Blocks.LEAVES.getDefaultState()).generate(world, new Random(3), new BlockPos(0, 20, 60)));
        assertSame(Blocks.LOG, at(0, 4, 60));
        assertSame(Blocks.LEAVES, at(1, 4, 60));
        assertSame(Blocks.LEAVES, at(0, 5, 60));
        world.setBlockState(new BlockPos(20, 3, 60), Blocks.STONE.getDefaultState());
        new CanopyLeafFeature(Blocks.LOG.getDefaultState(), Blocks.LEAVES.getDefaultState()).generate(world, new Random(3), new BlockPos(20, 20, 60));
        assertTrue(world.isAirBlock(new BlockPos(20, 4, 60)), "no bush on stone");

        // As for the tree, a Random with the same seed predicts the stem height, which is 4 to 6.
        int height = new Random(4).nextInt(3) + 4;
        assertTrue(new ForkingTreeFeature(Blocks.BROWN_MUSHROOM_BLOCK).generate(world, new Random(4), new BlockPos(40, 4, 60)));
        assertEquals(height + 1, column(Blocks.BROWN_MUSHROOM_BLOCK, 40, 4, 60), "the stem and the cap over it");
        assertEquals(MushroomCapBlock.Shape.STEM, world.getBlockState(new BlockPos(40, 3 + height, 60)).getValue(MushroomCapBlock.VARIANT));
        assertEquals(MushroomCapBlock.Shape.CENTER, world.getBlockState(new BlockPos(40, 4 + height, 60)).getValue(MushroomCapBlock.VARIANT));
        // x 43 is three blocks out from the stem and still cap, but the corner three out in both x
        // and z stays air.
        assertSame(Blocks.BROWN_MUSHROOM_BLOCK, at(43, 4 + height, 60));
        assertTrue(world.isAirBlock(new BlockPos(43, 4 + height, 63)), "the cap's corners stay empty");
        // Stone under the base, or stone in the cap's way at x 82, y 9, makes the red mushroom
        // refuse.
        world.setBlockState(new BlockPos(60, 3, 60), Blocks.STONE.getDefaultState());
        assertFalse(new ForkingTreeFeature(Blocks.RED_MUSHROOM_BLOCK).generate(world, new Random(4), new BlockPos(60, 4, 60)));
        world.setBlockState(new BlockPos(82, 9, 60), Blocks.STONE.getDefaultState());
        assertFalse(new ForkingTreeFeature(Blocks.RED_MUSHROOM_BLOCK).generate(world, new Random(4), new BlockPos(80, 4, 60)));
    }

    @Test
    void anIceSpikeGrowsOnlyFromSnow() {
        assertFalse(new BlobTreeFeature().generate(world, new Random(5), new BlockPos(0, 20, 100)));
        // Without snow below, the spike refuses; once y 3 holds snow, it grows.
        world.setBlockState(new BlockPos(0, 3, 100), Blocks.SNOW.getDefaultState());
        assertTrue(new BlobTreeFeature().generate(world, new Random(5), new BlockPos(0, 20, 100)));
        assertTrue(column(Blocks.PACKED_ICE, 0, 4, 100) + column(Blocks.PACKED_ICE, 0, 5, 100) + column(Blocks.PACKED_ICE, 0, 6, 100) + column(Blocks.PACKED_ICE, 0, 7, 100) >= 7);
    }

    @Test
    void clayLiesUnderWaterAndCactiStandOnSandAwayFromWalls() {
        // The pool spans x -6 to 6 and z 140 to 152, so the disk at x 0 finds water and the one at
        // x 20 finds none.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(-6, 3, 140), new BlockPos(6, 3, 152))) {
            world.setBlockState(pos, Blocks.WATER.getDefaultState(), 2);
        }
        assertFalse(new DiskFeature(4).generate(world, new Random(6), new BlockPos(20, 10, 146)), "no water, no clay");
        assertTrue(new DiskFeature(4).generate(world, new Random(6), new BlockPos(0, 10, 146)));
        assertSame(Blocks.CLAY, at(0, 2, 146));
        assertSame(Blocks.WATER, at(0, 3, 146), "the water stays over the clay");

        // Sand replaces the grass over x 30 to 50, z 140 to 160. The 20 stone blocks at y 5 then
        // stand as walls beside spots where a cactus could go.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(30, 3, 140), new BlockPos(50, 3, 160))) {
            world.setBlockState(pos, Blocks.SAND.getDefaultState());
        }
        for (int i = 0; i < 20; i++) {
            world.setBlockState(new BlockPos(32 + i, 5, 145 + i % 10), Blocks.STONE.getDefaultState());
        }
        // Ten seeds scatter cacti round x 40, z 150, and canStayAt then judges each one against
        // the sand and the walls.
        for (long seed = 0; seed < 10; seed++) {
            new ScatterBlockFeature().generate(world, new Random(seed), new BlockPos(40, 4, 150));
        }
        int cacti = 0;
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(30, 4, 140), new BlockPos(50, 8, 160))) {
            if (world.getBlockState(pos).getBlock() == Blocks.CACTUS) {
                cacti++;
                assertTrue(Blocks.CACTUS.canStayAt(world, pos), "each cactus stands where it can stay: " + pos);
            }
        }
        assertTrue(cacti > 10);
    }

    @Test
    void patchesPutTheirBlocksOnGrassOnly() {
        // Each patch is placed 20 blocks east of the last and counted within 8 blocks of its own
        // centre, so the counts do not mix.
        new RandomScatterFeature().generate(world, new Random(7), new BlockPos(0, 4, 200));
        new VineFeature().generate(world, new Random(7), new BlockPos(20, 4, 200));
        new RootFeature().place(world, new Random(7), new BlockPos(40, 10, 200));
        new SpreadFeature(game.core.block.Features.Config.DEFAULT).place(world, new Random(7), new BlockPos(60, 10, 200));
        assertTrue(count(Blocks.MELON_BLOCK, 0, 200, 8) > 5);
        assertTrue(count(Blocks.PUMPKIN, 20, 200, 8) > 5);
        assertTrue(count(game.core.registry.Blocks.FEATURE_BLOCK, 40, 200, 8) > 0);
        assertTrue(count(game.core.registry.Blocks.HOLDER_BLOCK, 60, 200, 8) > 10);
        // The box covers all four patches. Melons and pumpkins must sit at y 4, on the grass, and
        // no pumpkin may face up.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(-8, 0, 192), new BlockPos(68, 12, 208))) {
            BlockState state = world.getBlockState(pos);
            if (state.getBlock() == Blocks.MELON_BLOCK || state.getBlock() == Blocks.PUMPKIN) {
                assertEquals(4, pos.getY(), "on the grass");
            }
            if (state.getBlock() == Blocks.PUMPKIN) {
                assertNotEquals(Direction.UP, state.getValue(HorizontalBlock.FACING));
            }
        }
    }

    @Test
    void aContainerIsFilledAndLitWhereItHasGroundAndASpringOnlyWhereEnclosed() {
        Item item = Item.getItemFromBlock(Blocks.STONE);
        // The list holds one entry for stone items, and the container the feature places must end
        // up holding 2 to 6 of them.
        assertTrue(new BranchFeature(List.of(new FeatureUtil(item, 0, 2, 2, 1)), 3).place(world, new Random(1), new BlockPos(0, 20, 240)));
        BlockPos chest = null;
        // Searches a 7 by 7 square at y 4 round the placement for the container block and keeps
        // the last one found.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(-3, 4, 237), new BlockPos(3, 4, 243))) {
            if (world.getBlockState(pos).getBlock() == game.core.registry.Blocks.TRUNK_BLOCK) {
                chest = pos;
            }
        }
        assertNotNull(chest);
        SpawnerBlockEntity contents = (SpawnerBlockEntity) world.getTileEntity(chest);
        int items = 0;
        // Empty slots are null and count as 0.
        for (int i = 0; i < contents.getSizeInventory(); i++) {
            items += contents.getStackInSlot(i) == null ? 0 : contents.getStackInSlot(i).stackSize;
        }
        assertTrue(items >= 2 && items <= 6);
        assertSame(game.core.registry.Blocks.LEAF_BLOCK, world.getBlockState(chest.north()).getBlock());

        BlockPos spring = new BlockPos(0, 20, 280);
        // Netherrack on five sides leaves only the west side open.
        for (Direction side : new Direction[]{Direction.UP, Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.EAST}) {
            world.setBlockState(spring.offset(side), Blocks.NETHERRACK.getDefaultState());
        }
        // The true variant returns true but leaves air here. The false variant fills the spot with
        // flowing lava, and three blocks lower, with no netherrack over it, it refuses.
        assertTrue(new TreeTrunkRefiner(Blocks.FLOWING_LAVA, true).generate(world, new Random(1), spring));
        assertTrue(world.isAirBlock(spring), "with one side open only a spring that may be open is placed");
        assertTrue(new TreeTrunkRefiner(Blocks.FLOWING_LAVA, false).generate(world, new Random(1), spring));
        assertSame(Blocks.FLOWING_LAVA, at(0, 20, 280));
        assertFalse(new TreeTrunkRefiner(Blocks.FLOWING_LAVA, false).generate(world, new Random(1), spring.down(3)), "no netherrack above");
    }

    @Test
    void theConifersAndTheCrownGrowOnlyOnTheirOwnGround() {
        Block log = Blocks.LOG, soil = game.core.registry.Blocks.SOIL_BLOCK_1;
        // Plain grass is not the ground this tree needs. With SOIL_BLOCK_1 under it, the tree
        // grows and that block turns to dirt.
        assertFalse(new game.engine.world.gen.feature.TreeFeature(false).place(world, new Random(1), new BlockPos(0, 4, 300)), "not on grass");
        world.setBlockState(new BlockPos(0, 3, 300), soil.getDefaultState());
        assertTrue(new game.engine.world.gen.feature.TreeFeature(false).place(world, new Random(1), new BlockPos(0, 4, 300)));
        assertTrue(column(log, 0, 4, 300) >= 4);
        assertSame(Blocks.DIRT, at(0, 3, 300));
        assertTrue(count(Blocks.LEAVES, 0, 300, 3) > 10, "the leaf rings stand round the trunk");

        Block trunk = game.engine.registry.Registries.TRUNK_FILTERS, leaves = game.engine.registry.Registries.LEAF_FILTERS;
        // On the grass, TrunkTreeFeature builds a trunk at least 5 high, and it refuses at x 40
        // with stone below.
        assertTrue(new game.engine.world.gen.feature.TrunkTreeFeature().place(world, new Random(2), new BlockPos(20, 4, 300)));
        assertTrue(column(trunk, 20, 4, 300) >= 5, "the pine's trunk stands on dry land");
        assertTrue(count(leaves, 20, 300, 5) > 0);
        world.setBlockState(new BlockPos(40, 3, 300), Blocks.STONE.getDefaultState());
        assertFalse(new game.engine.world.gen.feature.TrunkTreeFeature().place(world, new Random(2), new BlockPos(40, 4, 300)));

        // CrownDecorator refuses where there is no ROOT block below. With ROOT at y 3, that block
        // becomes TRUNK_MATCHERS, and further blocks are checked two out and four up.
        assertFalse(new game.engine.world.gen.feature.CrownDecorator().generate(world, new Random(3), new BlockPos(60, 10, 300)), "no root");
        world.setBlockState(new BlockPos(80, 3, 300), game.engine.registry.Registries.ROOT.getDefaultState());
        assertTrue(new game.engine.world.gen.feature.CrownDecorator().generate(world, new Random(3), new BlockPos(80, 10, 300)));
        assertSame(game.engine.registry.Registries.TRUNK_MATCHERS, at(80, 3, 300));
        assertSame(game.engine.registry.Registries.BRANCH_MATCHERS, at(82, 4, 300));
        assertSame(game.engine.registry.Registries.LEAF_MATCHERS, at(80, 7, 300));
    }

    @Test
    void theNethersLevelSourceSetsLavaSpringsInItsNetherrack() {
        // The dimension and seed are set only around the start and cleared in finally, because
        // this class clears no properties after each test.
        System.setProperty("world.dimension", "-1");
        System.setProperty("world.seed", "5");
        try {
            Main.start(new File(dir, "nether"), false);
        } finally {
            System.clearProperty("world.dimension");
            System.clearProperty("world.seed");
        }
        int springs = 0;
        // Counts flowing lava in a 96 by 96 square from y 33 to 120.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(0, 33, 0), new BlockPos(95, 120, 95))) {
            springs += GameClient.world.getBlockState(pos).getBlock() == Blocks.FLOWING_LAVA ? 1 : 0;
        }
        assertTrue(springs > 0);
    }
}
