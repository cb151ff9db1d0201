/*
 * Dispenses through the parent behaviour, then returns a new arrow stack; stacks hold one item.
 */
package __i.__s.__m;

import client.game.item.ItemStack;
import game.core.world.World;
import __i.__s.__i.Items;
import game.core.entity.player.Player;

public class ArrowDispenseBehavior extends ItemDispenseBehavior
{
	public ArrowDispenseBehavior(int size)
	{
		super(size, false);
		setMaxStackSize(1);
	}

	@Override
	public ItemStack dispense(ItemStack stack, World world, Player player)
	{
		super.dispense(stack, world, player);
		// The parent's returned stack is discarded, so callers always get a fresh arrow stack.
		return new ItemStack(Items.arrow);
	}
}
