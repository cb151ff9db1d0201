// Stand-in for the game's "anything that is an item" type: an item, or a block by its item.
package game.core.item;

import client.game.item.Item;
import game.core.block.Block;

public interface ItemLike {
    Item asItem();

    static ItemLike fromBlock(Block block) {
        return Item.getItemFromBlock(block);
    }
}
