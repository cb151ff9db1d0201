package client.game.item.crafting;

import com.google.common.collect.Lists;

import game.core.world.Level;
import client.game.item.ItemStack;
import client.game.inventory.CraftingContainer;

import java.util.List;

public class IngredientListRecipe implements Recipe
{
	/**
	 * The items that compose the recipe.
	 */
	private final List<ItemStack> ingredients;
	/**
	 * Is the ItemStack that you get when craft the recipe.
	 */
	private final ItemStack result;

	public IngredientListRecipe(ItemStack result, List<ItemStack> ingredients)
	{
		this.result = result;
		this.ingredients = ingredients;
	}

	@Override
	public ItemStack getResultItem()
	{
		// Returns the stored stack itself, unlike assemble.
		return this.result;
	}

	@Override
	public ItemStack[] getRemainingItems(CraftingContainer inv)
	{
		// Slots with no remainder stay null.
		ItemStack[] remaining = new ItemStack[inv.getContainerSize()];

		for (int index = 0; index < remaining.length; ++index)
		{
			ItemStack stack = inv.getItem(index);

			if (stack != null && stack.getItem().hasCraftingRemainingItem())
			{
				remaining[index] = new ItemStack(stack.getItem().getCraftingRemainingItem());
			}
		}

		return remaining;
	}

	/**
	 * Used to check if a recipe matches current crafting inventory
	 */
	@Override
	public boolean matches(CraftingContainer inv, Level worldIn)
	{
		// Work on a copy so matched ingredients can be removed without changing the recipe.
		List<ItemStack> list = Lists.newArrayList(this.ingredients);

		for (int itemindex = 0; itemindex < inv.getHeight(); ++itemindex)
		{
			for (int count = 0; count < inv.getWidth(); ++count)
			{
				ItemStack stack = inv.getItemAt(count, itemindex);

				if (stack != null)
				{
					boolean flag = false;

					for (ItemStack other : list)
					{
						// An ingredient with damage Short.MAX_VALUE accepts a stack with any
						// damage value.
						if (stack.getItem() == other.getItem() && (other.getDamageValue() == Short.MAX_VALUE || stack.getDamageValue() == other.getDamageValue()))
						{
							flag = true;
							// Removing during the loop is safe only because of the immediate
							// break. Each ingredient is used up once, so duplicate ingredients
							// need duplicate stacks.
							list.remove(other);
							break;
						}
					}

					if (!flag)
					{
						return false;
					}
				}
			}
		}

		// Every ingredient must be used. Grid positions do not matter.
		return list.isEmpty();
	}

	/**
	 * Returns an Item that is the result of this recipe
	 */
	@Override
	public ItemStack assemble(CraftingContainer inv)
	{
		return this.result.copy();
	}

	/**
	 * Returns the number of ingredients of this recipe
	 */
	@Override
	public int size()
	{
		return this.ingredients.size();
	}
}
