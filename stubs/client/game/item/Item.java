// Stand-in for the game's item type: a name and, for a block's item, the block it places.
package client.game.item;

import game.core.block.Block;
import game.core.item.ItemLike;

import java.util.IdentityHashMap;
import java.util.Map;

public class Item implements ItemLike {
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

    /** The one item of a block. */
    public static Item getItemFromBlock(Block block) {
        return BLOCK_ITEMS.computeIfAbsent(block, b -> new Item(String.valueOf(Block.REGISTRY.getNameForObject(b)), b));
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public Item asItem() {
        return this;
    }

    @Override
    public String toString() {
        return name;
    }
}
