// Stand-in for the game's copying recipes (book and map cloning): one original (with a tag, or any
// damage) and one or more blanks give as many copies of the original as blanks (the map's copies: one
// more, the original included); the original book stays in the grid.
package game.core.item.crafting;

import client.game.inventory.CraftingContainer;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.item.crafting.Recipe;
import game.core.world.Level;

abstract class CopyRecipe implements Recipe {
    private final String original;
    private final String blank;
    private final boolean keepsOriginal;

    CopyRecipe(String original, String blank, boolean keepsOriginal) {
        this.original = original;
        this.blank = blank;
        this.keepsOriginal = keepsOriginal;
    }

    @Override
    public boolean matches(CraftingContainer inv, Level worldIn) {
        return assemble(inv) != null;
    }

    @Override
    public ItemStack assemble(CraftingContainer inv) {
        ItemStack source = null;
        int blanks = 0;
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack == null) {
                continue;
            }
            if (stack.getItem() == Item.getByName(original) && source == null && (!keepsOriginal || stack.hasTagCompound())) {
                source = stack;
            } else if (stack.getItem() == Item.getByName(blank)) {
                blanks++;
            } else {
                return null;
            }
        }
        if (source == null || blanks == 0) {
            return null;
        }
        ItemStack copy = source.copy();
        copy.stackSize = keepsOriginal ? blanks : blanks + 1;
        return copy;
    }

    @Override
    public int size() {
        return 9;
    }

    @Override
    public ItemStack getResultItem() {
        return null;
    }

    @Override
    public ItemStack[] getRemainingItems(CraftingContainer inv) {
        ItemStack[] remaining = new ItemStack[inv.getContainerSize()];
        for (int i = 0; i < remaining.length; i++) {
            ItemStack stack = inv.getItem(i);
            if (keepsOriginal && stack != null && stack.getItem() == Item.getByName(original)) {
                remaining[i] = stack.copy();
                remaining[i].stackSize = 1;
                break;
            }
        }
        return remaining;
    }
}
