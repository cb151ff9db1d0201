// Stand-in for the game's bucket: what it holds (air for the empty one) is put where it is emptied, when
// that place is free (air, or a block that can be replaced).
package app.game.item;

import client.game.creativetab.ItemGroup;
import client.game.item.Item;
import game.core.block.Block;
import game.core.util.BlockPos;
import game.core.world.World;

public class ItemBucket extends Item {
    private final Block contents;

    public ItemBucket(Block contents) {
        this.contents = contents;
        setMaxStackSize(contents == null ? 16 : 1);
        setCreativeTab(ItemGroup.misc);
    }

    /** Puts the bucket's liquid at the place; false when it holds none or the place is taken. */
    public boolean tryPlaceContainedLiquid(World world, BlockPos pos) {
        if (contents == null || !world.isAirBlock(pos) && world.getBlockState(pos).getBlock().getMaterial().isSolid()) {
            return false;
        }
        world.setBlockState(pos, contents.getDefaultState(), 3);
        return true;
    }
}
