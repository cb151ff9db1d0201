/*
 * Weapon enchantment named knockback with a maximum level of 2, whose minimum enchantability
 * starts at 5 and rises 20 per level.
 */
package game.core.enchantment;

public class KnockbackEnchantment extends Enchantment {
	public KnockbackEnchantment(int weight, game.core.util.ResourceLocation rarity, int level) {
		super(weight, rarity, level, EnchantmentType.WEAPON);
		this.setName("knockback");
	}

	@Override
	public int getMinEnchantability(int level) {
		return 5 + 20 * (level - 1);
	}

	@Override
	public int getMaxEnchantability(int level) {
		// Adds 50 to the base class's minimum rather than to the override above.
		return super.getMinEnchantability(level) + 50;
	}

	@Override
	public int getMaxLevel() {
		return 2;
	}
}
