// Stand-in for the game's merchant: what a trade window talks to (its customer, its trades, the
// trade used, the item offered, its name).
package client.game.entity;

import app.core.text.TextComponent;
import client.game.item.ItemStack;
import client.game.trade.RecipeList;
import client.game.trade.Trade;
import game.core.entity.player.Player;

public interface Merchant {
    Player getCustomer();

    void setCustomer(Player customer);

    RecipeList getRecipes(Player player);

    void setRecipes(RecipeList recipes);

    void useRecipe(Trade recipe);

    void onItemOffered(ItemStack stack);

    TextComponent getDisplayName();
}
