/*
 * Checks the villager trade window, a PlayerInventoryContainer. Before each test a villager stands
 * beside the player with a single trade, 20 wheat for an emerald, and the player holds 25 wheat in
 * slot 0. openAndPay opens the window by interacting with the villager and moves that wheat into
 * the first payment slot. The tests take the result by click and by shift-click, close the window
 * to get the inputs back, and match a two-item trade whose inputs sit in either order.
 */
package __i.__s.__u;

import __i.__s.__i.Items;
import client.game.entity.EntityList;
import client.game.entity.passive.Villager;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.stats.StatList;
import client.game.trade.Trade;
import client.main.Main;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import game.core.client.gui.inventory.MerchantGui;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class PlayerInventoryContainerTest {
    @TempDir
    File dir;
    GameClient game;
    LocalPlayer player;
    Villager villager;
    Trade trade;

    /** The game with a villager beside the player that sells only an emerald for 20 wheat; the player holds 25 wheat. */
    @BeforeEach
    void start() {
        game = Main.start(dir, false);
        player = GameClient.player;
        villager = (Villager) EntityList.createEntityByName("Villager", GameClient.world);
        villager.setPosition(player.posX + 1, player.posY, player.posZ);
        GameClient.world.spawnEntityInWorld(villager);
        trade = new Trade(new ItemStack(Items.WHEAT, 20), new ItemStack(Items.EMERALD));
        // Clearing the recipes first leaves only this trade, so the offer in the result slot is
        // known.
        villager.getRecipes().clear();
        villager.getRecipes().add(trade);
        player.inventory.setInventorySlotContents(0, new ItemStack(Items.WHEAT, 25));
        game.runTick();
    }

    /** Opens the villager's trade window and puts the held wheat into its first payment slot. */
    PlayerInventoryContainer openAndPay() {
        GameClient.playerController.interactWithEntity(player, villager);
        PlayerInventoryContainer window = (PlayerInventoryContainer) player.openedWindow;
        // Clicking window slot 30 picks up the wheat from the player's slot 0, and clicking slot 0
        // sets all 25 into the first payment slot.
        window.slotClick(30, 0, 0, player);
        window.slotClick(0, 0, 0, player);
        return window;
    }

    @Test
    void aTradeWithAVillagerIsPaidAndUsesItsTrade() {
        PlayerInventoryContainer window = openAndPay();
        assertInstanceOf(MerchantGui.class, game.currentScreen);
        assertSame(player, villager.getCustomer());
        // The result slot, index 2, already offers the emerald because 25 wheat covers the 20
        // asked.
        assertEquals(Items.EMERALD, window.inventorySlots.get(2).getStack().getItem());

        // Taking the result pays 20 of the 25, leaving 5, uses the trade once and counts one
        // emerald as crafted.
        window.slotClick(2, 0, 0, player);
        assertEquals(Items.EMERALD, window.heldStack.getItem());
        assertEquals(5, window.getMerchantInventory().getStackInSlot(0).stackSize);
        assertNull(window.inventorySlots.get(2).getStack());
        assertEquals(1, trade.getUses());
        assertEquals(1, player.stats.get(StatList.objectCraftStats[Item.getIdFromItem(Items.EMERALD)]));
    }

    @Test
    void shiftClicksMoveBetweenTheWindowsParts() {
        PlayerInventoryContainer window = openAndPay();
        window.getMerchantInventory().setInventorySlotContents(0, new ItemStack(Items.WHEAT, 40));
        // With 40 wheat, one shift-click puts one emerald into player slot 8 and pays 20. The 20
        // left still cover another trade, so the result slot refills, and the use count shows only
        // one trade was made.
        window.slotClick(2, 0, 1, player);
        assertEquals(Items.EMERALD, player.inventory.getStackInSlot(8).getItem());
        assertEquals(20, window.getMerchantInventory().getStackInSlot(0).stackSize);
        assertEquals(Items.EMERALD, window.inventorySlots.get(2).getStack().getItem());
        assertEquals(1, trade.getUses());

        // The emerald in player slot 8 is shift-clicked from window slot 38 and lands in slot 9.
        // From window slot 3 it then moves on to slot 0, which is empty since the payment.
        window.slotClick(38, 0, 1, player);
        assertEquals(Items.EMERALD, player.inventory.getStackInSlot(9).getItem());
        window.slotClick(3, 0, 1, player);
        assertEquals(Items.EMERALD, player.inventory.getStackInSlot(0).getItem());
        // Slot 9 is free again, so the 20 wheat from the payment slot land there, and with no
        // payment left the result slot empties.
        window.slotClick(0, 0, 1, player);
        assertEquals(20, player.inventory.getStackInSlot(9).stackSize);
        assertNull(window.inventorySlots.get(2).getStack());
    }

    @Test
    void theInputsStayWhileOpenAndGoBackOnClosing() {
        PlayerInventoryContainer window = openAndPay();
        window.getMerchantInventory().setInventorySlotContents(1, new ItemStack(Items.CARROT, 2));
        game.runTick();
        // The inputs stay through a tick, and carrots in the second slot keep the wheat-only trade
        // from offering its result.
        assertEquals(25, window.getMerchantInventory().getStackInSlot(0).stackSize);
        assertNull(window.inventorySlots.get(2).getStack());

        // With no customer, canUse is false, and the next tick closes both the screen and the
        // window and empties the payment slots.
        villager.setCustomer(null);
        assertFalse(window.canUse(player));
        game.runTick();
        assertNull(game.currentScreen);
        assertNull(player.openedWindow);
        assertNull(window.getMerchantInventory().getStackInSlot(0));
        // After 20 more ticks the 25 wheat are back in slot 0 and the carrots in slot 1.
        for (int i = 0; i < 20; i++) {
            game.runTick();
        }
        assertEquals(25, player.inventory.getStackInSlot(0).stackSize);
        assertEquals(Items.CARROT, player.inventory.getStackInSlot(1).getItem());
    }

    @Test
    void thePaymentMatchesInEitherSlotOrderAndAUsedUpTradeOffersNothing() {
        Trade twoPart = new Trade(new ItemStack(Items.CARROT, 2), new ItemStack(Items.WHEAT, 1), new ItemStack(Items.POTATO));
        // Inserted at index 0, the two-item trade asks 2 carrots and 1 wheat for a potato and is
        // the one offered first.
        villager.getRecipes().add(0, twoPart);
        PlayerInventoryContainer window = openAndPay();
        // The wheat in slot 0 and the carrots in slot 1 are the reverse of the trade's order, and
        // still match.
        window.getMerchantInventory().setInventorySlotContents(1, new ItemStack(Items.CARROT, 3));
        assertEquals(Items.POTATO, window.inventorySlots.get(2).getStack().getItem());
        window.slotClick(2, 0, 0, player);
        // Paying takes 1 wheat, 25 down to 24, and 2 carrots, 3 down to 1.
        assertEquals(24, window.getMerchantInventory().getStackInSlot(0).stackSize);
        assertEquals(1, window.getMerchantInventory().getStackInSlot(1).stackSize);
        assertEquals(1, twoPart.getUses());

        // With the carrots gone and the wheat trade marked depleted, choosing index 1 leaves the
        // result empty even though 24 wheat are in place.
        window.getMerchantInventory().setInventorySlotContents(1, null);
        trade.markDepleted();
        window.setCurrentRecipeIndex(1);
        assertNull(window.inventorySlots.get(2).getStack());
    }
}
