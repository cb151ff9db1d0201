// Stand-in for the game's piston and sticky piston: it faces one of six ways (put down, the placer's, as a dispenser); powered from any side
// but its front, it pushes the blocks in front of it one step (PathSearch works out which move and
// which break) and puts its head in front; when the power goes it takes the head back, and a
// sticky piston pulls the block in front of the head along. The moved blocks travel as moving
// piston blocks (PISTON_EXTENSION) and land three ticks later.
package client.game.block;

import client.game.init.Blocks;
import com.google.common.base.Predicate;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.property.DirectionProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.block.state.PathSearch;
import game.core.entity.LivingEntity;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BlockPistonBase extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", (Predicate<Direction>) null);
    public static final BooleanProperty EXTENDED = BooleanProperty.create("extended");
    private final boolean sticky;

    public BlockPistonBase(Material material, boolean sticky) {
        super(material);
        this.sticky = sticky;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property[]{FACING, EXTENDED});
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return getDefaultState().withProperty(FACING, Direction.values()[(meta & 7) % 6]).withProperty(EXTENDED, (meta & 8) != 0);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(FACING).getIndex() | (state.getValue(EXTENDED) ? 8 : 0);
    }

    /** It faces the player that puts it down, as the dispenser does. */
    @Override
    public BlockState onBlockPlaced(World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return getDefaultState().withProperty(FACING, PlacementHelper.getFacingFromEntity(world, pos, placer)).withProperty(EXTENDED, false);
    }

    @Override
    public void onPlace(World world, BlockPos pos, BlockState state, Block block) {
        checkState(world, pos, state);
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state) {
        checkState(world, pos, state);
    }

    /** Whether a block can be moved (or, with allowDestroy, broken) by a piston moving along direction. */
    public static boolean canPush(Block block, World world, BlockPos pos, Direction direction, boolean allowDestroy) {
        if (block == Blocks.OBSIDIAN || pos.getY() < 0 || pos.getY() > 255
                || direction == Direction.DOWN && pos.getY() == 0 || direction == Direction.UP && pos.getY() == 255) {
            return false;
        }
        if (block == Blocks.PISTON || block == Blocks.STICKY_PISTON) {
            return !world.getBlockState(pos).getValue(EXTENDED);
        }
        if (block.getBlockHardness() == -1.0F || block.getMobilityFlag() == 2) {
            return false;
        }
        // Blocks with tile entities are not refused here, whereas the game's piston never moves
        // them.
        return block.getMobilityFlag() != 1 || allowDestroy;
    }

    private void checkState(World world, BlockPos pos, BlockState state) {
        Direction facing = state.getValue(FACING);
        boolean powered = isPowered(world, pos, facing);
        if (powered && !state.getValue(EXTENDED)) {
            // The push happens at once within this update, where the game's piston queues it as a
            // block event handled later.
            if (move(world, pos, facing, true)) {
                world.setBlockState(pos, state.withProperty(EXTENDED, true), 2);
            }
        } else if (!powered && state.getValue(EXTENDED)) {
            // The head is cleared at once, where the game's piston turns its own space into a
            // moving block while it retracts.
            world.setBlockState(pos, state.withProperty(EXTENDED, false), 2);
            world.setBlockState(pos.offset(facing), Blocks.AIR.getDefaultState(), 2);
            if (!sticky || !move(world, pos, facing, false)) {
                world.notifyNeighborsOfStateChange(pos.offset(facing), this);
            }
        }
    }

    private boolean isPowered(World world, BlockPos pos, Direction facing) {
        // Power reaching the block above is not checked, unlike the game's piston, which also
        // extends when that block is powered.
        for (Direction side : Direction.values()) {
            if (side != facing && world.getRedstonePower(pos.offset(side), side) > 0) {
                return true;
            }
        }
        return false;
    }

    /** Moves what PathSearch collects one step (out when extending, back when pulling); false when it can't. */
    private boolean move(World world, BlockPos pos, Direction facing, boolean extending) {
        PathSearch search = new PathSearch(world, pos, facing, extending);
        if (!search.search()) {
            return false;
        }
        Direction step = extending ? facing : facing.getOpposite();
        List<BlockPos> path = search.getPath();
        List<BlockState> states = new ArrayList<>();
        Set<BlockPos> changed = new LinkedHashSet<>();
        for (BlockPos p : path) {
            states.add(world.getBlockState(p));
        }
        for (BlockPos p : search.getTerminals()) {
            BlockState broken = world.getBlockState(p);
            broken.getBlock().dropBlockAsItem(world, p, broken, 0);
            world.setBlockState(p, Blocks.AIR.getDefaultState(), 2);
            changed.add(p);
        }
        for (BlockPos p : path) {
            world.setBlockState(p, Blocks.AIR.getDefaultState(), 2);
            changed.add(p);
        }
        for (int i = 0; i < path.size(); i++) {
            // The block travels as a moving piston block whose tile entity puts it down when it arrives.
            world.setBlockState(path.get(i).offset(step), Blocks.PISTON_EXTENSION.getDefaultState(), 2);
            world.setTileEntity(path.get(i).offset(step), BlockPistonExtension.newTileEntity(states.get(i), facing, extending, false));
            changed.add(path.get(i).offset(step));
        }
        if (extending) {
            // The head appears at once, where the game's piston sends it out as a moving block
            // too.
            world.setBlockState(pos.offset(facing), Blocks.PISTON_HEAD.getDefaultState(), 2);
            changed.add(pos.offset(facing));
        }
        for (BlockPos p : changed) {
            world.notifyNeighborsOfStateChange(p, world.getBlockState(p).getBlock());
        }
        return true;
    }
}
