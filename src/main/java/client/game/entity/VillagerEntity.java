/*
 * Merchant implementation that keeps a customer, a recipe list and an optional display name, and
 * builds its merchant inventory from the customer given at construction. The recipe list starts
 * null and is filled only through setRecipes. Trades are consumed by bumping their own use
 * counter.
 */
package client.game.entity;

import game.core.entity.player.Player;
import client.game.inventory.MerchantInventory;
import client.game.item.ItemStack;
import client.game.trade.Trade;
import client.game.trade.RecipeList;
import app.core.text.TextComponent;
import game.common.util.TranslatedMessage;

public class VillagerEntity implements Merchant {

    private MerchantInventory inventory;
    private Player customer;
    private RecipeList recipes;
    private TextComponent name;

    public VillagerEntity(Player customer, TextComponent name) {
        this.customer = customer;
        this.name = name;
        // The inventory is bound to the constructor's customer and to this merchant; later
        // customer changes do not rebuild it.
        this.inventory = new MerchantInventory(customer, this);
    }

    @Override
    public Player getCustomer() {
        return customer;
    }

    @Override
    public void setCustomer(Player customer) {

    }

    @Override
    public RecipeList getRecipes(Player player) {
        // The player argument is ignored; every caller gets the same list, or null before
        // setRecipes.
        return recipes;
    }

    @Override
    public void setRecipes(RecipeList recipes) {
        this.recipes = recipes;
    }

    @Override
    public void useRecipe(Trade recipe) {
        recipe.incrementUses();
    }

    @Override
    public void onItemOffered(ItemStack stack) {
    }

    @Override
    public TextComponent getDisplayName() {
        // With no name given, a translated message keyed "entity.Villager.name" with no arguments
        // is built on each call.
        return name != null ? name : new TranslatedMessage("entity.Villager.name", new Object[0]);
    }
}
