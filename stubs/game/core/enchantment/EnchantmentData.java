// Stand-in for the game's enchantment with a level.
package game.core.enchantment;

public class EnchantmentData {
    public final Enchantment enchantmentobj;
    public final int enchantmentLevel;

    public EnchantmentData(Enchantment enchantment, int level) {
        this.enchantmentobj = enchantment;
        this.enchantmentLevel = level;
    }
}
