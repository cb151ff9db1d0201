// Stand-in for the game's enchantment: an id in the enchantment list, a target type and a maximum
// level. The game's enchantments register themselves in the list by id.
package game.core.enchantment;

import game.core.util.DamageSource;
import game.core.util.ResourceLocation;

public class Enchantment {
    public static final Enchantment[] enchantments = new Enchantment[256];
    public static final Enchantment efficiency = new Enchantment(32, EnchantmentType.DIGGER, 5);
    public static final Enchantment protection = new ProtectionEnchantment(0, new ResourceLocation("protection"), 10, 0);
    public static final Enchantment FIRE_PROTECTION = new ProtectionEnchantment(1, new ResourceLocation("fire_protection"), 5, 1);
    public static final Enchantment BLAST_PROTECTION = new ProtectionEnchantment(3, new ResourceLocation("blast_protection"), 2, 3);
    public static final Enchantment sharpness = new Enchantment(16, EnchantmentType.WEAPON, 5);
    public final int effectId;
    public EnchantmentType type;
    private final int maxLevel;
    /** Its name, and how often it is picked (the enchanting table's weight). */
    public ResourceLocation name;
    public int weight = 10;

    public Enchantment(int id, EnchantmentType type, int maxLevel) {
        this.effectId = id;
        this.type = type;
        this.maxLevel = maxLevel;
        enchantments[id] = this;
    }

    public Enchantment(int id, ResourceLocation name, int weight, EnchantmentType type) {
        this(id, type, 1);
        this.name = name;
        this.weight = weight;
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }

    /** The lowest and highest enchanting power that gives this enchantment at that level. */
    public int getMinEnchantability(int level) {
        return 1 + level * 10;
    }

    public int getMaxEnchantability(int level) {
        return getMinEnchantability(level) + 5;
    }

    /** How much the enchantment at that level takes off damage from the source: none but for protection. */
    public int getProtectionAmount(int level, DamageSource source) {
        return 0;
    }

    public String getName() {
        return "enchantment." + name;
    }

    /** Whether it can be on one item with the other. */
    public boolean isCompatibleWith(Enchantment other) {
        return this != other;
    }
}
