// Stand-in for the game's enchantment targets: the kinds of item an enchantment goes on.
package game.core.enchantment;

import client.game.item.Item;
import client.game.item.ItemArmor;

public enum EnchantmentType {
    ALL, ARMOR, ARMOR_FEET, ARMOR_LEGS, ARMOR_TORSO, ARMOR_HEAD, WEAPON, DIGGER, FISHING_ROD, BREAKABLE, BOW;

    /** Whether the item is of the kind that the type names. */
    public boolean canEnchantItem(Item item) {
        switch (this) {
            case ALL:
                return true;
            case ARMOR:
                return item instanceof ItemArmor;
            case ARMOR_FEET:
            case ARMOR_LEGS:
            case ARMOR_TORSO:
            case ARMOR_HEAD:
                return item instanceof ItemArmor && ((ItemArmor) item).armorType == ARMOR_HEAD.ordinal() - ordinal();
            case WEAPON:
                return item instanceof game.engine.item.SwordItem;
            case DIGGER:
                return item instanceof client.game.item.ToolItem;
            case FISHING_ROD:
                return item == Item.getByName("fishing_rod");
            case BREAKABLE:
                return item.isDamageable();
            default:
                return item instanceof __i.__s.__m.BowItem;
        }
    }
}
