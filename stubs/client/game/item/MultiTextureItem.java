// Stand-in for the game's block item of a block with kinds by metadata (saplings, planks, walls): it
// places the kind of its damage.
package client.game.item;

import game.common.item.BlockItem;
import game.core.block.Block;

public class MultiTextureItem extends BlockItem {
    public MultiTextureItem(Block block) {
        super(block);
        this.setHasSubtypes(true);
    }

    @Override
    public int adjustMeta(int damage) {
        return damage;
    }
}
