/*
 * Recognizes eight paper around a filled map in a 3x3 grid and produces a copy of that map flagged
 * for scaling. matches runs the superclass grid check, then finds the filled map and requires
 * saved data with a scale below 4. assemble repeats the same search and expects matches to have
 * passed first, so a map is present.
 */
package client.game.item.crafting;

import game.core.world.Level;
import client.game.world.storage.MapItemSavedData;
import game.core.nbt.CompoundTag;
import __i.__s.__i.Items;
import client.game.item.ItemStack;
import client.game.inventory.CraftingContainer;

public class MapScalingRecipe extends ShapedRecipe
{

	public MapScalingRecipe()
	{
		super(3, 3, new ItemStack[] {new ItemStack(Items.PAPER), new ItemStack(Items.PAPER), new ItemStack(Items.PAPER), new ItemStack(Items.PAPER),
				new ItemStack(Items.FILLED_MAP, 0, Short.MAX_VALUE), new ItemStack(Items.PAPER), new ItemStack(Items.PAPER), new ItemStack(Items.PAPER),
				new ItemStack(Items.PAPER)}, new ItemStack(Items.MAP, 0, 0));
	}

	@Override
	public boolean matches(CraftingContainer inv, Level worldIn)
	{
		if (!super.matches(inv, worldIn))
		{
			return false;
		}
		else
		{
			ItemStack map = null;

			// The search stops at the first filled map found.
			for (int count = 0; count < inv.getContainerSize() && map == null; ++count)
			{
				ItemStack stack = inv.getItem(count);

				if (stack != null && stack.getItem() == Items.FILLED_MAP)
				{
					map = stack;
				}
			}

			if (map == null)
			{
				return false;
			}
			else
			{
				MapItemSavedData mapdata = Items.FILLED_MAP.getSavedData(map, worldIn);
				// A map at scale 3 can still be scaled, one at 4 cannot, and a map without saved
				// data never matches.
				return mapdata == null ? false : (mapdata.scale < 4);
			}
		}
	}

	/**
	 * Returns an Item that is the result of this recipe
	 */
	@Override
	public ItemStack assemble(CraftingContainer inv)
	{
		ItemStack map = null;

		for (int count = 0; count < inv.getContainerSize() && map == null; ++count)
		{
			ItemStack stack = inv.getItem(count);

			if (stack != null && stack.getItem() == Items.FILLED_MAP)
			{
				map = stack;
			}
		}

		ItemStack result = map.copy();
		// The result is always a single map, whatever the input stack size.
		result.stackSize = 1;

		// A tag is created when absent so the flag below can be written.
		if (result.getTag() == null)
		{
			result.setTag(new CompoundTag());
		}

		result.getTag().putBoolean("map_is_scaling", true);
		return result;
	}
}
