/*
 * Defines a block whose state is five boolean flags (four horizontal attachment sides plus UP),
 * and the block spreads copies of itself on random ticks. neighborChanged calls
 * hasMatchingNeighbour to drop side flags whose neighbour no longer qualifies, and notifies
 * surrounding blocks when no flag remains. tick grows a copy upward, sideways into a
 * torch-material block, onto a diagonal, or downward. Upward and sideways growth stop once five
 * copies sit in the 9x9x3 box around it. Only the four horizontal flags are saved in metadata;
 * getActualState recomputes UP from the block above, and updateShape turns the stored side flags
 * into a thin panel shape.
 */
package __i.__s.__n;

import __i.__s.__d.SoundTypes;
import __i.__s.__e.BlockGetter;
import __i.__s.__e.Constants;
import __i.__s.__e.Level;
import __i.__s.__i.BlockEntityTypes;
import __i.__s.__i.BlockEventTypes;
import __i.__s.__m.BlockEvent;
import __i.__s.__m.SignalSource;
import __i.__s.__n.__m.BlockState;
import __i.__s.__n.__m.StateDefinition;
import __i.__s.__n.__pm.BooleanProperty;
import __i.__s.__n.__pm.Property;
import __i.__s.__n.__t.Material;
import __i.__s.__r.BlockPos;
import __i.__s.__r.Direction;
import __i.__s.__r.ItemStack;
import __i.__s.__r.RenderLayer;
import __i.__s.__t.Stats;
import __i.__s.__v.BlockEntity;
import __i.__s.__z.LivingEntity;
import __i.__s.__z.__mm.Player;
import java.util.Random;

public class WireBlock extends BaseBlock {
    public static final BooleanProperty UP;
    public static final BooleanProperty NORTH;
    public static final BooleanProperty EAST;
    public static final BooleanProperty SOUTH;
    public static final BooleanProperty WEST;
    /**
     * All five flags, UP included, in the order countConnections walks them; the order does not
     * affect the count.
     */
    public static final BooleanProperty[] SIDES;

    public WireBlock() {
        super(Material.CIRCUIT);
        // Every flag starts false, so a fresh block reports no attachments until placement or
        // growth sets one.
        this.registerDefaultState(this.stateDefinition.getBaseState().setValue(WireBlock.UP, false).setValue(WireBlock.NORTH, false).setValue(WireBlock.EAST, false).setValue(WireBlock.SOUTH, false).setValue(WireBlock.WEST, false));
        this.setNoOcclusion(true);
        this.setSoundType(SoundTypes.WIRE);
    }

    /**
     * UP is not saved in metadata, so it is derived on each lookup: it is true only when the block
     * directly above reports itself as a full block. Side flags pass through unchanged.
     */
    @Override
    public BlockState getActualState(final BlockState state, final BlockGetter level, final BlockPos pos) {
        return state.setValue(WireBlock.UP, level.getBlockState(pos.above()).getBlock().isFullBlock());
    }

