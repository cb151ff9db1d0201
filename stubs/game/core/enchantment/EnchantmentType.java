// Stand-in for the game's enchantment targets: the kinds of item an enchantment goes on.
package game.core.enchantment;

public enum EnchantmentType {
    ALL, ARMOR, ARMOR_FEET, ARMOR_LEGS, ARMOR_TORSO, ARMOR_HEAD, WEAPON, DIGGER, FISHING_ROD, BREAKABLE, BOW
}
