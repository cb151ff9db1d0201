/*
 * Drives container screens the way a player does. It places a block in front of the player,
 * right-clicks it open, clicks slots at their on-screen positions, and closes with Escape. It
 * covers moving stacks into a chest, crafting a ladder, returning the grid and held stack on
 * close, and a brewing stand consuming its ingredient.
 */
package mod.game.client.gui.container;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.block.Block;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import game.core.inventory.Inventory;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ContainerScreensTest {
    @TempDir
    File dir;

    /** Sets the block in front of the player at eye height and right-clicks it as the player does. */
    private static Inventory open(Block block) {
        GameClient game = GameClient.getInstance();
        LocalPlayer player = GameClient.player;
        player.rotationYaw = 0.0F;
        player.rotationPitch = 0.0F;
        // The block goes one above the feet's block at z 2, where the level look with yaw 0 must
        // meet it for the right click, button 1, to open it.
        BlockPos pos = new BlockPos(0, (int) Math.floor(player.posY) + 1, 2);
        GameClient.world.setBlockState(pos, block.getDefaultState());
        game.mouseClicked(0, 0, 1);
        return (Inventory) GameClient.world.getTileEntity(pos);
    }

    /** A left click on the window's slot, as the pointer reaches it on screen. */
    private static void click(BaseContainerScreen screen, int slot) {
        click(screen, slot, 0);
    }

    private static void click(BaseContainerScreen screen, int slot, int button) {
        game.core.inventory.Container.Slot s = screen.container.inventorySlots.get(slot);
        // The window is centred, so (width − xSize) / 2 is its left edge. Adding the slot's x and
        // 8 puts the pointer 8 pixels into the slot.
        GameClient.getInstance().mouseClicked((screen.width - screen.xSize) / 2 + s.x + 8, (screen.height - screen.ySize) / 2 + s.y + 8, button);
    }

    @Test
    void rightClickOnAChestOpensItsWindowWhereStacksMoveAndEscapeClosesIt() {
        Main.start(dir, false);
        GameClient game = GameClient.getInstance();
        LocalPlayer player = GameClient.player;
        player.inventory.mainInventory[0] = new ItemStack(Item.getByName("stick"), 5);
        Inventory chest = open(Blocks.CHEST);
        ChestScreen screen = assertInstanceOf(ChestScreen.class, game.currentScreen);
        assertSame(chest, screen.chestInventory);
        assertEquals(168, screen.ySize);

        // 27 + 27 skips the chest's slots and the player's three rows to reach the first hotbar
        // cell, which holds the five sticks. The next click sets them into chest slot 4.
        click(screen, 27 + 27);
        click(screen, 4);
        assertNull(player.inventory.mainInventory[0]);
        assertEquals(5, chest.getStackInSlot(4).stackSize);

        click(screen, 4);
        // Key code 1 is Escape in LWJGL, which closes the screen.
        game.keyPressed(1);
        assertNull(game.currentScreen);
        assertNull(chest.getStackInSlot(4));
        assertEquals(5, player.inventory.mainInventory[9].stackSize, "the held stack goes back to the player");

        chest.setInventorySlotContents(0, new ItemStack(Item.getByName("stick"), 2));
        GameClient.world.setBlockToAir(new BlockPos(0, (int) Math.floor(player.posY) + 1, 2));
        // Breaking the chest drops its contents, and the last dropped item must be the two sticks
        // from slot 0.
        assertEquals(2, GameClient.world.droppedItems.get(GameClient.world.droppedItems.size() - 1).stackSize);
    }

    @Test
    void theCraftingTableCraftsTheRegistrysThreeByThreeRecipesAndGivesTheGridBackOnClosing() {
        Main.start(dir, false);
        GameClient game = GameClient.getInstance();
        LocalPlayer player = GameClient.player;
        player.inventory.mainInventory[0] = new ItemStack(Item.getByName("stick"), 9);
        open(Blocks.CRAFTING_TABLE);
        CraftingTableScreen screen = assertInstanceOf(CraftingTableScreen.class, game.currentScreen);
        // Slot 37 is 1 result + 9 grid + 27 main slots in, so it is the first hotbar cell, and
        // clicking it picks up all nine sticks.
        click(screen, 37);
        // a ladder: "# #", "###", "# #" over the grid's slots 1-9, one stick a right click
        for (int slot : new int[] {1, 3, 4, 5, 6, 7}) {
            click(screen, slot, 1);
        }
        assertNull(screen.container.inventorySlots.get(0).getStack(), "one stick short: nothing");
        // Six sticks are laid and the seventh completes the ladder, leaving 2 on the pointer.
        // Left-clicking the result cannot add ladders to sticks, so the pointer keeps its 2.
        // Setting them down in 37 frees the pointer to take the 3 ladders.
        click(screen, 9, 1);
        click(screen, 0);
        assertEquals(2, screen.container.heldStack.stackSize, "the result does not go onto other stacks");
        click(screen, 37);
        click(screen, 0);
        assertEquals(3, screen.container.heldStack.stackSize);
        assertSame(Item.getByName("ladder"), screen.container.heldStack.getItem());
        assertNull(screen.container.inventorySlots.get(1).getStack(), "the grid gave up its sticks");

        // The ladders go to slot 38, the second hotbar cell. The 2 sticks are picked back up from
        // 37 and set in grid slot 5, so closing must return them to the player.
        click(screen, 38);
        click(screen, 37);
        click(screen, 5);
        game.keyPressed(1);
        assertNull(game.currentScreen);
        assertEquals(2, player.inventory.mainInventory[0].stackSize, "the grid's sticks go back to the player");
        assertEquals(3, player.inventory.mainInventory[1].stackSize);
    }

    @Test
    void dispenserAndBrewingStandOpenTheirOwnWindowsAndTheStandBrews() {
        Main.start(dir, false);
        GameClient game = GameClient.getInstance();
        Inventory dispenser = open(Blocks.DISPENSER);
        assertSame(dispenser, assertInstanceOf(DispenserScreen.class, game.currentScreen).dispenserInventory);
        game.keyPressed(1);

        Inventory stand = open(Blocks.BREWING_STAND);
        assertInstanceOf(BrewingStandScreen.class, game.currentScreen);
        stand.setInventorySlotContents(0, new ItemStack(Item.getByName("glass_bottle")));
        stand.setInventorySlotContents(3, new ItemStack(Item.getByName("nether_wart"), 2));
        for (int i = 0; i < 101; i++) {
            game.runTick();
        }
        // After 101 ticks field 0 must read 300. Another 300 ticks must finish one brew, which
        // uses one of the two warts.
        assertEquals(300, stand.getField(0));
        for (int i = 0; i < 300; i++) {
            game.runTick();
        }
        assertEquals(1, stand.getStackInSlot(3).stackSize);
    }
}
