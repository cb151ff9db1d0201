// Stand-in for the game's shaped crafting recipe: a width x height pattern of ingredient stacks (null:
// an empty cell; damage 32767: any damage) that matches anywhere in the grid, as written or mirrored,
// with every other cell empty.
package client.game.item.crafting;

import client.game.inventory.CraftingContainer;
import client.game.item.ItemStack;
import game.core.world.Level;

public class ShapedRecipe implements Recipe {
    private final int width;
    private final int height;
    private final ItemStack[] ingredients;
    private final ItemStack result;

    public ShapedRecipe(int width, int height, ItemStack[] ingredients, ItemStack result) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    @Override
    public boolean matches(CraftingContainer inv, Level worldIn) {
        for (int x = 0; x <= inv.getWidth() - width; x++) {
            for (int y = 0; y <= inv.getHeight() - height; y++) {
                if (matchesAt(inv, x, y, true) || matchesAt(inv, x, y, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesAt(CraftingContainer inv, int left, int top, boolean mirrored) {
        for (int x = 0; x < inv.getWidth(); x++) {
            for (int y = 0; y < inv.getHeight(); y++) {
                int px = x - left;
                int py = y - top;
                ItemStack wanted = null;
                if (px >= 0 && py >= 0 && px < width && py < height) {
                    wanted = ingredients[(mirrored ? width - px - 1 : px) + py * width];
                }
                ItemStack stack = inv.getItemAt(x, y);
                if (wanted == null ? stack != null : stack == null || stack.getItem() != wanted.getItem()
                        || wanted.getMetadata() != Short.MAX_VALUE && wanted.getMetadata() != stack.getMetadata()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(CraftingContainer inv) {
        // Copies the result alone; the game's recipe can also be set to copy an ingredient's tag
        // onto it.
        return result.copy();
    }

    @Override
    public int size() {
        return width * height;
    }

    @Override
    public ItemStack getResultItem() {
        return result;
    }

    @Override
    public ItemStack[] getRemainingItems(CraftingContainer inv) {
        ItemStack[] remaining = new ItemStack[inv.getContainerSize()];
        for (int i = 0; i < remaining.length; i++) {
            ItemStack stack = inv.getItem(i);
            if (stack != null && stack.getItem().hasContainerItem()) {
                remaining[i] = new ItemStack(stack.getItem().getContainerItem());
            }
        }
        return remaining;
    }
}
