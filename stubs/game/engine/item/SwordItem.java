// Stand-in for the game's sword: one to a stack, worn by use, listed in the combat tab.
package game.engine.item;

import client.game.creativetab.ItemGroup;
import client.game.item.Item;

public class SwordItem extends Item {
    public SwordItem(int maxDamage) {
        setMaxStackSize(1);
        setMaxDamage(maxDamage);
        setCreativeTab(ItemGroup.combat);
    }
}
