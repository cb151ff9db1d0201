// Stand-in for the game's moving piston block (the Blocks constant PISTON_EXTENSION): it stands where a
// pushed or pulled block is on its way, while the first commit's PistonTileEntity there carries the
// block and puts it down when the move ends. It cannot itself be pushed or broken by hand.
package client.game.block;

import app.game.tileentity.TileEntity;
import game.common.tileentity.PistonTileEntity;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.World;

public class BlockPistonExtension extends Block {
    public BlockPistonExtension(Material material) {
        super(material);
        this.setHardness(-1.0F);
    }

    /** The tile entity that carries state along facing (out when extending, back when not). */
    public static TileEntity newTileEntity(BlockState state, Direction facing, boolean extending, boolean renderHead) {
        return new PistonTileEntity(state, facing, extending, renderHead);
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        if (world.getTileEntity(pos) instanceof PistonTileEntity) {
            world.removeTileEntity(pos);
        }
        super.breakBlock(world, pos, state);
    }

    /** The carried block's box where the move has taken it. */
    @Override
    public BoundingBox getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
        if (!(world.getTileEntity(pos) instanceof PistonTileEntity tile)) {
            return null;
        }
        float progress = tile.getProgress(0.0F);
        return this.getMovingBoundingBox(world, pos, tile.getPistonState(), tile.isExtending() ? 1.0F - progress : progress - 1.0F, tile.getFacing());
    }

    /** The box of the carried state at pos, moved back along facing by progress blocks; null when it has none. */
    public BoundingBox getMovingBoundingBox(World world, BlockPos pos, BlockState state, float progress, Direction facing) {
        if (state == null || state.getBlock() == this || state.getBlock().getMaterial() == Material.AIR) {
            return null;
        }
        BoundingBox box = state.getBlock().getCollisionBoundingBox(world, pos, state);
        if (box == null) {
            return null;
        }
        return box.offset(-progress * facing.getFrontOffsetX(), -progress * facing.getFrontOffsetY(), -progress * facing.getFrontOffsetZ());
    }
}
