// Stand-in: a trade under the name that the trade window's result slot uses (its payment: ingredient A,
// and B where it asks for two); the trade (client.game.trade.Trade) implements it.
package app.game.recipe;

import client.game.item.ItemStack;

public interface Recipe {
    ItemStack getBuy();

    ItemStack getBuyB();

    default ItemStack getIngredientA() {
        return getBuy();
    }

    default ItemStack getIngredientB() {
        return getBuyB();
    }
}
