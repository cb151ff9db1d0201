/*
 * Runs a hopper minecart, on a rail under a chest, through its pulling cycle. The cart takes one
 * item on the first tick and waits out a cooldown before the next. It stops while a redstone block
 * sits next to the rail, picks up a dropped item stack once freed, and drops a hopper when broken.
 * count sums stack sizes over every slot of an Inventory, with empty slots counting zero, and the
 * test uses it on the cart itself.
 */
package game.core.entity.misc;

import app.game.tileentity.TileEntity;
import client.game.entity.EntityList;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import game.core.inventory.Inventory;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class HopperMinecartTest {
    @TempDir
    File dir;

    private static int count(Inventory inventory) {
        int n = 0;
        for (int i = 0; i < inventory.getSizeInventory(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            n += stack == null ? 0 : stack.stackSize;
        }
        return n;
    }

    @Test
    void aHopperCartOnARailPullsFromTheChestAboveEveryFourTicksUnlessPowered() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        BlockPos rail = new BlockPos(20, 4, 20);
        world.setBlockState(rail, Blocks.RAIL.getDefaultState());
        world.setBlockState(rail.up(), Blocks.CHEST.getDefaultState());
        Inventory chest = (Inventory) world.getTileEntity(rail.up());
        // Ten sticks are more than the cart ever draws here.
        chest.setInventorySlotContents(0, new ItemStack(__i.__s.__i.Items.stick, 10));

        HopperMinecart cart = (HopperMinecart) EntityList.createEntityByName("MinecartHopper", world);
        // At y 4.0625 the cart rests 1/16 above the base of the rail block, with the chest
        // directly above.
        cart.setPosition(20.5D, 4.0625D, 20.5D);
        world.spawnEntityInWorld(cart);
        game.runTick();
        // The very first tick already pulls one stick.
        assertEquals(1, count(cart));
        // Three more ticks take nothing, and the second stick arrives within the two ticks after
        // them, the fifth or sixth tick overall.
        for (int i = 0; i < 3; i++) {
            game.runTick();
        }
        assertEquals(1, count(cart), "the cooldown holds it for 4 ticks");
        for (int i = 0; i < 2; i++) {
            game.runTick();
        }
        assertEquals(2, count(cart));

        CompoundTag tag = new CompoundTag();
        cart.writeCustomData(tag);
        // The cooldown is written into the saved data under TransferCooldown.
        assertTrue(tag.hasKey("TransferCooldown"));

        // Powered, it takes nothing.
        world.setBlockState(rail.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
        for (int i = 0; i < 20; i++) {
            game.runTick();
        }
        // After 20 ticks beside the redstone block the cart reports disabled, and its count stays
        // at 2.
        assertFalse(cart.isEnabled());
        assertEquals(2, count(cart));
        // Power, chest contents and chest are all removed, leaving the dropped stack of 3 apples
        // as the only source, which raises the count from 2 to 5.
        world.setBlockToAir(rail.east());
        chest.setInventorySlotContents(0, null);
        world.setBlockToAir(rail.up());
        EntityItem item = new EntityItem(world, 20.5D, 4.2D, 20.5D, new ItemStack(__i.__s.__i.Items.apple, 3));
        world.spawnEntityInWorld(item);
        for (int i = 0; i < 10; i++) {
            game.runTick();
        }
        assertTrue(cart.isEnabled());
        assertEquals(5, count(cart));

        // One point of generic damage breaks the cart: it leaves the entity list and a hopper item
        // appears.
        cart.attackEntityFrom(DamageSource.generic, 1.0F);
        assertFalse(world.loadedEntityList.contains(cart));
        assertTrue(world.loadedEntityList.stream().anyMatch(e -> e instanceof EntityItem
                && ((EntityItem) e).getItem().getItem() == client.game.item.Item.getItemFromBlock(Blocks.HOPPER)));
    }
}
