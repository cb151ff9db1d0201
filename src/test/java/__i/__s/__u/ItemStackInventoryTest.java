/*
 * Checks a chested donkey's inventory. A click in the horse window with dirt held puts the dirt
 * into the chest's storage and fires the chest's listeners. Direct insert, take and set calls then
 * merge, split and cap stacks at 64.
 */
package __i.__s.__u;

import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.base.entity.passive.HorseEntity;
import game.core.client.GameClient;
import game.core.client.gui.inventory.HorseInventoryGui;
import game.core.inventory.Container;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ItemStackInventoryTest {
    @TempDir
    File dir;

    @Test
    void aDonkeysChestTakesWhatTheWindowPutsInAndTellsItsListeners() {
        GameClient game = Main.start(dir, false);
        HorseEntity donkey = new HorseEntity(GameClient.world);
        donkey.horseType = 1;
        donkey.chested = true;
        donkey.tameBy(GameClient.player);
        donkey.setPosition(1.5, 4, 0.5);
        GameClient.world.addEntityToWorld(7, donkey);
        // A one-element array lets the listener lambda change the count.
        int[] changes = {0};
        donkey.horseChest.addListener(inventory -> changes[0]++);
        // Interacting and then pressing E leaves the horse inventory screen open, and its
        // container is what the test clicks.
        GameClient.playerController.interactWithEntity(GameClient.player, donkey);
        game.keyPressed(Keyboard.KEY_E);
        Container window = ((HorseInventoryGui) game.currentScreen).container;
        window.heldStack = new ItemStack(Blocks.DIRT, 60, 0);
        // Window slot 1 puts the 60 held dirt into chest index 2.
        window.slotClick(1, 0, 0, GameClient.player);
        assertEquals(60, donkey.horseChest.getStack(2).stackSize, "the chest's first slot");
        assertTrue(changes[0] > 0);

        // Merged into the partial stack up to 64, the rest into the first empty slot.
        donkey.horseChest.setStack(0, new ItemStack(Blocks.STONE, 1, 0));
        // Stone in slots 0 and 1 keeps the dirt out of them: 60 plus 10 fills slot 2 to 64, and
        // the other 6 go to slot 3, the first empty one, so nothing is left over.
        donkey.horseChest.setStack(1, new ItemStack(Blocks.STONE, 1, 0));
        assertNull(donkey.horseChest.insertStack(new ItemStack(Blocks.DIRT, 10, 0)));
        assertEquals(64, donkey.horseChest.getStack(2).stackSize);
        assertEquals(6, donkey.horseChest.getStack(3).stackSize);
        ItemStack whole = donkey.horseChest.getStack(3);
        // Asking for 10 from a stack of 6 returns the same stack object instead of a copy.
        assertSame(whole, donkey.horseChest.takeStack(3, 10), "taking at least the count hands the stack over");
        // Taking 3 from 64 splits off a new stack of 3 and leaves 61 behind.
        assertEquals(3, donkey.horseChest.takeStack(2, 3).stackSize);
        assertEquals(61, donkey.horseChest.getStackInSlot(2).stackSize);
        donkey.horseChest.setStack(4, new ItemStack(Blocks.DIRT, 80, 0));
        assertEquals(64, donkey.horseChest.getStack(4).stackSize, "a stack is capped at 64");
        // Slot 17 holds nothing and reads as null.
        assertNull(donkey.horseChest.getStack(17));
    }
}
