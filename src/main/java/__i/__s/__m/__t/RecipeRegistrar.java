/*
 * Registers crafting recipes: a nested loop pairs each material with the sword in its column under
 * a two-materials-over-stick pattern, and fixed bow and arrow recipes follow.
 */
package __i.__s.__m.__t;

import client.game.init.Blocks;
import __i.__s.__i.Items;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.item.crafting.RecipeBook;

public class RecipeRegistrar {
	private String[][] patterns = new String[][]{{"X", "X", "#"}};
	/**
	 * Row 0 holds materials; product row k+1 uses patterns[k] and must keep the same column order
	 * as row 0.
	 */
	private Object[][] items = new Object[][]{{Blocks.PLANKS, Blocks.COBBLESTONE, Items.ironIngot, Items.diamond, Items.goldIngot}, {Items.woodenSword, Items.stoneSword, Items.ironSword, Items.diamondSword, Items.goldenSword}};

	public void register(RecipeBook registry) {
		for (int row = 0; row < this.items[0].length; ++row) {
			Object major = this.items[0][row];
			for (int minor = 0; minor < this.items.length - 1; ++minor) {
				Item item = (Item)this.items[minor + 1][row];
				// '#' always maps to a stick and 'X' to the current column's material.
				registry.addShaped(new ItemStack(item), this.patterns[minor], Character.valueOf('#'), Items.stick, Character.valueOf('X'), major);
			}
		}
		registry.addShaped(new ItemStack(Items.bow, 1), " #X", "# X", " #X", Character.valueOf('X'), Items.string, Character.valueOf('#'), Items.stick);
		registry.addShaped(new ItemStack(Items.arrow, 4), "X", "#", "Y", Character.valueOf('Y'), Items.feather, Character.valueOf('X'), Items.flint, Character.valueOf('#'), Items.stick);
	}
}
