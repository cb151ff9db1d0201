/*
 * Runs blockdata commands, typed in chat or run by a command block, and checks what they do to
 * tile entities. It sets a chest Lock that only a stack named Key can open, a sign's first line,
 * and a beacon's primary effect, which then reaches a nearby player. Chat goes into a byte stream
 * so the error keys can be searched.
 */
package mod.game.command;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.game.tileentity.CommandBlockTileEntity;
import client.game.tileentity.SignCommandBlock;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.potion.Potion;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.*;

/** The blockdata command: a tag merged into the tile entity at a place, which reads it back. */
class BlockDataCommandTest {
    @TempDir
    File dir;

    @Test
    void aTypedLockLetsTheChestOpenOnlyForTheStackNamedAsItsKey() {
        GameClient game = Main.start(dir, false);
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        game.chatOut = new PrintStream(chat, true);
        World world = GameClient.world;
        Player player = GameClient.player;
        BlockPos chest = new BlockPos(0, 4, 0);
        world.setBlockState(chest, Blocks.CHEST.getDefaultState());
        world.setBlockState(chest.east(), Blocks.STANDING_SIGN.getDefaultState());
        // All four commands wait for one tick. The third names a place with no tile entity and the
        // fourth lacks its closing brace, so the chat must hold both notValid and tagError.
        game.type("/blockdata 0 4 0 {Lock:\"Key\"}");
        // Text1 holds a JSON text component as a string, so its quotes are escaped twice: once
        // inside the tag string and once for Java.
        game.type("/blockdata 1 4 0 {Text1:\"{\\\"text\\\":\\\"Locked\\\"}\"}");
        game.type("/blockdata 0 5 0 {Lock:\"Key\"}");
        game.type("/blockdata 0 4 0 {Lock:\"Key\"");
        game.runTick();
        assertEquals("Locked", ((SignCommandBlock) world.getTileEntity(chest.east())).lines[0].getText());
        assertTrue(chat.toString().contains("commands.blockdata.notValid"), chat.toString());
        assertTrue(chat.toString().contains("commands.blockdata.tagError"));

        Blocks.CHEST.onBlockActivated(world, chest, world.getBlockState(chest), player, Direction.UP, 0.5F, 1.0F, 0.5F);
        assertNull(player.openedInventory, "no key");
        ItemStack key = new ItemStack(Items.STRING);
        // The key is matched by its display name, so a string item named Key through the display
        // compound is enough.
        key.getSubCompound("display", true).setString("Name", "Key");
        player.inventory.setInventorySlotContents(player.inventory.currentItem, key);
        Blocks.CHEST.onBlockActivated(world, chest, world.getBlockState(chest), player, Direction.UP, 0.5F, 1.0F, 0.5F);
        assertSame(world.getTileEntity(chest), player.openedInventory);
    }

    @Test
    void aCommandBlockGivesABeaconOnItsPyramidItsEffect() {
        Main.start(dir, false);
        World world = GameClient.world;
        // A 3 by 3 layer of iron blocks under the beacon at y 5 forms its pyramid.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                world.setBlockState(new BlockPos(x, 4, z), Blocks.IRON_BLOCK.getDefaultState());
            }
        }
        world.setBlockState(new BlockPos(0, 5, 0), Blocks.BEACON.getDefaultState());
        BlockPos block = new BlockPos(5, 4, 5);
        world.setBlockState(block, Blocks.COMMAND_BLOCK.getDefaultState());
        CommandBlockTileEntity tile = (CommandBlockTileEntity) world.getTileEntity(block);
        tile.getSpawnerLogic().setCommand("/blockdata 0 5 0 {Primary:" + Potion.MOVE_SPEED.id + "}");
        // The redstone block beside the command block powers it. The command must succeed exactly
        // once, and the 80 world ticks must bring the effect to the player standing 3 blocks away.
        world.setBlockState(block.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
        GameClient.player.setPosition(3.5, 4.0, 0.5);
        for (int i = 0; i < 80; i++) {
            world.tick();
        }
        assertEquals(1, tile.getSpawnerLogic().getSuccessCount());
        assertTrue(GameClient.player.isPotionActive(Potion.MOVE_SPEED));
    }
}
