// Stand-in for the game's enchantment helper: a stack's enchantments, read from its "ench" list
// (each entry an id and a level) and looked up in the one list (Enchantments); the protection that stacks
// give, the highest level that an entity carries, the hook that tells a hurt entity's enchantments
// (thorns) of its attacker, and the enchanting table's levels and weighted picks.
package game.core.enchantment;

import __i.__s.__a.Enchantments;
import client.game.item.ItemStack;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import game.core.util.DamageSource;
import game.core.util.WeightedRandom;
import app.client.entity.MobType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EnchantmentHelper {
    /** Each enchantment id on the stack, with its level. */
    public static Map<Integer, Integer> getEnchantments(ItemStack stack) {
        Map<Integer, Integer> enchantments = new LinkedHashMap<>();
        if (stack != null && stack.hasTagCompound() && stack.getTagCompound().hasKey("ench")) {
            ListTag list = stack.getTagCompound().getTagList("ench", 10);
            for (int i = 0; i < list.tagCount(); i++) {
                CompoundTag entry = list.getCompoundTagAt(i);
                enchantments.put(entry.getInteger("id"), entry.getInteger("lvl"));
            }
        }
        return enchantments;
    }

    /** The level of that enchantment on the stack; 0 without it. */
    public static int getEnchantmentLevel(int id, ItemStack stack) {
        Integer level = getEnchantments(stack).get(id);
        return level != null ? level : 0;
    }

    public static int getEnchantmentLevel(ItemStack stack, Enchantments enchantment) {
        return getEnchantmentLevel(enchantment.id, stack);
    }

    /** Extra attack damage of the stack's enchantments against that kind of creature. */
    public static float getDamageModifier(ItemStack stack, MobType attribute) {
        float bonus = 0.0F;
        for (Map.Entry<Integer, Integer> entry : getEnchantments(stack).entrySet()) {
            Enchantments enchantment = Enchantments.byId(entry.getKey());
            bonus += enchantment != null ? enchantment.getDamageBonus(entry.getValue(), attribute) : 0.0F;
        }
        return bonus;
    }

    /** How much the stacks' enchantments take off damage from the source, summed over every piece. */
    public static int getEnchantmentModifierDamage(ItemStack[] stacks, DamageSource source) {
        int total = 0;
        for (ItemStack stack : stacks) {
            for (Map.Entry<Integer, Integer> entry : getEnchantments(stack).entrySet()) {
                Enchantments enchantment = Enchantments.byId(entry.getKey());
                total += enchantment != null ? enchantment.getProtectionAmount(entry.getValue(), source) : 0;
            }
        }
        // Returns the plain sum, with no cap or random part, unlike the game's helper, which caps
        // the sum at 25 and returns a random value from about half of it up to it.
        return total;
    }

    /** The highest level of that enchantment on any of the stacks; 0 without it. */
    public static int getMaxEnchantmentLevel(int id, Iterable<ItemStack> stacks) {
        int max = 0;
        for (ItemStack stack : stacks) {
            max = Math.max(max, getEnchantmentLevel(id, stack));
        }
        return max;
    }

    /** The respiration level that the entity carries. */
    public static int getRespiration(Entity entity) {
        return getMaxEnchantmentLevel(Enchantments.RESPIRATION.id, entity.getInventory());
    }

    /** The first stack that the entity carries with that enchantment; null without one. */
    public static ItemStack getEnchantedItem(Enchantments enchantment, LivingEntity entity) {
        for (ItemStack stack : entity.getInventory()) {
            if (getEnchantmentLevel(stack, enchantment) > 0) {
                return stack;
            }
        }
        return null;
    }

    /** Tells each enchantment that the hurt entity carries who hurt it. */
    public static void applyThornEnchantments(LivingEntity target, Entity attacker) {
        for (ItemStack stack : target.getInventory()) {
            for (Map.Entry<Integer, Integer> entry : getEnchantments(stack).entrySet()) {
                Enchantments enchantment = Enchantments.byId(entry.getKey());
                if (enchantment != null) {
                    enchantment.onUserHurt(target, attacker, entry.getValue());
                }
            }
        }
    }

    /** The level that the enchanting table offers in a row (0 to 2) with that many bookshelves (at most 15) around it. */
    public static int calcItemStackEnchantability(Random rand, int row, int bookshelves, ItemStack stack) {
        if (stack.getItem().getItemEnchantability() <= 0) {
            return 0;
        }
        bookshelves = Math.min(bookshelves, 15);
        int base = rand.nextInt(8) + 1 + (bookshelves >> 1) + rand.nextInt(bookshelves + 1);
        return row == 0 ? Math.max(base / 3, 1) : row == 1 ? base * 2 / 3 + 1 : Math.max(base, bookshelves * 2);
    }

    /**
     * The enchantments that the item gets at that level: the level is moved by the item's enchantability and
     * a little chance, then one weighted pick among those whose cost window holds it, and more picks, each
     * less likely, among those that go with every one picked; null when the item takes none.
     */
    public static List<EnchantmentEntry> buildEnchantmentList(Random rand, ItemStack stack, int level) {
        // Halving comes before the check here, so an enchantability of 1 gives null; the game's
        // helper checks first, so that item still gets a power of at least 1 plus the level.
        int enchantability = stack.getItem().getItemEnchantability() / 2;
        if (enchantability <= 0) {
            return null;
        }
        int power = 1 + rand.nextInt((enchantability >> 1) + 1) + rand.nextInt((enchantability >> 1) + 1) + level;
        float spread = (rand.nextFloat() + rand.nextFloat() - 1.0F) * 0.15F;
        power = Math.max((int) (power * (1.0F + spread) + 0.5F), 1);
        List<EnchantmentEntry> candidates = mapEnchantmentData(power, stack);
        if (candidates.isEmpty()) {
            return null;
        }
        List<EnchantmentEntry> picked = new ArrayList<>();
        picked.add(WeightedRandom.getRandomItem(rand, candidates));
        for (int chance = power; rand.nextInt(50) <= chance; chance >>= 1) {
            candidates.removeIf(entry -> picked.stream().anyMatch(p -> !p.enchantment.isCompatible(entry.enchantment)));
            if (!candidates.isEmpty()) {
                picked.add(WeightedRandom.getRandomItem(rand, candidates));
            }
        }
        return picked;
    }

    /** Each enchantment that goes on the stack with the highest of its levels whose cost window holds the power. */
    public static List<EnchantmentEntry> mapEnchantmentData(int power, ItemStack stack) {
        List<EnchantmentEntry> entries = new ArrayList<>();
        for (Enchantments enchantment : Enchantments.VALUES) {
            // The enchantment's type must accept the item here, with no exception for a plain
            // book, unlike the game's helper, where a book takes every enchantment.
            if (enchantment.type != null && enchantment.type.canEnchantItem(stack.getItem())) {
                for (int level = enchantment.getMaxLevel(); level >= enchantment.getMinLevel(); level--) {
                    if (power >= enchantment.getMinCost(level) && power <= enchantment.getMaxCost(level)) {
                        entries.add(new EnchantmentEntry(enchantment, level));
                        break;
                    }
                }
            }
        }
        return entries;
    }
}
