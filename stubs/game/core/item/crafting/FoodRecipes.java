// Stand-in for the game's food recipe group: mushroom stew and the melon block.
package game.core.item.crafting;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.item.crafting.RecipeBook;

public class FoodRecipes {
    public void addRecipes(RecipeBook registry) {
        registry.addShapeless(new ItemStack(Item.getByName("mushroom_stew")), Blocks.BROWN_MUSHROOM, Blocks.RED_MUSHROOM, Items.bowl);
        registry.addShaped(new ItemStack(Blocks.MELON_BLOCK), "MMM", "MMM", "MMM", 'M', Items.melon);
    }
}
