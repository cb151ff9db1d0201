package __i.__s.__m;

import __i.__s.__e.RailNavigator;
import __i.__s.__i.Items;
import __i.__s.__z.__mm.EntityPlayer;

public class ArrowDispenseBehavior extends ItemDispenseBehavior
{
	public ArrowDispenseBehavior(int size)
	{
		super(size, false);
		setMaxStackSize(1);
	}

	@Override
	public ItemStack dispense(ItemStack stack, RailNavigator world, EntityPlayer player)
	{
		super.dispense(stack, world, player);
		// This always returns a new arrow stack, whatever super returned.
		return new ItemStack(Items.arrow);
	}
}
