// Stand-in for the game's item stack: an item, a count and a damage (variant) value.
package client.game.item;

import game.core.item.ItemLike;

public class ItemStack {
    private final Item item;
    private final int count;
    private final int damage;

    public ItemStack(ItemLike item, int count, int damage) {
        this.item = item.asItem();
        this.count = count;
        this.damage = damage;
    }

    public ItemStack(ItemLike item) {
        this(item, 1, 0);
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getItemDamage() {
        return damage;
    }

    public int getMetadata() {
        return damage;
    }

    @Override
    public String toString() {
        return count + "x" + item + "@" + damage;
    }
}
