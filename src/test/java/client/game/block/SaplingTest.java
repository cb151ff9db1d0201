/*
 * Checks how saplings grow in a freshly started game world. A seeded world is ticked until a
 * sapling turns to log. A placed sapling item given bone meal grows a tree of its own wood. The
 * sapling checked as LOG2 needs four saplings in a square, and a sapling with no headroom is put
 * back unchanged. Each test starts the game in its own temporary folder and reaches the world and
 * player through GameClient's static fields, so Main.start must run first.
 */
package client.game.block;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class SaplingTest {
    @TempDir
    File dir;

    /**
     * Uses bone meal (dye with damage 15) on the block from above until the block stops being a
     * sapling or the 64 uses run out, so the loop ends only once the block changes or onItemUse
     * brings stackSize to zero.
     */
    private static void boneMeal(World world, BlockPos pos) {
        ItemStack boneMeal = new ItemStack(Items.DYE, 64, 15);
        while (world.getBlockState(pos).getBlock() == Blocks.SAPLING && boneMeal.stackSize > 0) {
            boneMeal.onItemUse(GameClient.player, world, pos, Direction.UP, 0.5F, 0.5F, 0.5F);
        }
    }

    @Test
    void aSaplingOnGrassGrowsByItsRandomTicks() {
        Main.start(dir, false);
        World world = GameClient.world;
        // Seeds the world's random source so the run repeats, while the 20000-tick cap bounds the
        // wait should the sapling never grow.
        world.rand.setSeed(6L);
        BlockPos sapling = new BlockPos(0, 4, 0);
        world.setBlockState(sapling, Blocks.SAPLING.getDefaultState());
        for (int i = 0; i < 20000 && world.getBlockState(sapling).getBlock() == Blocks.SAPLING; i++) {
            world.tick();
        }
        assertSame(Blocks.LOG, world.getBlockState(sapling).getBlock());
    }

    @Test
    void boneMealGrowsASaplingIntoTheTreeOfItsWood() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos oak = new BlockPos(0, 4, 0);
        // Places a sapling item of damage 2 against the top face of the block below (hit y 1.0),
        // which the next assertion expects to come out as birch.
        assertTrue(new ItemStack(Item.getItemFromBlock(Blocks.SAPLING), 1, 2).onItemUse(GameClient.player, world, oak.down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(PlanksBlock.WoodType.BIRCH, world.getBlockState(oak).getValue(SaplingBlock.WOOD_TYPE));
        boneMeal(world, oak);
        assertSame(Blocks.LOG, world.getBlockState(oak).getBlock());
        assertEquals(PlanksBlock.WoodType.BIRCH, world.getBlockState(oak).getValue(PlanksBlock.VARIANT));
        BlockPos top = oak;
        // Climbs the unbroken column of logs from the sapling's spot, so top is the highest log
        // and a rise of 4 to 6 means a trunk of 5 to 7 logs.
        while (world.getBlockState(top.up()).getBlock() == Blocks.LOG) {
            top = top.up();
        }
        assertTrue(top.getY() - oak.getY() >= 4 && top.getY() - oak.getY() <= 6, "a birch is 5 to 7 tall");
        assertSame(Blocks.LEAVES, world.getBlockState(top.up()).getBlock(), "and crowned");

        BlockPos darkOak = new BlockPos(10, 4, 0);
        // Meta 5 gives the sapling whose tree is later checked as LOG2, and on its own bone meal
        // must leave it a sapling.
        world.setBlockState(darkOak, Blocks.SAPLING.getStateFromMeta(5));
        boneMeal(world, darkOak);
        assertSame(Blocks.SAPLING, world.getBlockState(darkOak).getBlock(), "a lone dark oak sapling does not grow");
        for (BlockPos pos : new BlockPos[]{darkOak.east(), darkOak.south(), darkOak.south().east()}) {
            world.setBlockState(pos, Blocks.SAPLING.getStateFromMeta(5));
        }
        // Feeding the south sapling rather than darkOak checks that the square is found from a
        // sapling other than its north-west corner, after which all four spots must be LOG2.
        boneMeal(world, darkOak.south());
        for (BlockPos pos : new BlockPos[]{darkOak, darkOak.east(), darkOak.south(), darkOak.south().east()}) {
            assertSame(Blocks.LOG2, world.getBlockState(pos).getBlock(), "a 2x2 trunk");
        }

        BlockPos covered = new BlockPos(20, 4, 0);
        world.setBlockState(covered, Blocks.SAPLING.getStateFromMeta(8));
        // Stone two blocks up leaves a single air block above the sapling, too little room for its
        // tree, so growing must fail.
        world.setBlockState(covered.up(2), Blocks.STONE.getDefaultState());
        ItemStack boneMeal = new ItemStack(Items.DYE, 16, 15);
        // Sixteen uses give the sapling repeated chances to grow, and each failed attempt must
        // still leave it a sapling.
        for (int i = 0; i < 16; i++) {
            boneMeal.onItemUse(GameClient.player, world, covered, Direction.UP, 0.5F, 0.5F, 0.5F);
        }
        assertSame(Blocks.SAPLING, world.getBlockState(covered).getBlock(), "no room: the sapling is put back");
        // The meta must come back as 8 too, so a failed growth restores the full state and not a
        // default sapling.
        assertEquals(8, Blocks.SAPLING.getMetaFromState(world.getBlockState(covered)));
    }
}
