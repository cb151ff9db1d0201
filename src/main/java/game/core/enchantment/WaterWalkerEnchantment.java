/*
 * Feet-armor enchantment named waterWalker with three levels, whose cost window runs from 10 per
 * level to 15 above that, e.g. level 2 spans 20 to 35.
 */
package game.core.enchantment;

public class WaterWalkerEnchantment extends Enchantment {
	public WaterWalkerEnchantment(int weight, game.core.util.ResourceLocation rarity, int level) {
		super(weight, rarity, level, EnchantmentType.ARMOR_FEET);
		this.setName("waterWalker");
	}

	@Override
	public int getMinEnchantability(int level) {
		return level * 10;
	}

	@Override
	public int getMaxEnchantability(int level) {
		return this.getMinEnchantability(level) + 15;
	}

	@Override
	public int getMaxLevel() {
		return 3;
	}
}
