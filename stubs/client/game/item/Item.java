// Stand-in for the game's item type: what a block drops or gives on a pick, one item for each
// block that has one, plus the items that the registry names.
package client.game.item;

import game.core.block.Block;

import java.util.IdentityHashMap;
import java.util.Map;

public class Item {
    private static final Map<Block, Item> BLOCK_ITEMS = new IdentityHashMap<>();
    private final String name;
    private final Block block;

    public Item(String name) {
        this(name, null);
    }

    private Item(String name, Block block) {
        this.name = name;
        this.block = block;
    }

    /** The item that places the block (the same item each time). */
    public static Item getItemFromBlock(Block block) {
        return BLOCK_ITEMS.computeIfAbsent(block, b -> new Item(String.valueOf(b), b));
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public String toString() {
        return "Item{" + name + "}";
    }
}
