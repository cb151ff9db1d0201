package game.core.enchantment;

public class EnchantmentEntry extends game.core.util.WeightedRandom.Entry {
	public final Enchantment enchantment;
	public final int level;

	public EnchantmentEntry(Enchantment enchantment, int level) {
		// The weight is read once, when the entry is built.
		super(enchantment.getWeight());
		this.enchantment = enchantment;
		this.level = level;
	}
}
