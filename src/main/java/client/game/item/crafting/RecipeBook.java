package client.game.item.crafting;

import client.game.block.ResourceIngredient;
import client.game.inventory.CraftingGrid;
import client.game.item.Ingredient;
import client.game.item.ItemIngredient;
import client.game.world.RecipeContext;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import java.util.List;
import java.util.Map;

public class RecipeBook {
	
	private final List<Recipe> recipes = Lists.newArrayList();
	
	// args: the pattern rows (a String[] or several Strings), then pairs of symbol and ingredient
	public ShapedRecipe addShaped(Ingredient output, Object... args) {
		String pattern = "";
		int index = 0;
		int width = 0;
		int height = 0;
		
		if (args[index] instanceof String[]) {
			String[] rows = ((String[]) args[index++]);
			
			for (int i = 0; i < rows.length; ++i) {
				String row = rows[i];
				height++;
				// Width is taken from each row in turn, so all rows must be the same length. Rows
				// "AB" and "CD" give width 2 and height 2, read as cells A, B, C, D.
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
		
		Map<Character, Ingredient> symbols = Maps.newHashMap();
		// After the rows, args must come in pairs of a Character symbol and its ingredient.
		for (; index < args.length; index += 2) {
			Character symbol = ((Character) args[index]);
			Ingredient ingredient = null;
			
			if (args[index + 1] instanceof ItemIngredient) {
				ingredient = new Ingredient((ItemIngredient) args[index + 1]);
			} else if (args[index + 1] instanceof ResourceIngredient) {
				ingredient = new Ingredient((ResourceIngredient) args[index + 1], 1, Short.MAX_VALUE);
			} else if (args[index + 1] instanceof Ingredient) {
				ingredient = ((Ingredient) args[index + 1]);
			}
			
			symbols.put(symbol, ingredient);
		}
		
		Ingredient[] ingredients = new Ingredient[width * height];
		for (int j = 0; j < width * height; ++j) {
			// Characters without a symbol entry leave an empty cell.
			char c = pattern.charAt(j);
			if (symbols.containsKey(c)) {
				// Each cell gets its own copy, so one symbol used in several cells never shares an
				// instance.
				ingredients[j] = symbols.get(c).copy();
			} else {
				ingredients[j] = null;
			}
		}
		
		ShapedRecipe recipe = new ShapedRecipe(width, height, ingredients, output);
		recipes.add(recipe);
		return recipe;
	}
	
	public void addShapeless(Ingredient output, Object... args) {
		List<Ingredient> ingredients = Lists.newArrayList();
		for (Object ingredient : args) {
			if (ingredient instanceof Ingredient) {
				ingredients.add(((Ingredient) ingredient).copy());
			} else if (ingredient instanceof ItemIngredient) {
				ingredients.add(new Ingredient((ItemIngredient) ingredient));
			} else if (ingredient instanceof ResourceIngredient) {
				ingredients.add(new Ingredient((ResourceIngredient) ingredient));
			} else {
				throw new IllegalArgumentException("Invalid shapeless recipe: unknown type " + ingredient.getClass().getName() + "!");
			}
		}
		recipes.add(new ShapelessRecipe(output, ingredients));
	}
	
	public void addRecipe(Recipe recipe) {
		recipes.add(recipe);
	}
	
	public Ingredient findResult(CraftingGrid grid, RecipeContext ctx) {
		// Recipes are checked in the order they were added, and the first match wins. Returns null
		// when none match.
		for (Recipe recipe : recipes) {
			if (recipe.matches(grid, ctx)) {
				return recipe.getResult(grid);
			}
		}
		return null;
	}
	
	public Ingredient[] findRemaining(CraftingGrid grid, RecipeContext ctx) {
		// This must scan in the same order as findResult, so the remaining items come from the
		// same recipe.
		for (Recipe recipe : recipes) {
			if (recipe.matches(grid, ctx)) {
				return recipe.getRemaining(grid);
			}
		}
		
		// no recipe matches: everything in the grid stays
		Ingredient[] remaining = new Ingredient[grid.getSize()];
		for (int i = 0; i < remaining.length; i++) {
			remaining[i] = grid.getItem(i);
		}
		return remaining;
	}
	
	public List<Recipe> getRecipes() {
		return recipes;
	}
	
}
