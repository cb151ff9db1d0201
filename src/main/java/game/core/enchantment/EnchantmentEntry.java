/*
 * Pairs an enchantment with a level as a weighted-random entry whose weight comes from that
 * enchantment's getWeight.
 */
package game.core.enchantment;

public class EnchantmentEntry extends game.core.util.WeightedRandom.Entry {
	public final __i.__s.__a.Enchantments enchantment;
	public final int level;

	public EnchantmentEntry(__i.__s.__a.Enchantments enchantment, int level) {
		super(enchantment.getWeight());
		this.enchantment = enchantment;
		this.level = level;
	}
}
