package client.game.item.crafting;

import game.core.world.Level;
import client.game.item.ItemStack;
import client.game.inventory.CraftingContainer;

public interface Recipe
{
	/**
	 * Used to check if a recipe matches current crafting inventory
	 */
	boolean matches(CraftingContainer inv, Level worldIn);

	/**
	 * Returns an Item that is the result of this recipe
	 */
	ItemStack assemble(CraftingContainer inv);

	/**
	 * Returns the size of the recipe area
	 */
	int size();

	ItemStack getResultItem();

	/**
	 * One entry per container slot. A null entry means nothing is left in that slot.
	 */
	ItemStack[] getRemainingItems(CraftingContainer inv);
}
