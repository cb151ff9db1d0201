/*
 * Spawns a villager from a spawn egg before each test and checks trading through the player
 * controller. The first test opens trading and looks at the merchant's display name, its recipe
 * list and recipe lookup. The second test pays with emeralds through container clicks and repeats
 * the trade until it is used up. Both tests depend on the villager found in start and on the one
 * tick run after spawning.
 */
package client.game.entity;

import __i.__s.__i.Items;
import __i.__s.__u.PlayerInventoryContainer;
import client.game.entity.passive.Villager;
import client.game.item.ItemStack;
import client.game.trade.Trade;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.Direction;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class VillagerEntityTest {
    @TempDir
    File dir;
    GameClient game;
    /**
     * Found again in each start call, so every test gets a villager from a fresh world.
     */
    Villager villager;

    /** The game with a villager from its egg beside the player. */
    @BeforeEach
    void start() {
        game = Main.start(dir, false);
        // Metadata 120 is the egg the test expects to make a Villager; the cast and the
        // orElseThrow on the next line fail if it makes anything else.
        new ItemStack(Items.spawnEgg, 1, 120).onItemUse(GameClient.player, GameClient.world, new BlockPos(1, 3, 0), Direction.UP, 0.5F, 1.0F, 0.5F);
        villager = (Villager) GameClient.world.loadedEntityList.stream().filter(e -> e instanceof Villager).findFirst().orElseThrow();
        // One tick after spawning runs before any interaction, so the new villager has been
        // updated once.
        game.runTick();
    }

    @Test
    void interactingWithAVillagerOpensItsOwnTradesOnTheClient() {
        GameClient.playerController.interactWithEntity(GameClient.player, villager);
        Merchant merchant = GameClient.player.tradingWith;
        assertSame(GameClient.player, merchant.getCustomer());
        assertEquals("entity.Villager.name", merchant.getDisplayName().getUnformattedText());
        assertEquals(4, merchant.getRecipes(GameClient.player).size());
        Trade trade = merchant.getRecipes(GameClient.player).get(0);
        assertEquals(Items.EMERALD, trade.getSell().getItem());
        assertEquals(Items.EMERALD, merchant.getRecipes(GameClient.player).get(1).getBuy().getItem());
        // Passing a copy of the buy stack shows that the lookup matches by content and not by
        // reference; the null second item and the 0 index are what this call is given.
        assertSame(trade, merchant.getRecipes(GameClient.player).findRecipe(trade.getBuy().copy(), null, 0));
    }

    @Test
    void itsOwnTradeMadeByClicksTakesThePaymentAndGivesTheItemUntilUsedUp() {
        GameClient.player.inventory.setInventorySlotContents(0, new ItemStack(Items.EMERALD, 64));
        GameClient.playerController.interactWithEntity(GameClient.player, villager);
        // The cast shows that the trading screen is a PlayerInventoryContainer, which owns both
        // the merchant slots and the held stack.
        PlayerInventoryContainer window = (PlayerInventoryContainer) GameClient.player.openedWindow;
        // As the assertions bear out, the click on slot 30 takes up the emeralds that were put
        // into inventory slot 0, and the click on slot 0 lays them into the merchant payment slot.
        window.slotClick(30, 0, 0, GameClient.player);
        window.slotClick(0, 0, 0, GameClient.player);
        // Recipe 1 buys emeralds, so it is the trade that an emerald-only payment makes.
        Trade trade = villager.getRecipes().get(1);
        // Eight clicks on the result slot: the assertions count only 7 finished trades, so the
        // eighth finds the trade used up and an empty result slot.
        for (int i = 0; i < 8; i++) {
            window.slotClick(2, 0, 0, GameClient.player);
        }
        assertTrue(trade.isDepleted());
        // With 7 trades done, the payment slot keeps 64 minus 7 times the trade's emerald price.
        assertEquals(64 - 7 * trade.getBuy().stackSize, window.getMerchantInventory().getStackInSlot(0).stackSize);
        assertEquals(trade.getSell().getItem(), window.heldStack.getItem());
        // Each click on the result slot adds to the stack already held, so the held stack holds 7
        // times the trade's output.
        assertEquals(7 * trade.getSell().stackSize, window.heldStack.stackSize);
        assertNull(window.inventorySlots.get(2).getStack(), "a used-up trade sells nothing");
    }
}
