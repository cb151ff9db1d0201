// Stand-in: the merchant's trade inventory under the name that its result slot uses (the trade that its
// payment pays for); the merchant inventory (client.game.inventory.MerchantInventory) implements it.
package app.game.screen;

import app.game.recipe.Recipe;
import game.core.inventory.Inventory;

public interface CraftingInventory extends Inventory {
    Recipe getRecipe();
}
