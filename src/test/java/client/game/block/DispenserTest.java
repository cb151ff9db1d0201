package client.game.block;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.tileentity.DispenserTileEntity;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import __i.__s.__i.Items;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class DispenserTest {
    @TempDir
    File dir;

    @Test
    void aDispenserPlacedByThePlayerThrowsOneItemFourTicksAfterARisingSignal() {
        Main.start(dir, false);
        World world = GameClient.world;
        GameClient.player.setPosition(0.5, 4.0, -5.5);
        GameClient.player.rotationYaw = 0.0F;
        BlockPos pos = new BlockPos(0, 4, 0);
        assertTrue(new ItemStack(Item.getItemFromBlock(Blocks.DISPENSER)).onItemUse(GameClient.player, world, pos.down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(Direction.NORTH, world.getBlockState(pos).getValue(Dispenser.FACING), "faces the player");
        DispenserTileEntity tile = (DispenserTileEntity) world.getTileEntity(pos);
        tile.setInventorySlotContents(4, new ItemStack(Items.stick, 3));

        world.setBlockState(pos.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
        assertTrue(world.getBlockState(pos).getValue(Dispenser.TRIGGERED));
        for (int i = 0; i < 3; i++) {
            world.tick();
        }
        assertEquals(3, tile.getStackInSlot(4).stackSize, "not yet");
        world.tick();
        assertEquals(2, tile.getStackInSlot(4).stackSize);
        EntityItem thrown = (EntityItem) world.loadedEntityList.stream().filter(e -> e instanceof EntityItem).findFirst().orElseThrow();
        assertTrue(thrown.posZ < 0.0 && thrown.getEntityItem().getItem() == Items.stick, "a stick out of the north face");
        for (int i = 0; i < 10; i++) {
            world.tick();
        }
        assertEquals(2, tile.getStackInSlot(4).stackSize, "a held signal throws once");

        world.setBlockToAir(pos.east());
        assertFalse(world.getBlockState(pos).getValue(Dispenser.TRIGGERED));
        CompoundTag saved = new CompoundTag();
        tile.writeToNBT(saved);
        DispenserTileEntity loaded = new DispenserTileEntity();
        loaded.readFromNBT(saved);
        assertEquals(2, loaded.getStackInSlot(4).stackSize);
        assertEquals(-1, new DispenserTileEntity().getDispenseSlot());
    }
}