    /**
     * For UP the block above is tested. For a horizontal dir the tested neighbour is the one on
     * the opposite side, so NORTH inspects the block to the south. Any other direction, i.e. DOWN,
     * never connects.
     */
    @Override
    public boolean canConnect(final Level level, final BlockPos pos, final Direction dir) {
        switch (dir) {
            case UP: {
                return this.isConnectable(level.getBlockState(pos.above()).getBlock());
            }
            case NORTH:
            case SOUTH:
            case WEST:
            case EAST: {
                return this.isConnectable(level.getBlockState(pos.relative(dir.getOpposite())).getBlock());
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void updateDefaultShape() {
        this.setShape(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public boolean isOccluding() {
        return false;
    }

    @Override
    public boolean isSignalSource() {
        return false;
    }

    @Override
    public boolean canSurvive(final Level level, final BlockPos blockPos) {
        return true;
    }

    /**
     * Starts from (1, 1, 1, 0, 0, 0) in setShape's argument order and lets each stored side flag
     * overwrite those values. A single flag gives a 1/16-thick panel: WEST alone yields (0, 0, 0,
     * 0.0625, 1, 1), EAST alone (0.9375, 0, 0, 1, 1, 1), NORTH alone (0, 0, 0, 1, 1, 0.0625) and
     * SOUTH alone (0, 0, 0.9375, 1, 1, 1). With several flags, later checks overwrite earlier
     * values, so WEST plus EAST gives (0, 0, 0, 1, 1, 1).
     */
    @Override
    public void updateShape(final BlockGetter level, final BlockPos pos) {
        final float front = 0.0625f;
        float base = 1.0f;
        float roof = 1.0f;
        float north = 1.0f;
        float east = 0.0f;
        float south = 0.0f;
        float west = 0.0f;
        boolean connected = false;
        if (level.getBlockState(pos).getValue(WireBlock.WEST)) {
            east = Math.max(east, 0.0625f);
            base = 0.0f;
            roof = 0.0f;
            south = 1.0f;
            north = 0.0f;
            west = 1.0f;
            connected = true;
        }
        if (level.getBlockState(pos).getValue(WireBlock.EAST)) {
            base = Math.min(base, 0.9375f);
            east = 1.0f;
            roof = 0.0f;
            south = 1.0f;
            north = 0.0f;
            west = 1.0f;
            connected = true;
        }
        if (level.getBlockState(pos).getValue(WireBlock.NORTH)) {
            west = Math.max(west, 0.0625f);
            north = 0.0f;
            base = 0.0f;
            east = 1.0f;
            roof = 0.0f;
            south = 1.0f;
            connected = true;
        }
        if (level.getBlockState(pos).getValue(WireBlock.SOUTH)) {
            north = Math.min(north, 0.9375f);
            west = 1.0f;
            base = 0.0f;
            east = 1.0f;
            roof = 0.0f;
            south = 1.0f;
            connected = true;
        }
        // The stored UP flag is not read here; the block above is tested directly, and only when
        // no side flag was set. A connectable block above gives (0, 0.9375, 0, 1, 1, 1); otherwise
        // the starting values reach setShape untouched.
        if (!connected && this.isConnectable(level.getBlockState(pos.above()).getBlock())) {
            roof = Math.min(roof, 0.9375f);
            south = 1.0f;
            base = 0.0f;
            east = 1.0f;
            north = 0.0f;
            west = 1.0f;
        }
        this.setShape(base, roof, north, east, south, west);
    }

    @Override
    public ItemStack getCloneItemStack(final Level level, final BlockPos blockPos, final BlockState state) {
        return null;
    }

    /**
     * A block qualifies only when it both reports itself as a signal source and has solid
     * material; failing either test rejects it.
     */
    private boolean isConnectable(final BaseBlock basic) {
        if (basic.isSignalSource() && basic.material.isSolid()) {
            return true;
        }
        return false;
    }

    /**
     * A set side flag survives if the neighbour in that direction is connectable, or if the block
     * above is this same block with that flag set. Otherwise the flag is cleared on a working
     * copy. Returns false when no flags remain, true otherwise.
     */
    private boolean hasMatchingNeighbour(final Level level, final BlockPos blockPos, BlockState state) {
        final BlockState clone2 = state;
        for (final Direction side : Direction.Plane.HORIZONTAL) {
            final BooleanProperty side2 = propertyFor(side);
            if (state.getValue(side2) && !this.isConnectable(level.getBlockState(blockPos.relative(side)).getBlock())) {
                final BlockState stored2 = level.getBlockState(blockPos.above());
                if (stored2.getBlock() == this && stored2.getValue(side2)) {
                    continue;
                }
                state = state.setValue(side2, false);
            }
        }
        // countConnections also counts UP, so a state with only UP set still counts as attached.
        if (countConnections(state) == 0) {
            return false;
        }
        // The states are compared by reference, so the block is written back with update flag 2
        // only when some setValue produced a different state object. When the count is zero,
        // nothing is written and the caller handles the result.
        if (clone2 != state) {
            level.setBlock(blockPos, state, 2);
        }
        return true;
    }

    /**
     * Both overloads return Constants.get() and ignore any state passed in.
     */
    @Override
    public int getMaxSignal() {
        return Constants.get();
    }

    @Override
    public int getMaxSignal(final BlockState iBlockState) {
        return Constants.get();
    }

    /**
     * The side argument is ignored; the value is read from the chunk's per-position signal
     * storage.
     */
    @Override
    public int getSignal(final BlockGetter level, final BlockPos blockPos, final int side) {
        return level.getChunkAt(blockPos).getSignal(blockPos);
    }

    /**
     * Runs only on the server. When hasMatchingNeighbour finds no flags left, it notifies
     * neighbours with strength 0 and triggers neighbour updates; the block itself is not removed
     * here.
     */
    @Override
    public void neighborChanged(final Level level, final BlockPos blockPos, final BlockState state, final BaseBlock basic) {
        if (!level.isClientSide && !this.hasMatchingNeighbour(level, blockPos, state)) {
            this.notifyNeighbors(level, blockPos, state, 0);
            level.updateNeighborsAt(blockPos);
        }
    }

    @Override
    public void tick(final Level level, final BlockPos blockPos, final BlockState state, final Random random) {
        // level.random, not the random argument, decides whether to act, so the tick goes on only
        // when nextInt(4) returns 0, about one call in four.
        if (level.isClientSide || level.random.nextInt(4) != 0) {
            return;
        }
        // Density cap: the loops scan a box 9 wide, 9 deep and 3 tall, which is 243 positions
        // including this block's own. Short-circuit evaluation decrements the counter only on
        // matches, so the fifth copy found drops it to 0, sets cap2 and leaves all three loops at
        // once.
        int threat3 = 4;
        int threat4 = 5;
        boolean cap2 = false;
        block_5:
        for (int r1 = -threat3; r1 <= threat3; ++r1) {
            for (int r2 = -threat3; r2 <= threat3; ++r2) {
                for (int r3 = -1; r3 <= 1; ++r3) {
                    if (level.getBlockState(blockPos.offset(r1, r3, r2)).getBlock() == this && --threat4 <= 0) {
                        cap2 = true;
                        break block_5;
                    }
                }
            }
        }
        // A uniformly random direction picks the growth mode; only upward and sideways growth
        // check cap2, and downward growth ignores it.
        final Direction side = Direction.getRandom(random);
        final BlockPos blockpos2 = blockPos.above();
        // Upward growth also needs y below 255 and a position above that accepts this block. If
        // either fails, an UP roll falls through to the else branch and takes the downward path.
        if (side == Direction.UP && blockPos.getY() < 255 && level.canSupportWire(blockpos2)) {
            if (cap2) {
                return;
            }
            BlockState state2 = state;
            // Each side flag is kept only when the coin flip returns false and the block beside
            // the upper position is connectable; otherwise it is cleared. The copy starts from
            // this state, so UP carries over and a flag already false stays false.
            for (final Direction side2 : Direction.Plane.HORIZONTAL) {
                if (!random.nextBoolean() && this.isConnectable(level.getBlockState(blockpos2.relative(side2)).getBlock())) {
                    continue;
                }
                state2 = state2.setValue(propertyFor(side2), false);
            }
            // A copy with no side flag left would attach to nothing, so nothing is placed.
            if (!state2.getValue(WireBlock.NORTH) && !state2.getValue(WireBlock.EAST) && !state2.getValue(WireBlock.SOUTH) && !state2.getValue(WireBlock.WEST)) {
                return;
            }
            level.setBlock(blockpos2, state2, 2);
            return;
        } else {
            // Sideways growth is tried only toward a side this block is not yet attached to;
            // propertyFor cannot throw here because the axis test runs first.
            if (side.getAxis().isHorizontal() && !state.getValue(propertyFor(side))) {
                if (cap2) {
                    return;
                }
                final BlockPos blockpos3 = blockPos.relative(side);
                final BaseBlock block = level.getBlockState(blockpos3).getBlock();
                // For a torch-material target, growth is tried in order: a copy at the target
                // attached toward its clockwise, then counter-clockwise, neighbour; then a copy on
                // the diagonal attached back toward this block; then a flagless copy if the block
                // above the target is connectable. Each branch except the last also needs this
                // block's matching flag. If none applies, nothing changes.
                if (block.material == Material.TORCH) {
                    final Direction side3 = side.getClockWise();
                    final Direction side4 = side.getCounterClockWise();
                    final boolean flag3 = state.getValue(propertyFor(side3));
                    final boolean flag4 = state.getValue(propertyFor(side4));
                    final BlockPos blockpos4 = blockpos3.relative(side3);
                    final BlockPos blockpos5 = blockpos3.relative(side4);
                    if (flag3 && this.isConnectable(level.getBlockState(blockpos4).getBlock())) {
                        level.setBlock(blockpos3, this.defaultBlockState().setValue(propertyFor(side3), true), 2);
                    } else if (flag4 && this.isConnectable(level.getBlockState(blockpos5).getBlock())) {
                        level.setBlock(blockpos3, this.defaultBlockState().setValue(propertyFor(side4), true), 2);
                    } else if (flag3 && level.canSupportWire(blockpos4) && this.isConnectable(level.getBlockState(blockPos.relative(side3)).getBlock())) {
                        level.setBlock(blockpos4, this.defaultBlockState().setValue(propertyFor(side.getOpposite()), true), 2);
                    } else if (flag4 && level.canSupportWire(blockpos5) && this.isConnectable(level.getBlockState(blockPos.relative(side4)).getBlock())) {
                        level.setBlock(blockpos5, this.defaultBlockState().setValue(propertyFor(side.getOpposite()), true), 2);
                    } else if (this.isConnectable(level.getBlockState(blockpos3.above()).getBlock())) {
                        level.setBlock(blockpos3, this.defaultBlockState(), 2);
                    }
                    return;
                }
                // A non-torch neighbour gets no copy. Instead, if that neighbour is replaceable
                // and a signal source, this block sets its own flag toward it.
                if (block.material.isReplaceable() && block.isSignalSource()) {
                    level.setBlock(blockPos, state.setValue(propertyFor(side), true), 2);
                    return;
                }
                return;
            } else {
                // Downward growth is skipped at y 1 and below.
                if (blockPos.getY() > 1) {
                    final BlockPos blockpos6 = blockPos.below();
                    final BlockState iblockstate1 = level.getBlockState(blockpos6);
                    final BaseBlock block2 = iblockstate1.getBlock();
                    // A torch-material block below is replaced by a copy of this state, with each
                    // side flag cleared on a coin flip; if all four are cleared, nothing is
                    // placed.
                    if (block2.material == Material.TORCH) {
                        BlockState iblockstate2 = state;
                        for (final Direction enumfacing3 : Direction.Plane.HORIZONTAL) {
                            if (random.nextBoolean()) {
                                iblockstate2 = iblockstate2.setValue(propertyFor(enumfacing3), false);
                            }
                        }
                        if (!iblockstate2.getValue(WireBlock.NORTH) && !iblockstate2.getValue(WireBlock.EAST) && !iblockstate2.getValue(WireBlock.SOUTH) && !iblockstate2.getValue(WireBlock.WEST)) {
                            return;
                        }
                        level.setBlock(blockpos6, iblockstate2, 2);
                        return;
                    } else if (block2 == this) {
                        BlockState iblockstate3 = iblockstate1;
                        for (final Direction enumfacing4 : Direction.Plane.HORIZONTAL) {
                            final BooleanProperty iproperty4 = propertyFor(enumfacing4);
                            if (random.nextBoolean() && state.getValue(iproperty4)) {
                                iblockstate3 = iblockstate3.setValue(iproperty4, true);
                            }
                        }
                        if (!iblockstate3.getValue(WireBlock.NORTH) && !iblockstate3.getValue(WireBlock.EAST) && !iblockstate3.getValue(WireBlock.SOUTH) && !iblockstate3.getValue(WireBlock.WEST)) {
                            return;
                        }
                        level.setBlock(blockpos6, iblockstate3, 2);
                        return;
                    }
                }
                return;
            }
        }
    }

    @Override
    public SignalSource createSignalSource(final BlockState state, final Random random, final int ticks) {
        return null;
    }

    @Override
    public int tickDelay(final Random random) {
        return 0;
    }

    /**
     * Takes the normal destroy path on the client, or when the player's block entity is null or
     * not of type MOVING_PISTON. Otherwise it only records the mined-block statistic for this
     * block's id and fires a PISTON_EXTEND block event with arguments 1 and 0.
     */
    @Override
    public void playerDestroy(final Level level, final Player player, final BlockPos blockPos, final BlockState state, final BlockEntity blockEntity) {
        if (level.isClientSide || player.getBlockEntity() == null || player.getBlockEntity().getType() != BlockEntityTypes.MOVING_PISTON) {
            super.playerDestroy(level, player, blockPos, state, blockEntity);
        } else {
            player.awardStat(Stats.BLOCK_MINED[BaseBlock.getId(this)]);
            this.triggerEvent(level, blockPos, new BlockEvent(BlockEventTypes.PISTON_EXTEND, 1, 0));
        }
    }

    /**
     * Clicking a horizontal face sets the flag for the opposite direction, so a NORTH click sets
     * SOUTH. Top or bottom clicks give a flagless state.
     */
    @Override
    public BlockState getStateForPlacement(final Level level, final BlockPos blockPos, final Direction side, final float facingX, final float facingY, final float facingZ, final int meta, final LivingEntity placer) {
        final BlockState iblockstate = this.defaultBlockState().setValue(WireBlock.UP, false).setValue(WireBlock.NORTH, false).setValue(WireBlock.EAST, false).setValue(WireBlock.SOUTH, false).setValue(WireBlock.WEST, false);
        return side.getAxis().isHorizontal() ? iblockstate.setValue(propertyFor(side.getOpposite()), true) : iblockstate;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    // Bits: 1 = south, 2 = west, 4 = north, 8 = east
    @Override
    public BlockState getStateFromMeta(final int meta) {
        // Only the low four bits are read and UP always stays false. For example, meta 5 (1 | 4)
        // sets SOUTH and NORTH.
        return this.defaultBlockState().setValue(WireBlock.SOUTH, (meta & 1) > 0).setValue(WireBlock.WEST, (meta & 2) > 0).setValue(WireBlock.NORTH, (meta & 4) > 0).setValue(WireBlock.EAST, (meta & 8) > 0);
    }

    /**
     * Uses the same bit layout as getStateFromMeta. UP is dropped, so the result lies in 0..15;
     * for example, NORTH plus EAST gives 4 | 8 = 12.
     */
    @Override
    public int getMetaFromState(final BlockState state) {
        int meta = 0;
        if (state.getValue(WireBlock.SOUTH)) {
            meta |= 1;
        }
        if (state.getValue(WireBlock.WEST)) {
            meta |= 2;
        }
        if (state.getValue(WireBlock.NORTH)) {
            meta |= 4;
        }
        if (state.getValue(WireBlock.EAST)) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    protected StateDefinition createBlockStateDefinition() {
        return new StateDefinition(this, new Property[]{WireBlock.UP, WireBlock.NORTH, WireBlock.EAST, WireBlock.SOUTH, WireBlock.WEST});
    }

    /**
     * DOWN has no flag and throws IllegalArgumentException, so callers must pass UP or a
     * horizontal direction.
     */
    public static BooleanProperty propertyFor(final Direction side) {
        switch (side) {
            case UP: {
                return WireBlock.UP;
            }
            case NORTH: {
                return WireBlock.NORTH;
            }
            case SOUTH: {
                return WireBlock.SOUTH;
            }
            case WEST: {
                return WireBlock.WEST;
            }
            case EAST: {
                return WireBlock.EAST;
            }
            default: {
                throw new IllegalArgumentException(side + " is an invalid choice");
            }
        }
    }

    /**
     * Counts every flag in SIDES, UP included, so the result ranges from 0 to 5.
     */
    public static int countConnections(final BlockState state) {
        int i = 0;
        BooleanProperty[] sides;
        for (int length = (sides = WireBlock.SIDES).length, j = 0; j < length; ++j) {
            final BooleanProperty side = sides[j];
            if (state.getValue(side)) {
                ++i;
            }
        }
        return i;
    }

    static {
        UP = BooleanProperty.create("up");
        NORTH = BooleanProperty.create("north");
        EAST = BooleanProperty.create("east");
        SOUTH = BooleanProperty.create("south");
        WEST = BooleanProperty.create("west");
        SIDES = new BooleanProperty[] { WireBlock.UP, WireBlock.NORTH, WireBlock.SOUTH, WireBlock.WEST, WireBlock.EAST };
    }
}
