// Stand-in for the game's armour recipe group: helmet, chestplate, leggings and boots of leather and of
// iron.
package game.core.item.crafting;

import __i.__s.__i.Items;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.item.crafting.RecipeBook;

public class ArmorRecipes {
    private static final String[][] PATTERNS = {{"XXX", "X X"}, {"X X", "XXX", "XXX"}, {"XXX", "X X", "X X"}, {"X X", "X X"}};
    private static final String[] PIECES = {"helmet", "chestplate", "leggings", "boots"};

    public void addRecipes(RecipeBook registry) {
        // Only leather and iron, while the game's group also crafts gold and diamond armour.
        Object[][] materials = {{"leather", Items.leather}, {"iron", Items.ironIngot}};
        for (Object[] material : materials) {
            for (int i = 0; i < PIECES.length; i++) {
                Item piece = Item.getByName(material[0] + "_" + PIECES[i]);
                registry.addShaped(new ItemStack(piece), PATTERNS[i], 'X', material[1]);
            }
        }
    }
}
