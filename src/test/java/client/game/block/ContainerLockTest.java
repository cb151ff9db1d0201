package client.game.block;

import __i.__s.__i.Items;
import app.game.world.LockCode;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.game.tileentity.DispenserTileEntity;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ContainerLockTest {
    @TempDir
    File dir;

    @Test
    void aLockedContainerOpensOnlyForTheStackNamedAsItsKeyAndKeepsTheLockWhenSaved() {
        Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        BlockPos pos = new BlockPos(0, 4, 0);
        world.setBlockState(pos, Blocks.DISPENSER.getDefaultState());
        DispenserTileEntity tile = (DispenserTileEntity) world.getTileEntity(pos);
        CompoundTag locked = new CompoundTag();
        tile.writeToNBT(locked);
        locked.setString("Lock", "secret");
        tile.readFromNBT(locked);
        assertTrue(tile.hasLinkedTile());

        Blocks.DISPENSER.onBlockActivated(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F);
        assertNull(player.openedInventory, "no key");
        ItemStack key = new ItemStack(Items.STRING);
        key.getSubCompound("display", true).setString("Name", "secret");
        player.inventory.setInventorySlotContents(player.inventory.currentItem, key);
        Blocks.DISPENSER.onBlockActivated(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F);
        assertSame(tile, player.openedInventory);

        CompoundTag saved = new CompoundTag();
        tile.writeToNBT(saved);
        assertEquals("secret", saved.getString("Lock"));
        tile.setLinkedTile(LockCode.EMPTY);
        assertFalse(tile.hasLinkedTile());
    }
}
