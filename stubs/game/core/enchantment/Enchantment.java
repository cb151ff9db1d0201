// Stand-in for the game's enchantment: an id in the enchantment list, a target type, a maximum
// level, a weight and a name. The game's enchantments register themselves in the list by id; the
// list holds the first commit's protection, thorns, depth strider (water walker) and knockback.
package game.core.enchantment;

import client.game.item.ItemArmor;
import client.game.item.ItemStack;
import game.common.item.Rarity;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.util.DamageSource;

public class Enchantment {
    public static final Enchantment[] enchantments = new Enchantment[256];
    public static final Enchantment efficiency = new Enchantment(32, EnchantmentType.DIGGER, 5);
    public static final Enchantment protection = new ProtectionEnchantment(0, Rarity.COMMON, 10, 0);
    public static final Enchantment FIRE_PROTECTION = new ProtectionEnchantment(1, Rarity.UNCOMMON, 5, 1);
    public static final Enchantment FEATHER_FALLING = new ProtectionEnchantment(2, Rarity.UNCOMMON, 5, 2);
    public static final Enchantment BLAST_PROTECTION = new ProtectionEnchantment(3, Rarity.RARE, 2, 3);
    public static final Enchantment PROJECTILE_PROTECTION = new ProtectionEnchantment(4, Rarity.UNCOMMON, 5, 4);
    public static final Enchantment THORNS = new ThornsEnchantment(7, Rarity.EPIC, 1);
    public static final Enchantment DEPTH_STRIDER = new WaterWalkerEnchantment(8, Rarity.RARE, 2);
    public static final Enchantment KNOCKBACK = new KnockbackEnchantment(19, Rarity.UNCOMMON, 5);
    public static final Enchantment sharpness = new Enchantment(16, EnchantmentType.WEAPON, 5);
    public final int effectId;
    public EnchantmentType type;
    private final int maxLevel;
    private int weight = 1;
    public Rarity rarity = Rarity.COMMON;
    private String name = "";

    public Enchantment(int id, EnchantmentType type, int maxLevel) {
        this.effectId = id;
        this.type = type;
        this.maxLevel = maxLevel;
        enchantments[id] = this;
    }

    /** An enchantment of that id, rarity and weight (how often it is picked) that goes on items of the type. */
    public Enchantment(int id, Rarity rarity, int weight, EnchantmentType type) {
        this(id, type, 1);
        this.rarity = rarity;
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return "enchantment." + name;
    }

    public int getMinEnchantability(int level) {
        return 1 + level * 10;
    }

    public int getMaxEnchantability(int level) {
        return getMinEnchantability(level) + 5;
    }

    /** How much the enchantment at that level takes off damage from the source (none by default). */
    public int getProtectionAmount(int level, DamageSource source) {
        return 0;
    }

    public boolean isCompatibleWith(Enchantment other) {
        return this != other;
    }

    /** Whether the stack's item is of the kind that the enchantment's type names. */
    public boolean canApplyTo(ItemStack stack) {
        Object item = stack.getItem();
        switch (type) {
            case ALL:
                return true;
            case ARMOR:
                return item instanceof ItemArmor;
            case ARMOR_FEET:
                return item instanceof ItemArmor && ((ItemArmor) item).armorType == 3;
            case ARMOR_LEGS:
                return item instanceof ItemArmor && ((ItemArmor) item).armorType == 2;
            case ARMOR_TORSO:
                return item instanceof ItemArmor && ((ItemArmor) item).armorType == 1;
            case ARMOR_HEAD:
                return item instanceof ItemArmor && ((ItemArmor) item).armorType == 0;
            case WEAPON:
                return item instanceof game.engine.item.SwordItem;
            default:
                return false;
        }
    }

    /** Called for each enchantment that a living entity carries when an attacker hurts it. */
    public void onDamaged(LivingEntity target, Entity attacker, int level) {
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }
}
