// Stand-in for the game's merchant: what a trade window talks to (its customer, its trades, the
// trade used, the item offered, its name); the trade window's result slot records a trade through it under its name Stats.
package client.game.entity;

import app.core.text.TextComponent;
import client.game.item.ItemStack;
import client.game.trade.RecipeList;
import client.game.trade.Trade;
import game.core.entity.player.Player;

public interface Merchant extends app.game.entity.Stats {
    Player getCustomer();

    void setCustomer(Player customer);

    RecipeList getRecipes(Player player);

    void setRecipes(RecipeList recipes);

    void useRecipe(Trade recipe);

    default void recordCraft(app.game.recipe.Recipe recipe) {
        useRecipe((Trade) recipe);
    }

    void onItemOffered(ItemStack stack);

    TextComponent getDisplayName();
}
