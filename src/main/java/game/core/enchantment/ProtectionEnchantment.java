/*
 * Armor enchantment with five variants chosen by protectionType, which indexes the static name and
 * cost tables filled in the static block. The variant sets the cost window, which damage sources
 * are reduced and which other variants it combines with, and type 2 narrows the target to feet
 * armor. Static helpers scale fire damage and knockback by the wearer's highest fire or blast
 * protection level.
 */
package game.core.enchantment;

public class ProtectionEnchantment extends Enchantment {
	private static final String[] PROTECTION_TYPE_NAMES;
	private static final int[] BASE_COST;
	private static final int[] LEVEL_COST;
	private static final int[] MAX_COST_OFFSET;
	/**
	 * Indexes the four static tables, so it must be 0 to 4.
	 */
	public final int protectionType;

	public ProtectionEnchantment(int weight, game.core.util.ResourceLocation rarity, int level, int type) {
		super(weight, rarity, level, EnchantmentType.ARMOR);
		this.protectionType = type;
		if (type == 2) {
			this.type = EnchantmentType.ARMOR_FEET;
		}

	}

	@Override
	public int getMinEnchantability(int level) {
		// Example: type 1 at level 3 costs 10 + 2 * 8 = 26, and its max is 26 + 12 = 38.
		return BASE_COST[this.protectionType] + (level - 1) * LEVEL_COST[this.protectionType];
	}

	@Override
	public int getMaxEnchantability(int level) {
		return this.getMinEnchantability(level) + MAX_COST_OFFSET[this.protectionType];
	}

	@Override
	public int getMaxLevel() {
		return 4;
	}

	@Override
	public int getProtectionAmount(int level, game.core.util.DamageSource source) {
		if (source.ignoresProtection()) {
			return 0;
		} else {
			// Example: level 4 gives (6 + 16) / 3 = 7.33, so type 0 floors 7.33 * 0.75 to 5, and
			// type 2 against fall damage floors 7.33 * 2.5 to 18.
			float base = (float)(6 + level * level) / 3.0F;
			return this.protectionType == 0 ? game.core.util.MathHelper.floor(base * 0.75F) : (this.protectionType == 1 && source.isFireDamage() ? game.core.util.MathHelper.floor(base * 1.25F) : (this.protectionType == 2 && source == game.core.util.DamageSource.FALL ? game.core.util.MathHelper.floor(base * 2.5F) : (this.protectionType == 3 && source.isExplosion() ? game.core.util.MathHelper.floor(base * 1.5F) : (this.protectionType == 4 && source.isProjectile() ? game.core.util.MathHelper.floor(base * 1.5F) : 0))));
		}
	}

	@Override
	public String getName() {
		return "enchantment.protect." + PROTECTION_TYPE_NAMES[this.protectionType];
	}

	@Override
	public boolean isCompatibleWith(Enchantment other) {
		if (other instanceof ProtectionEnchantment) {
			ProtectionEnchantment protection = (ProtectionEnchantment)other;
			// Different protection types only combine when one of them is fall protection
			return protection.protectionType == this.protectionType ? false : this.protectionType == 2 || protection.protectionType == 2;
		} else {
			return super.isCompatibleWith(other);
		}
	}

	public static int getProtectedDamage(game.core.entity.Entity entity, int damage) {
		int level = EnchantmentHelper.getMaxEnchantmentLevel(Enchantment.FIRE_PROTECTION.id, entity.getInventory());
		if (level > 0) {
			// Each level removes 15% rounded down, e.g. 20 damage at level 2 loses 6, leaving 14.
			damage -= game.core.util.MathHelper.floor((float)damage * (float)level * 0.15F);
		}

		return damage;
	}

	public static double getProtectedKnockback(game.core.entity.Entity entity, double damage) {
		int level = EnchantmentHelper.getMaxEnchantmentLevel(Enchantment.BLAST_PROTECTION.id, entity.getInventory());
		if (level > 0) {
			// Same 15% per level reduction, applied to the knockback value.
			damage -= (double)game.core.util.MathHelper.floorDouble(damage * (double)(level * 0.15F));
		}

		return damage;
	}

	static {
		PROTECTION_TYPE_NAMES = new String[]{"all", "fire", "fall", "explosion", "projectile"};
		BASE_COST = new int[]{1, 10, 5, 5, 3};
		LEVEL_COST = new int[]{11, 8, 6, 8, 6};
		MAX_COST_OFFSET = new int[]{20, 12, 10, 12, 15};
	}
}
