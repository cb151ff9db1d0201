package app.game.tileentity;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.common.tileentity.EnchantmentTableTileEntity;
import client.main.Main;
import game.core.block.PortalFrameBlock;
import game.core.client.GameClient;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class TileEntitiesTest {
    @TempDir
    File dir;

    @Test
    void noteBlockPlaysItsNoteWhenPoweredAndKeepsIt() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        BlockPos pos = new BlockPos(GameClient.player).up(3);
        world.setBlockState(pos.down(), Blocks.STONE.getDefaultState());
        world.setBlockState(pos, Blocks.NOTEBLOCK.getDefaultState());
        TileEntityNoteBlock note = (TileEntityNoteBlock) world.getTileEntity(pos);
        note.note = 24;
        note.incrementNote();
        assertEquals(0, note.note);
        world.playedSounds.clear();
        world.setBlockState(pos.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
        game.runTick();
        assertTrue(note.powered);
        assertEquals(1, world.playedSounds.stream().filter(s -> s.startsWith("note.bd@")).count());

        CompoundTag tag = new CompoundTag();
        tag.setByte("note", (byte) 30);
        TileEntityNoteBlock loaded = new TileEntityNoteBlock();
        loaded.readFromNBT(tag);
        assertEquals(24, loaded.note);
    }

    @Test
    void comparatorReadsTheFrameBesideItAndSavesTheSignal() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos pos = new BlockPos(GameClient.player).up(3);
        world.setBlockState(pos, Blocks.UNPOWERED_COMPARATOR.getDefaultState());
        world.setBlockState(pos.north(), Blocks.END_PORTAL_FRAME.getDefaultState().withProperty(PortalFrameBlock.EYE, true));
        TileEntityComparator comparator = (TileEntityComparator) world.getTileEntity(pos);
        assertEquals(15, comparator.getSignal());
        CompoundTag tag = new CompoundTag();
        comparator.writeToNBT(tag);
        TileEntityComparator loaded = new TileEntityComparator();
        loaded.readFromNBT(tag);
        assertEquals(15, loaded.getSignal());
    }

    @Test
    void chestOpensItsLidWhenRightClickedAndGoesWithTheBlock() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        BlockPos pos = new BlockPos(GameClient.player).down();
        world.setBlockState(pos, Blocks.CHEST.getDefaultState());
        TileEntityChest chest = (TileEntityChest) world.getTileEntity(pos);
        GameClient.player.rotationPitch = 90.0F;
        game.mouseClicked(0, 0, 1);
        assertEquals(1, chest.viewers);
        for (int i = 0; i < 10; i++) {
            game.runTick();
        }
        assertEquals(1.0F, chest.openness, 1.0E-4F);
        assertEquals(1, world.playedSounds.stream().filter(s -> s.startsWith("random.chestopen@")).count());
        world.setBlockState(pos, Blocks.STONE.getDefaultState());
        assertNull(world.getTileEntity(pos));
        assertTrue(chest.isInvalid());
    }

    @Test
    void enchantingTableTakesTheStacksNameAndTurnsItsBookToANearPlayer() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        GameClient.player.rotationPitch = 90.0F;
        GameClient.player.setPosition(GameClient.player.posX, GameClient.player.posY + 2.0D, GameClient.player.posZ); // a block is not placed into the player
        ItemStack stack = new ItemStack(Item.getItemFromBlock(Blocks.ENCHANTING_TABLE), 1, 0).setStackDisplayName("Desk");
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = stack;
        game.mouseClicked(0, 0, 1);
        BlockPos pos = new BlockPos(GameClient.player).down(2);
        EnchantmentTableTileEntity table = (EnchantmentTableTileEntity) world.getTileEntity(pos);
        assertEquals("Desk", table.getName());
        for (int i = 0; i < 12; i++) {
            game.runTick();
        }
        assertEquals(1.0F, table.pageFlip);
        assertEquals(12, table.tickCount);

        GameClient.player.posX += 6.0D;
        game.runTick();
        assertEquals(0.9F, table.pageFlip, 1.0E-4F);

        CompoundTag tag = new CompoundTag();
        table.writeToNBT(tag);
        EnchantmentTableTileEntity loaded = new EnchantmentTableTileEntity();
        loaded.readFromNBT(tag);
        assertEquals("Desk", loaded.getName());
        assertEquals("container.enchant", new EnchantmentTableTileEntity().getName());
    }

    @Test
    void flowerPotHoldsTheFlowerPottedInItAndSavesItByName() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        BlockPos pos = new BlockPos(GameClient.player).down();
        world.setBlockState(pos, Blocks.FLOWER_POT.getDefaultState());
        GameClient.player.rotationPitch = 90.0F;
        Item flower = Item.getItemFromBlock(Blocks.RED_FLOWER);
        ItemStack stack = new ItemStack(flower, 2, 3);
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = stack;
        game.mouseClicked(0, 0, 1);
        TileEntityItemHolder pot = (TileEntityItemHolder) world.getTileEntity(pos);
        assertSame(flower, pot.getItem());
        assertEquals(3, pot.getData());
        assertEquals(1, stack.stackSize);

        CompoundTag tag = new CompoundTag();
        pot.writeToNBT(tag);
        assertEquals("red_flower", tag.getString("Item").replace("minecraft:", ""));
        TileEntityItemHolder loaded = new TileEntityItemHolder();
        loaded.readFromNBT(tag);
        assertSame(flower, loaded.getItem());
        tag.setInteger("Item", Item.getIdFromItem(flower));
        loaded.readFromNBT(tag);
        assertSame(flower, loaded.getItem());
    }
}
