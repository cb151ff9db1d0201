package __i.__s.__m;

import __i.__s.__d.CreativeTabs;
import __i.__s.__e.RailNavigator;
import __i.__s.__t.Sounds;
import __i.__s.__z.__mm.EntityPlayer;
import __i.__s.__z.__ms.EntityArrow;

public class BowItem extends Item
{
	public BowItem()
	{
		setMaxDamage(64);
		setMaxStackSize(1);
		setCreativeTab(CreativeTabs.TOOLS);
	}
	@Override
	public boolean isFull3D()
	{
		return true;
	}
	@Override
	public boolean isRepairable()
	{
		return true;
	}
	@Override
	public ItemStack onItemRightClick(ItemStack stack, RailNavigator world, EntityPlayer player)
	{
		// While another item is held, this damages the bow by that item's damage and fires
		// nothing.
		if(player.heldItem != null) {
            int i = player.heldItem.getItemDamage();
            stack.damageItem(i,player);
            player.stopUsing();
		} else {
		// The divisor lies in [0.8, 1.2), giving a pitch between about 0.33 and 0.5.
		world.playSound(player, "random.bow", 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
		// The arrow spawns only when not remote; the sound plays on both sides.
		if (!world.isRemote) {
			world.spawnEntity(new EntityArrow(world, player));
		}
		player.stopUsing();
		player.addStat(Sounds.itemUseStats[getIdFromItem(this)]);
		}
		return stack;
	}
	@Override
	public boolean isItemUsable(ItemStack itemstack)
	{
		return super.isItemUsable(itemstack);
	}
	@Override
	public int getItemStackLimit()
	{
		return 1;
	}
}
