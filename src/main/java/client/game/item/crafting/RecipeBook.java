/*
 * Keeps an ordered list of crafting recipes and builds shaped and shapeless ones from loose
 * argument lists. addShaped joins the pattern rows into one string, maps each symbol to an
 * ItemStack and fills one slot per grid cell. addShapeless turns each argument into an ItemStack.
 * findResult and findRemaining scan the list in insertion order and use the first recipe whose
 * matches accepts the grid and level.
 */
package client.game.item.crafting;

import client.game.inventory.CraftingContainer;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.world.Level;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import java.util.List;
import java.util.Map;

public class RecipeBook {
	
	/**
	 * Insertion order decides priority: when several recipes match one grid, the earliest one
	 * added wins in both lookups.
	 */
	protected final List<Recipe> recipes = Lists.newArrayList();
	
	// args: the pattern rows (a String[] or several Strings), then pairs of symbol and ingredient
	public ShapedRecipe addShaped(ItemStack output, Object... args) {
		String pattern = "";
		int index = 0;
		int width = 0;
		int height = 0;
		
		if (args[index] instanceof String[]) {
			String[] rows = ((String[]) args[index++]);
			
			for (int i = 0; i < rows.length; ++i) {
				String row = rows[i];
				height++;
				// Width takes the length of the last row, so all rows are expected to share one
				// length; pattern holds them joined row after row.
				width = row.length();
				pattern += row;
			}
		} else {
			while (args[index] instanceof String) {
				String row = ((String) args[index++]);
				height++;
				width = row.length();
				pattern += row;
			}
		}
		
		Map<Character, ItemStack> symbols = Maps.newHashMap();
		for (; index < args.length; index += 2) {
			Character symbol = ((Character) args[index]);
			ItemStack ingredient = null;
			
			if (args[index + 1] instanceof Item) {
				ingredient = new ItemStack((Item) args[index + 1]);
			} else if (args[index + 1] instanceof Block) {
				ingredient = new ItemStack((Block) args[index + 1], 1, Short.MAX_VALUE);
			} else if (args[index + 1] instanceof ItemStack) {
				ingredient = ((ItemStack) args[index + 1]);
			}
			
			symbols.put(symbol, ingredient);
		}
		
		// For rows "AB" and "B " the pattern is "ABB " with width 2 and height 2, so there are
		// four cells; the space has no symbol entry, and its cell stays null.
		ItemStack[] ingredients = new ItemStack[width * height];
		for (int j = 0; j < width * height; ++j) {
			char c = pattern.charAt(j);
			if (symbols.containsKey(c)) {
				ingredients[j] = symbols.get(c).copy();
			} else {
				ingredients[j] = null;
			}
		}
		
		ShapedRecipe recipe = new ShapedRecipe(width, height, ingredients, output);
		recipes.add(recipe);
		return recipe;
	}
	
	public void addShapeless(ItemStack output, Object... args) {
		List<ItemStack> ingredients = Lists.newArrayList();
		for (Object ingredient : args) {
			if (ingredient instanceof ItemStack) {
				ingredients.add(((ItemStack) ingredient).copy());
			} else if (ingredient instanceof Item) {
				ingredients.add(new ItemStack((Item) ingredient));
			} else if (ingredient instanceof Block) {
				ingredients.add(new ItemStack((Block) ingredient));
			} else {
				throw new IllegalArgumentException("Invalid shapeless recipe: unknown type " + ingredient.getClass().getName() + "!");
			}
		}
		recipes.add(new IngredientListRecipe(output, ingredients));
	}
	
	public void addRecipe(Recipe recipe) {
		recipes.add(recipe);
	}
	
	public ItemStack findResult(CraftingContainer grid, Level ctx) {
		for (Recipe recipe : recipes) {
			if (recipe.matches(grid, ctx)) {
				return recipe.assemble(grid);
			}
		}
		// Null means that no recipe matched the grid.
		return null;
	}
	
	public ItemStack[] findRemaining(CraftingContainer grid, Level ctx) {
		for (Recipe recipe : recipes) {
			if (recipe.matches(grid, ctx)) {
				return recipe.getRemainingItems(grid);
			}
		}
		
		// no recipe matches: everything in the grid stays
		ItemStack[] remaining = new ItemStack[grid.getSize()];
		for (int i = 0; i < remaining.length; i++) {
			remaining[i] = grid.getItem(i);
		}
		return remaining;
	}
	
	/**
	 * Returns the backing list itself, so changes made through it alter what the lookups scan.
	 */
	public List<Recipe> getRecipes() {
		return recipes;
	}
	
}
