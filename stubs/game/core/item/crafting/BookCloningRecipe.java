// Stand-in for the game's book cloning recipe: a written book and writable books give copies of it.
package game.core.item.crafting;

public class BookCloningRecipe extends CopyRecipe {
    public BookCloningRecipe() {
        super("written_book", "writable_book", true);
    }
}
