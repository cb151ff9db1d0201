// Stand-in for the game's map cloning recipe: a filled map and empty maps give copies of it.
package game.core.item.crafting;

public class MapCloningRecipe extends CopyRecipe {
    public MapCloningRecipe() {
        super("filled_map", "map", false);
    }
}
