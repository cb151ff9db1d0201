// Stand-in for the game's equipment slots: the slot a stack is worn in (0 the hand; 1 feet, 2 legs,
// 3 chest, 4 head; a skull or a pumpkin on the head).
package app.game.entity;

import client.game.item.Item;
import client.game.item.ItemArmor;
import client.game.item.ItemStack;

public class EquipmentSlot {
    public static int getSlotIndex(ItemStack stack) {
        if (stack.getItem() == Item.getItemFromBlock(client.game.init.Blocks.PUMPKIN) || stack.getItem() == __i.__s.__i.Items.skull) {
            return 4;
        }
        if (stack.getItem() instanceof ItemArmor) {
            return 4 - ((ItemArmor) stack.getItem()).armorType;
        }
        return 0;
    }
}
