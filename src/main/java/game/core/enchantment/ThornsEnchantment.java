/*
 * Chest-armor enchantment named thorns that reacts when the wearer is damaged: by chance it hurts
 * the attacker, and it wears down the enchanted item found on the target either way.
 */
package game.core.enchantment;

import java.util.Random;

public class ThornsEnchantment extends Enchantment {
	public ThornsEnchantment(int weight, game.core.util.ResourceLocation rarity, int level) {
		super(weight, rarity, level, EnchantmentType.ARMOR_TORSO);
		this.setName("thorns");
	}

	@Override
	public int getMinEnchantability(int level) {
		return 10 + 20 * (level - 1);
	}

	@Override
	public int getMaxEnchantability(int level) {
		return super.getMinEnchantability(level) + 50;
	}

	@Override
	public int getMaxLevel() {
		return 3;
	}

	@Override
	public boolean canApplyTo(client.game.item.ItemStack stack) {
		// Any armor item qualifies, not only chest pieces.
		return stack.getItem() instanceof client.game.item.ItemArmor ? true : super.canApplyTo(stack);
	}

	@Override
	public void onDamaged(game.core.entity.LivingEntity target, game.core.entity.Entity attacker, int level) {
		Random random = target.getRandom();
		client.game.item.ItemStack equipped = EnchantmentHelper.getEnchantedItem(Enchantment.THORNS, target);
		// Chance is 15% per level, e.g. 45% at level 3; a hit costs the item 3 durability, a miss
		// only 1.
		if (shouldThorns(level, random)) {
			if (attacker != null) {
				attacker.damage(game.core.util.DamageSource.thorns(target), getDamageAmount(level, random));
				attacker.playSound("damage.thorns", 0.5F, 1.0F);
			}

			if (equipped != null) {
				equipped.damageItem(3, target);
			}
		} else if (equipped != null) {
			equipped.damageItem(1, target);
		}

	}

	public static boolean shouldThorns(int level, Random random) {
		return level <= 0 ? false : random.nextFloat() < 0.15F * (float)level;
	}

	public static int getDamageAmount(int level, Random random) {
		// Levels above 10 deal level minus 10, e.g. 13 deals 3; otherwise a random 1 to 4.
		return level > 10 ? level - 10 : 1 + random.nextInt(4);
	}
}
