// Stand-in for the game's nether portal block: a portal sheet along the X or Z axis (AXIS), and the
// extent of the portal a block belongs to (createPatternHelper: its top corner at the start of the
// axis, width and height of the portal blocks, facing through it).
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.block.state.pattern.BlockPattern;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

/**
 * No teleporting, frame check or spawning is done here, unlike the game's portal, which also
 * breaks when its frame is broken.
 */
public class BlockPortal extends Block {
    public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class, Direction.Axis::isHorizontal);

    public BlockPortal(Material material) {
        super(material);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property[]{AXIS});
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return getDefaultState().withProperty(AXIS, (meta & 3) == 2 ? Direction.Axis.Z : Direction.Axis.X);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(AXIS) == Direction.Axis.Z ? 2 : 1;
    }

    public BlockPattern.PatternHelper createPatternHelper(World world, BlockPos pos) {
        Direction.Axis axis = world.getBlockState(pos).getBlock() == this ? world.getBlockState(pos).getValue(AXIS) : Direction.Axis.X;
        Direction along = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        BlockPos corner = pos;
        while (world.getBlockState(corner.offset(along.getOpposite())).getBlock() == this) {
            corner = corner.offset(along.getOpposite());
        }
        while (world.getBlockState(corner.up()).getBlock() == this) {
            corner = corner.up();
        }
        int width = 1;
        while (world.getBlockState(corner.offset(along, width)).getBlock() == this) {
            width++;
        }
        int height = 1;
        while (world.getBlockState(corner.down(height)).getBlock() == this) {
            height++;
        }
        // Facing through the sheet, so that turning right runs along it from the corner.
        return new BlockPattern.PatternHelper(corner, axis == Direction.Axis.X ? Direction.NORTH : Direction.EAST, width, height);
    }
}
