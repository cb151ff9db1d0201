package client.game.block;

import app.game.tileentity.TileEntityComparator;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.game.stats.StatList;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.registry.Items;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class CauldronTest {
    @TempDir
    File dir;

    private static int level(World world, BlockPos pos) {
        return world.getBlockState(pos).getValue(LevelBlock.LEVEL);
    }

    @Test
    void aWaterBucketFillsTheCauldronAndABottleTakesALevel() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        BlockPos cauldron = new BlockPos(3, 4, 3);
        world.setBlockState(cauldron, Blocks.CAULDRON.getDefaultState());
        world.setBlockState(cauldron.east(), Blocks.UNPOWERED_COMPARATOR.getDefaultState());
        player.setPosition(3.5, 5.0, 3.5);
        player.rotationPitch = 90.0F;
        player.inventory.currentItem = 0;
        player.inventory.setInventorySlotContents(0, new ItemStack(Items.WATER_BUCKET));
        game.rightClickMouse();
        assertEquals(3, level(world, cauldron));
        assertSame(Items.BUCKET, player.inventory.getCurrentItem().getItem(), "the bucket is emptied");
        assertEquals(1, player.stats.get(StatList.CAULDRON_FILLED));
        assertEquals(3, ((TileEntityComparator) world.getTileEntity(cauldron.east())).getSignal(), "a comparator reads the level");

        player.inventory.setInventorySlotContents(0, new ItemStack(Items.GLASS_BOTTLE, 2, 0));
        game.rightClickMouse();
        assertEquals(2, level(world, cauldron));
        assertEquals(1, player.inventory.getCurrentItem().stackSize);
        assertSame(Items.POTION, player.inventory.getStackInSlot(1).getItem(), "the water bottle goes to the next free slot");
        assertEquals(2, ((TileEntityComparator) world.getTileEntity(cauldron.east())).getSignal());
    }

    @Test
    void rainFillsTheCauldronAndABurningEntityIsPutOut() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        world.rand.setSeed(5L);
        BlockPos cauldron = new BlockPos(3, 4, 3);
        world.setBlockState(cauldron, Blocks.CAULDRON.getDefaultState());
        world.setRainLevel(1.0F);
        for (int i = 0; i < 400000 && level(world, cauldron) == 0; i++) {
            world.tick();
        }
        assertEquals(1, level(world, cauldron));

        Player player = GameClient.player;
        player.fire = 100;
        player.setPosition(3.5, 4.3125, 3.5);
        game.runTick();
        assertFalse(player.isBurning());
        assertEquals(0, level(world, cauldron));
    }
}
