// Stand-in for the game's tripwire hook (the Blocks constant TRIPWIRE_HOOK): hung on a block's side,
// facing away from it. A hook is attached when a straight line of tripwire runs from it to a hook
// facing back, at most 41 blocks on; both then power (15, and strongly into the block they hang
// on) while any armed wire of the line is tripped.
package client.game.block;

import client.game.init.Blocks;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.property.DirectionProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.entity.LivingEntity;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.BlockAccess;
import game.core.world.Level;
import game.core.world.World;

import java.util.Random;

public class BlockTripWireHook extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.Plane.HORIZONTAL);
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final BooleanProperty ATTACHED = BooleanProperty.create("attached");

    public BlockTripWireHook(Material material) {
        super(material);
        this.setDefaultState(this.getDefaultState().withProperty(FACING, Direction.NORTH).withProperty(POWERED, false).withProperty(ATTACHED, false));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING, POWERED, ATTACHED);
    }

    @Override
    public BlockState onBlockPlaced(World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getDefaultState().withProperty(FACING, side.getAxis().isHorizontal() ? side : Direction.NORTH);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        this.updateHookState(world, pos, state, false, false, -1, null);
    }

    /**
     * Looks along the hook's facing for the hook at the line's other end and sets both (and the
     * wires between) attached and powered as the line is. The wire at distance (when not -1) is
     * taken as wireState, and the hook checks again a tick later.
     */
    public void updateHookState(Level world, BlockPos pos, BlockState hook, boolean removing, boolean notify, int distance, BlockState wireState) {
        Direction facing = hook.getValue(FACING);
        boolean attached = !removing;
        boolean powered = false;
        int other = 0;
        BlockState[] wires = new BlockState[42];
        for (int i = 1; i < 42; i++) {
            BlockState state = world.getBlockState(pos.offset(facing, i));
            if (state.getBlock() == Blocks.TRIPWIRE_HOOK) {
                if (state.getValue(FACING) == facing.getOpposite()) {
                    other = i;
                }
                break;
            }
            if (state.getBlock() != Blocks.TRIPWIRE && i != distance) {
                attached = false;
                continue;
            }
            if (i == distance) {
                state = wireState;
                world.scheduleTick(pos, this, this.getTickDelay(world));
            }
            boolean armed = !state.getValue(TripWire.DISARMED);
            powered |= armed && state.getValue(TripWire.POWERED);
            attached &= armed || i != distance;
            wires[i] = state;
        }
        attached &= other > 1;
        powered &= attached;
        BlockState updated = this.getDefaultState().withProperty(ATTACHED, attached).withProperty(POWERED, powered);
        // No sound plays in this stub; the game's hook plays a click at itself and at the far hook
        // when the line attaches, detaches, powers or unpowers.
        if (other > 0) {
            BlockPos end = pos.offset(facing, other);
            world.setBlock(end, updated.withProperty(FACING, facing.getOpposite()), 3);
            this.notifyAround(world, end, facing.getOpposite());
        }
        if (!removing) {
            world.setBlock(pos, updated.withProperty(FACING, facing), 3);
            if (notify) {
                this.notifyAround(world, pos, facing);
            }
        }
        if (hook.getValue(ATTACHED) != attached) {
            for (int i = 1; i < other; i++) {
                if (wires[i] != null && world.getBlockState(pos.offset(facing, i)).getBlock() == Blocks.TRIPWIRE) {
                    world.setBlock(pos.offset(facing, i), wires[i].withProperty(TripWire.ATTACHED, attached), 3);
                }
            }
        }
    }

    @Override
    public void tick(Level world, BlockPos pos, BlockState state, Random random) {
        this.updateHookState(world, pos, world.getBlockState(pos), false, true, -1, null);
    }

    @Override
    public void onRemove(Level world, BlockPos pos, BlockState state) {
        if (state.getValue(ATTACHED) || state.getValue(POWERED)) {
            this.updateHookState(world, pos, state, true, false, -1, null);
        }
        if (state.getValue(POWERED)) {
            this.notifyAround(world, pos, state.getValue(FACING));
        }
    }

    private void notifyAround(Level world, BlockPos pos, Direction facing) {
        world.notifyNeighborsOfStateChange(pos, this);
        world.notifyNeighborsOfStateChange(pos.offset(facing.getOpposite()), this);
    }

    @Override
    public boolean isSignalSource() {
        return true;
    }

    @Override
    public int getWeakPower(BlockAccess world, BlockPos pos, BlockState state, Direction side) {
        return state.getValue(POWERED) ? 15 : 0;
    }

    @Override
    public int getStrongPower(BlockAccess world, BlockPos pos, BlockState state, Direction side) {
        return state.getValue(POWERED) && state.getValue(FACING) == side ? 15 : 0;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(FACING, Direction.getHorizontal(meta & 3)).withProperty(ATTACHED, (meta & 4) > 0).withProperty(POWERED, (meta & 8) > 0);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(FACING).getHorizontalIndex() | (state.getValue(ATTACHED) ? 4 : 0) | (state.getValue(POWERED) ? 8 : 0);
    }
}
