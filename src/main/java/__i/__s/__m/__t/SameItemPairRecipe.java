/*
 * Combines two stacks of the same damageable item, each of size 1, into one item whatever their
 * grid positions. matches accepts only that exact pair, and assemble re-runs the same scan before
 * computing the merged durability. getRemainingItems returns each slot's container item and leaves
 * every other slot null.
 */
package __i.__s.__m.__t;

import com.google.common.collect.Lists;

import client.game.inventory.CraftingContainer;
import client.game.item.crafting.Recipe;
import game.core.world.Level;
import client.game.item.Item;
import client.game.item.ItemStack;

import java.util.List;

public class SameItemPairRecipe implements Recipe {
	@Override
	public boolean matches(CraftingContainer inventory, Level level) {
		List<ItemStack> list = Lists.newArrayList();
		for (int i = 0; i < inventory.getSlotCount(); ++i) {
			ItemStack stack = inventory.getStackInSlot(i);
			if (stack == null) continue;
			list.add(stack);
			// The first stack has nothing to compare with, and each later stack is checked against
			// it, so one mismatch ends the scan.
			if (list.size() <= 1) continue;
			ItemStack first = list.get(0);
			if (stack.getItem() != first.getItem() || first.stackSize != 1 || stack.stackSize != 1 || !first.getItem().isDamageable()) {
				return false;
			}
		}
		// Grids with no stacks, one stack, or three or more stacks fail here.
		return list.size() == 2;
	}

	// Merges two single damaged stacks of the same item, adding a 5% bonus to the combined durability.
	@Override
	public ItemStack assemble(CraftingContainer inventory) {
		List<ItemStack> list = Lists.newArrayList();
		for (int i = 0; i < inventory.getSlotCount(); ++i) {
			ItemStack stack = inventory.getStackInSlot(i);
			if (stack == null) continue;
			list.add(stack);
			if (list.size() <= 1) continue;
			ItemStack first = list.get(0);
			if (stack.getItem() != first.getItem() || first.stackSize != 1 || stack.stackSize != 1 || !first.getItem().isDamageable()) {
				return null;
			}
		}
		if (list.size() == 2) {
			ItemStack first = list.get(0);
			ItemStack second = list.get(1);
			if (first.getItem() == second.getItem() && first.stackSize == 1 && second.stackSize == 1 && first.getItem().isDamageable()) {
				Item item = first.getItem();
				int firstRemaining = item.getMaxDamage() - first.getItemDamage();
				int secondRemaining = item.getMaxDamage() - second.getItemDamage();
				// Integer division truncates the bonus: with max damage 100 and damages 60 and 70,
				// remaining is 40 + 30 + 5 = 75, so damage becomes 25.
				int combined = firstRemaining + secondRemaining + item.getMaxDamage() * 5 / 100;
				int damage = item.getMaxDamage() - combined;
				// If combined durability exceeds the maximum, damage would go negative, so it is
				// clamped to a fully repaired item.
				if (damage < 0) {
					damage = 0;
				}
				return new ItemStack(first.getItem(), 1, damage);
			}
		}
		return null;
	}

	@Override
	public int size() {
		return 4;
	}

	@Override
	public ItemStack getResultItem() {
		return null;
	}

	@Override
	public ItemStack[] getRemainingItems(CraftingContainer inventory) {
		ItemStack[] remaining = new ItemStack[inventory.getSlotCount()];
		for (int i = 0; i < remaining.length; ++i) {
			ItemStack stack = inventory.getStackInSlot(i);
			if (stack == null || !stack.getItem().hasContainerItem()) continue;
			remaining[i] = new ItemStack(stack.getItem().getContainerItem());
		}
		return remaining;
	}
}
