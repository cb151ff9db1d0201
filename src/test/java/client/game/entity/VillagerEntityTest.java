package client.game.entity;

import client.game.entity.passive.Villager;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.trade.Trade;
import client.main.Main;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class VillagerEntityTest {
    @TempDir
    File dir;

    @Test
    void interactingWithAVillagerOpensItsTradesOnTheClient() {
        GameClient game = Main.start(dir, false);
        Villager villager = (Villager) EntityList.createEntityByName("Villager", GameClient.world);
        villager.setPosition(GameClient.player.posX + 1, GameClient.player.posY, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(villager);
        Item wool = Item.getItemFromBlock(Blocks.WOOL);
        villager.getRecipes().add(new Trade(new ItemStack(wool, 3, 14), new ItemStack(Item.getItemFromBlock(Blocks.LEAVES))));
        game.runTick();

        GameClient.playerController.interactWithEntity(GameClient.player, villager);
        Merchant merchant = GameClient.player.tradingWith;
        assertSame(GameClient.player, merchant.getCustomer());
        assertEquals("entity.Villager.name", merchant.getDisplayName().getUnformattedText());
        Trade trade = merchant.getRecipes(GameClient.player).findRecipe(new ItemStack(wool, 4, 14), null, 0);
        assertNotNull(trade);
        merchant.useRecipe(trade);
        assertEquals(1, trade.getUses());
    }
}
