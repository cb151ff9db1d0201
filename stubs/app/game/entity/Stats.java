// Stand-in: the merchant under the name that the trade window's result slot uses, which records each
// trade made (recordCraft = useRecipe); the merchant (client.game.entity.Merchant) extends it.
package app.game.entity;

import app.game.recipe.Recipe;

public interface Stats {
    void recordCraft(Recipe recipe);
}
