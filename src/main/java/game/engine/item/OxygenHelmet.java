/*
 * Defines a head-armor enchantment named "oxygen" whose enchantability window starts at ten per
 * level and spans thirty more, reporting 3 from getSlotCount.
 */
package game.engine.item;

import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentType;
import game.core.util.ResourceLocation;

public class OxygenHelmet extends Enchantment {
	public OxygenHelmet(int id, ResourceLocation mat, int useTime) {
		super(id, mat, useTime, EnchantmentType.ARMOR_HEAD);
		setName("oxygen");
	}

	@Override
	public int minEnchantability(int level) {
		return 10 * level;
	}

	@Override
	public int maxEnchantability(int level) {
		// Level 2 gives a window of 20 to 50.
		return minEnchantability(level) + 30;
	}

	@Override
	public int getSlotCount() {
		return 3;
	}
}
