package client.game.block;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.inventory.ContainerAnvil;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class AnvilTest {
    @TempDir
    File dir;

    @Test
    void anAnvilFallsAndItsWindowRenamesAndRepairsForLevels() {
        Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        player.rotationYaw = 0.0F;
        BlockPos shelf = new BlockPos(0, 8, 0);
        world.setBlockState(shelf, Blocks.STONE.getDefaultState());
        assertTrue(new ItemStack(Item.getItemFromBlock(Blocks.ANVIL), 1, 1).onItemUse(player, world, shelf, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(Direction.WEST, world.getBlockState(shelf.up()).getValue(BlockAnvil.FACING), "turned a quarter from the placer's look");
        assertEquals(1, world.getBlockState(shelf.up()).getValue(BlockAnvil.DAMAGE));
        world.setBlockToAir(shelf);
        world.tick();
        world.tick();
        BlockPos ground = new BlockPos(0, 4, 0);
        assertSame(Blocks.ANVIL, world.getBlockState(ground).getBlock(), "fell to the ground");
        assertTrue(world.playedEvents.contains("1022@0,4,0"));

        Blocks.ANVIL.onBlockActivated(world, ground, world.getBlockState(ground), player, Direction.UP, 0.5F, 1.0F, 0.5F);
        ContainerAnvil anvil = (ContainerAnvil) player.openedWindow;
        ItemStack worn = new ItemStack(Items.diamondSword);
        worn.setItemDamage(1500);
        ItemStack other = new ItemStack(Items.diamondSword);
        other.setItemDamage(1000);
        anvil.inputSlots.setInventorySlotContents(0, worn);
        anvil.inputSlots.setInventorySlotContents(1, other);
        anvil.updateItemName("Edge");
        assertEquals(3, anvil.maximumCost);
        assertEquals("Edge", anvil.getResult().getDisplayName());
        assertEquals(1561 - (61 + 561 + 187), anvil.getResult().getItemDamage());
        player.experienceLevel = 2;
        assertNull(anvil.takeResult(player), "too few levels");
        player.experienceLevel = 5;
        assertNotNull(anvil.takeResult(player));
        assertEquals(2, player.experienceLevel);
        assertNull(anvil.inputSlots.getStackInSlot(0));

        anvil.inputSlots.setInventorySlotContents(0, new ItemStack(Items.diamondSword));
        anvil.inputSlots.setInventorySlotContents(1, new ItemStack(Items.STRING));
        assertNull(anvil.getResult(), "not the same item");
    }
}
