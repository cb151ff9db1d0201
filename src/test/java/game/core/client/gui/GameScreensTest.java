package game.core.client.gui;

import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.base.entity.passive.HorseEntity;
import game.core.client.GameClient;
import game.core.client.gui.inventory.CraftingGui;
import game.core.client.gui.inventory.CreativeInventoryGui;
import game.core.client.gui.inventory.HorseInventoryGui;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.Vec3;
import game.base.world.WorldOptions;
import net.minecraft.network.play.client.C0BPacketEntityAction;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The game's own screens, opened where the game opens them (scale 1: the screen is 854 by 480). */
class GameScreensTest {
    @TempDir
    File dir;
    GameClient game;

    @BeforeEach
    void start() {
        game = Main.start(dir, false);
    }

    private void click(int x, int y) {
        game.mouseClicked(x, y, 0);
        game.mouseReleased(x, y, 0);
    }

    @Test
    void theInventoryKeyOpensTheInventoryWhereALogCraftsPlanks() {
        GameClient.player.inventory.mainInventory[0] = new ItemStack(Blocks.LOG, 1, 0);
        game.keyPressed(Keyboard.KEY_E);
        assertInstanceOf(CraftingGui.class, game.currentScreen);
        click(355, 307);
        click(435, 191);
        assertNull(GameClient.player.inventory.mainInventory[0]);
        click(491, 201);
        game.keyPressed(Keyboard.KEY_E);
        assertNull(game.currentScreen);
        ItemStack planks = GameClient.player.inventory.mainInventory[9];
        assertSame(client.game.item.Item.getItemFromBlock(Blocks.PLANKS), planks.getItem());
        assertEquals(4, planks.stackSize);

        GameClient.playerController.setGameType(WorldOptions.GameMode.CREATIVE);
        game.keyPressed(Keyboard.KEY_E);
        assertInstanceOf(CreativeInventoryGui.class, game.currentScreen, "in creative the inventory is the creative one");
    }

    @Test
    void lyingInABedShowsTheInBedChatWhoseButtonGetsThePlayerUp() {
        BlockPos bed = new BlockPos(1, 4, 0);
        GameClient.world.setBlockState(bed, Blocks.BED.getDefaultState());
        GameClient.playerController.onPlayerRightClick(GameClient.player, GameClient.world, null, bed, Direction.UP, new Vec3(1.5, 4.5, 0.5));
        game.runTick();
        assertInstanceOf(GuiStopSleeping.class, game.currentScreen);
        click(427, 450);
        assertTrue(game.server.getReceivedPackets().stream().anyMatch(p -> p instanceof C0BPacketEntityAction
                && ((C0BPacketEntityAction) p).action == C0BPacketEntityAction.Action.STOP_SLEEPING));
        assertFalse(GameClient.player.isPlayerSleeping());
        game.runTick();
        assertNull(game.currentScreen);
    }

    @Test
    void theInventoryKeyOnAHorseOpensItsInventoryThroughTheServer() {
        HorseEntity horse = new HorseEntity(GameClient.world);
        horse.setPosition(1.5, 4, 0.5);
        GameClient.world.addEntityToWorld(7, horse);
        GameClient.playerController.interactWithEntity(GameClient.player, horse);
        game.keyPressed(Keyboard.KEY_E);
        assertInstanceOf(HorseInventoryGui.class, game.currentScreen);
        assertEquals(2 + 36, ((HorseInventoryGui) game.currentScreen).container.inventorySlots.size(), "saddle, armour, the player's slots");
    }
}
