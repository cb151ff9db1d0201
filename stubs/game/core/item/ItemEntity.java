// Stand-in for the game's dropped-item entity: the stack it carries (the world keeps the stacks
// that blocks drop in its list of dropped items).
package game.core.item;

import client.game.item.Item;
import client.game.item.ItemStack;

public class ItemEntity {
    private final ItemStack stack;

    public ItemEntity(Item item) {
        this.stack = new ItemStack(item);
    }

    public ItemStack getItem() {
        return stack;
    }
}
