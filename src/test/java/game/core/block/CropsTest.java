package game.core.block;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class CropsTest {
    @TempDir
    File dir;

    private static World start(File dir) {
        Main.start(dir, false);
        GameClient.world.rand.setSeed(11L);
        return GameClient.world;
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            GameClient.getInstance().runTick();
        }
    }

    @Test
    void stemGrowsPlacesOnePumpkinBesideItAndFacesIt() {
        World world = start(dir);
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(4, 3, 4), new BlockPos(6, 3, 6))) {
            world.setBlockState(pos, Blocks.FARMLAND.getDefaultState());
        }
        BlockPos stem = new BlockPos(5, 4, 5);
        world.setBlockState(stem, Blocks.PUMPKIN_STEM.getDefaultState());
        Direction side = null;
        for (int i = 0; i < 400 && side == null; i++) {
            ticks(1000);
            for (Direction facing : Direction.Plane.HORIZONTAL) {
                side = world.getBlockState(stem.offset(facing)).getBlock() == Blocks.PUMPKIN ? facing : side;
            }
        }
        assertNotNull(side, "the stem placed its pumpkin");
        BlockState state = world.getBlockState(stem);
        assertEquals(7, state.getValue(LayerBlock.AGE));
        assertEquals(side, ((LayerBlock) Blocks.PUMPKIN_STEM).getActualState(state, world, stem).getValue(LayerBlock.FACING));
        ticks(100000);
        int pumpkins = 0;
        for (BlockPos pos : BlockPos.getAllInBox(stem.add(-1, 0, -1), stem.add(1, 0, 1))) {
            pumpkins += world.getBlockState(pos).getBlock() == Blocks.PUMPKIN ? 1 : 0;
        }
        assertEquals(1, pumpkins, "no second pumpkin while one is beside the stem");
    }

    @Test
    void boneMealMakesWheatOlderTillItIsRipe() {
        World world = start(dir);
        BlockPos crop = new BlockPos(5, 4, 5);
        world.setBlockState(crop.down(), Blocks.FARMLAND.getDefaultState());
        world.setBlockState(crop, Blocks.WHEAT.getDefaultState());
        ItemStack boneMeal = new ItemStack(Items.DYE, 2, 15);
        assertTrue(boneMeal.onItemUse(GameClient.player, world, crop, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertTrue(world.getBlockState(crop).getValue(CropBlock.AGE) >= 2);
        world.setBlockState(crop, Blocks.WHEAT.getStateFromMeta(7));
        assertFalse(boneMeal.onItemUse(GameClient.player, world, crop, Direction.UP, 0.5F, 0.5F, 0.5F), "a ripe crop takes none");
        assertEquals(1, boneMeal.stackSize);
    }

    @Test
    void cropRipensInFourStagesAndDropsItsHarvestWhenTheFarmlandGoes() {
        World world = start(dir);
        BlockPos crop = new BlockPos(5, 4, 5);
        world.setBlockState(crop.down(), Blocks.FARMLAND.getDefaultState());
        world.setBlockState(crop, Blocks.NETHER_WART.getDefaultState());
        for (int i = 0; i < 100 && world.getBlockState(crop).getValue(AgeCropBlock.AGE) < 3; i++) {
            ticks(5000);
        }
        assertEquals(3, world.getBlockState(crop).getValue(AgeCropBlock.AGE));
        world.setBlockState(crop.down(), Blocks.DIRT.getDefaultState());
        assertTrue(world.isAirBlock(crop), "a crop off farmland is removed");
        assertTrue(world.droppedItems.size() >= 2 && world.droppedItems.size() <= 4);
        for (ItemStack stack : world.droppedItems) {
            assertSame(Items.PLANT, stack.getItem());
        }
    }
}
