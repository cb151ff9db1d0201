/*
 * Defines a non-opaque block whose face culling depends on a flag given at construction, with a
 * special case when this block is one of the two glass blocks from Blocks. A face is hidden
 * between two blocks of this type when the flag is false; otherwise the base rule decides.
 */
package game.core.block;

import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.BlockAccess;

public class PortalFrameVariantBlock extends Block {
    // when false, faces between two blocks of this type are not rendered
    private boolean flag;

    protected PortalFrameVariantBlock(Material settings, boolean flag) {
        this(settings, flag, settings.getMapColor());
    }

    protected PortalFrameVariantBlock(Material settings, boolean flag, MapColor props) {
        super(settings, props);
        this.flag = flag;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccess world, BlockPos pos, Direction state) {
        BlockState current = world.getBlockState(pos);
        Block block = current.getBlock();

        if (this == Blocks.GLASS || this == Blocks.STAINED_GLASS) {
            // For the glass blocks, a side is always drawn when the state one step opposite the
            // given side differs from the state at pos.
            if (world.getBlockState(pos.offset(state.getOpposite())) != current) {
                return true;
            }
            if (block == this) {
                return false;
            }
        }

        // If the flag is false and the block at pos is this same block, the side is hidden; any
        // other case goes to the superclass rule.
        return !this.flag && block == this ? false : super.shouldSideBeRendered(world, pos, state);
    }
}
