// Stand-in for the base of ExtraBlock, which no other file names: a plain block whose dropped item
// and picked item come from two hooks (the files call the item type MapColor there, as RedstoneWire
// does for its dropped and picked items).
package game.core.block;

import client.game.item.Item;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public abstract class ExtendedBlock extends Block {
    protected ExtendedBlock() {
        super(Material.ROCK);
    }

    /** The item that the block drops. */
    protected abstract Item getMapColor();

    /** The item that picking the block gives. */
    protected abstract Item getMapColorDefault();

    @Override
    public Item getItemDropped(BlockState state, Random random, int fortune) {
        return this.getMapColor();
    }

    @Override
    public Item getItem(World world, BlockPos pos) {
        return this.getMapColorDefault();
    }
}
