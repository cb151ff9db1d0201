/*
 * Bow-like item with 64 durability, stacks of one, and a place in the tools tab. Right-clicking
 * while a different item is held damages this stack by the held item's damage. Otherwise it plays
 * a sound, spawns an arrow on the non-remote side and records a use statistic.
 */
package __i.__s.__m;

import client.game.creativetab.ItemGroup;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.stats.StatList;
import game.core.world.World;
import game.core.entity.player.Player;
import __i.__s.__z.__ms.EntityArrow;

public class BowItem extends Item
{
	public BowItem()
	{
		setMaxDamage(64);
		setMaxStackSize(1);
		setCreativeTab(ItemGroup.tools);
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
	public ItemStack onItemRightClick(ItemStack stack, World world, Player player)
	{
		if(player.getHeldItem() != null && player.getHeldItem() != stack) {
            int i = player.getHeldItem().getItemDamage();
            // Example: a held item at damage 10 deals 10 damage to this stack.
            stack.damageItem(i,player);
            player.stopUsing();
		} else {
		// With nextFloat in [0, 1), the divisor runs from 0.8 up to 1.2, so pitch falls between
		// about 0.33 and 0.5.
		world.playSound(player, "random.bow", 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
		if (!world.isRemote) {
			// Only the side where isRemote is false creates the entity.
			world.spawnEntity(new EntityArrow(world, player));
		}
		player.stopUsing();
		// The stat slot is indexed by this item's numeric id.
		player.addStat(StatList.objectUseStats[getIdFromItem(this)]);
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
