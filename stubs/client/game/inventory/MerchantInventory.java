// Stand-in for the game's trade window inventory: the customer and the merchant it trades with, the two
// payment slots (0, 1) and the result (2). As a payment changes (or a trade is picked by its index) it
// finds the merchant's trade that the payment pays for (in either slot order) and offers its result, none
// for a used-up trade; the merchant hears of the offer. The result comes out whole.
package client.game.inventory;

import client.game.entity.Merchant;
import client.game.item.ItemStack;
import client.game.trade.RecipeList;
import client.game.trade.Trade;
import game.core.entity.player.Player;

/**
 * Setting slot 2 directly starts no search, so what is put there stays until a payment slot or the
 * index changes and the search overwrites it.
 */
public class MerchantInventory implements app.game.screen.CraftingInventory {
    private final Player player;
    private final Merchant merchant;
    private final ItemStack[] stacks = new ItemStack[3];
    private Trade recipe;
    private int recipeIndex;

    public MerchantInventory(Player player, Merchant merchant) {
        this.player = player;
        this.merchant = merchant;
    }

    public int getSizeInventory() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public ItemStack decrStackSize(int slot, int count) {
        ItemStack stack = stacks[slot];
        if (stack == null) {
            return null;
        }
        ItemStack taken = slot != 2 && count < stack.stackSize ? stack.split(count) : stack;
        setInventorySlotContents(slot, taken == stack ? null : stack);
        return taken;
    }

    public void setInventorySlotContents(int slot, ItemStack stack) {
        stacks[slot] = stack;
        if (slot != 2) {
            resetRecipeAndSlots();
        }
    }

    public void markDirty() {
        resetRecipeAndSlots();
    }

    public String getName() {
        return "mob.villager";
    }

    /** The trade that the payment pays for (null: none). */
    public Trade getRecipe() {
        return recipe;
    }

    /** The trade window picked the trade at this index: it is tried first. */
    public void setCurrentRecipeIndex(int index) {
        recipeIndex = index;
        resetRecipeAndSlots();
    }

    /** Finds the trade for the payment again and offers its result. */
    public void resetRecipeAndSlots() {
        ItemStack first = stacks[0] != null ? stacks[0] : stacks[1];
        ItemStack second = stacks[0] != null ? stacks[1] : null;
        RecipeList recipes = merchant.getRecipes(player);
        Trade trade = null;
        if (first != null && recipes != null) {
            trade = recipes.findRecipe(first, second, recipeIndex);
            if ((trade == null || trade.isDepleted()) && second != null) {
                trade = recipes.findRecipe(second, first, recipeIndex);
            }
        }
        recipe = trade != null && !trade.isDepleted() ? trade : null;
        stacks[2] = recipe != null ? recipe.getSell().copy() : null;
        merchant.onItemOffered(stacks[2]);
    }
}
