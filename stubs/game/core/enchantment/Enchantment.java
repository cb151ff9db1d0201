// Stand-in for the game's enchantment: an id in the enchantment list, a target type and a maximum
// level. The game's enchantments register themselves in the list by id.
package game.core.enchantment;

public class Enchantment {
    public static final Enchantment[] enchantments = new Enchantment[256];
    public static final Enchantment efficiency = new Enchantment(32, EnchantmentType.DIGGER, 5);
    public static final Enchantment protection = new Enchantment(0, EnchantmentType.ARMOR, 4);
    public static final Enchantment sharpness = new Enchantment(16, EnchantmentType.WEAPON, 5);
    public final int effectId;
    public final EnchantmentType type;
    private final int maxLevel;

    public Enchantment(int id, EnchantmentType type, int maxLevel) {
        this.effectId = id;
        this.type = type;
        this.maxLevel = maxLevel;
        enchantments[id] = this;
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }
}
