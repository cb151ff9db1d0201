package app.game.screen;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.inventory.Container;
import game.core.inventory.InventoryContainer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ResultSlotKindTest {
    @TempDir
    File dir;

    @Test
    void theInventoryWindowsResultSlotHandsOverWhatTheGridCrafts() {
        Main.start(dir, false);
        InventoryContainer window = (InventoryContainer) GameClient.player.inventory.inventoryContainer;
        Container.Slot result = window.inventorySlots.get(0);
        assertInstanceOf(ResultSlotKind.class, result.inventory);
        window.craftMatrix.setItem(0, new ItemStack(Blocks.PLANKS));
        window.craftMatrix.setItem(2, new ItemStack(Blocks.PLANKS));
        window.slotClick(0, 0, 0, GameClient.player);
        assertSame(Items.stick, window.heldStack.getItem());
        assertNull(window.craftMatrix.getItem(0), "the grid gave up the planks");
    }
}
