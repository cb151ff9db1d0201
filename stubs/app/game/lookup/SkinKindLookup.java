// Stand-in: the block (game.core.block.Block) under the item-form renderer's name, with the lookup of an item's block.
package app.game.lookup;

import client.game.item.Item;
import game.core.block.Block;

public interface SkinKindLookup {
    /** Block.fromItem's other name: the block that the item places, null for another item. */
    static SkinKindLookup fromItem(Item item) {
        return Block.fromItem(item);
    }
}
