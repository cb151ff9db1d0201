package __i.__s.__m.__t;

import __i.__s.__i.Blocks;
import __i.__s.__i.Items;
import __i.__s.__m.Item;
import __i.__s.__m.ItemStack;

public class RecipeRegistrar {
	private String[][] patterns = new String[][]{{"X", "X", "#"}};
	/**
	 * Row 0 holds the materials. Each later row holds the results for those materials, in the same
	 * column order.
	 */
	private Object[][] items = new Object[][]{{Blocks.planks, Blocks.cobblestone, Items.ironIngot, Items.diamond, Items.goldIngot}, {Items.woodenSword, Items.stoneSword, Items.ironSword, Items.diamondSword, Items.goldenSword}};

	public void register(Registry registry) {
		for (int row = 0; row < this.items[0].length; ++row) {
			Object major = this.items[0][row];
			// Result row minor + 1 uses patterns[minor], so patterns needs items.length - 1
			// entries.
			for (int minor = 0; minor < this.items.length - 1; ++minor) {
				Item item = (Item)this.items[minor + 1][row];
				// '#' is always a stick. 'X' is the material for this column.
				registry.addRecipe(new ItemStack(item), this.patterns[minor], Character.valueOf('#'), Items.stick, Character.valueOf('X'), major);
			}
		}
		registry.addRecipe(new ItemStack(Items.bow, 1), " #X", "# X", " #X", Character.valueOf('X'), Items.string, Character.valueOf('#'), Items.stick);
		registry.addRecipe(new ItemStack(Items.arrow, 4), "X", "#", "Y", Character.valueOf('Y'), Items.feather, Character.valueOf('X'), Items.flint, Character.valueOf('#'), Items.stick);
	}
}
