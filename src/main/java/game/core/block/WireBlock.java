/*
 * Maintains a power level from 0 to 15 in each wire's state and lets wires spread it to each other
 * and to neighbouring blocks. A placement, removal or neighbour change runs updatePower. That
 * reads the wire's own stored level, its horizontal and diagonal wire neighbours, and non-wire
 * sources. The non-wire sources are read while wiresGivePower is false, so wires are not counted
 * as sources there. A changed level queues the wire and its six neighbours in updateQueue, and
 * those positions are notified afterwards. getActualState only works out the four side connections
 * for display, and getStrongPowerAt decides which faces the stored level reaches.
 */
package game.core.block;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.property.IntegerProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.StateContainer;
import client.game.block.BlockRepeater;
import client.game.init.Blocks;
import game.core.registry.Items;
import client.game.item.Item;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.MathUtil;
import game.core.util.ParticleType;
import game.core.util.RenderLayer;
import game.core.util.StringSerializable;
import game.core.world.BlockAccess;
import game.core.world.World;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class WireBlock extends Block {
    /**
     * The four side properties are not written by the power logic; getActualState fills them from
     * the surroundings each time.
     */
    public static final EnumProperty<WireBlock.ConnectionType> north = EnumProperty.create("north", ConnectionType.class);
    public static final EnumProperty<WireBlock.ConnectionType> east = EnumProperty.create("east", ConnectionType.class);
    public static final EnumProperty<WireBlock.ConnectionType> south = EnumProperty.create("south", ConnectionType.class);
    public static final EnumProperty<WireBlock.ConnectionType> west = EnumProperty.create("west", ConnectionType.class);
    /**
     * getStateFromMeta copies the meta value straight into this property, so meta must lie in this
     * range.
     */
    public static final IntegerProperty power = IntegerProperty.create("power", 0, 15);

    // Cleared while reading the surrounding power so wires do not count each other as sources.
    private boolean wiresGivePower = true;
    // Positions to notify once a power change has been applied.
    private final Set<BlockPos> updateQueue = Sets.newHashSet();

    public WireBlock() {
        super(Material.CIRCUITS);
        setDefaultState(stateContainer.getBaseState().withProperty(north, WireBlock.ConnectionType.NONE).withProperty(east, WireBlock.ConnectionType.NONE).withProperty(south, WireBlock.ConnectionType.NONE).withProperty(west, WireBlock.ConnectionType.NONE).withProperty(power, 0));
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess world, BlockPos pos) {
        // Each side is computed fresh from the world, so a state passed in with stale side values
        // is overwritten.
        state = state.withProperty(west, getSideConnection(world, pos, Direction.WEST));
        state = state.withProperty(east, getSideConnection(world, pos, Direction.EAST));
        state = state.withProperty(north, getSideConnection(world, pos, Direction.NORTH));
        state = state.withProperty(south, getSideConnection(world, pos, Direction.SOUTH));
        return state;
    }

    /**
     * Returns SIDE when the neighbour connects on this facing, or when the neighbour is not solid
     * and a wire sits one block below it. Returns UP only when the block above this wire is not
     * solid, the neighbour is solid and a wire sits on top of it. Otherwise it returns NONE.
     */
    private WireBlock.ConnectionType getSideConnection(BlockAccess world, BlockPos pos, Direction facing) {
        BlockPos neighborPos = pos.offset(facing);
        Block neighborBlock = world.getBlockState(pos.offset(facing)).getBlock();
        if (canConnectTo(world.getBlockState(neighborPos), facing) || !neighborBlock.isSolidBlock() && isConductor(world.getBlockState(neighborPos.down()))) {
            return WireBlock.ConnectionType.SIDE;
        }
        Block aboveBlock = world.getBlockState(pos.up()).getBlock();
        return (aboveBlock.isSolidBlock() || !neighborBlock.isSolidBlock() || !isConductor(world.getBlockState(neighborPos.up()))) ? WireBlock.ConnectionType.NONE : WireBlock.ConnectionType.UP;
    }

    @Override
    public BoundingBox getPlacement(World world, BlockPos pos, BlockState state) {
        // A null box means the wire takes no placement box.
        return null;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public int getWeakPower(BlockAccess world, BlockPos pos, int side) {
        BlockState state = world.getBlockState(pos);
        return state.getBlock() != this ? super.getWeakPower(world, pos, side) : getColorForPower(((Integer) state.getValue(power)).intValue());
    }

    @Override
    public boolean isStableAt(World world, BlockPos pos) {
        // A wire can stand only on a block with a solid top surface, or on glowstone.
        if (!World.hasSolidTopSurface(world, pos.down()) && world.getBlockState(pos.down()).getBlock() != Blocks.GLOWSTONE) {
            return false;
        }
        return true;
    }

    /**
     * Works out the new level, then notifies every position the calculation queued.
     */
    private BlockState updatePower(World world, BlockPos pos, BlockState state) {
        state = calculatePower(world, pos, pos, state);

        // The queue is copied and cleared before any notification, so a nested update that adds
        // positions does not change the set being walked.
        List<BlockPos> queued = Lists.newArrayList(updateQueue);
        updateQueue.clear();

        for (BlockPos other : queued) {
            world.notifyNeighbors(other, this);
        }

        return state;
    }

    /**
     * Both calls pass pos as source, so every horizontal neighbour counts as "changed". Example:
     * stored 0, no other source, one neighbour wire at 15 gives neighborPower 15 and a result of
     * 14.
     */
    private BlockState calculatePower(World world, BlockPos pos, BlockPos source, BlockState state) {
        BlockState oldState = state;
        int oldPower = ((Integer) state.getValue(power)).intValue();
        int maxPower = 0;

        // Starts from the level already stored at the source, when a wire is there.
        maxPower = getMaxPowerFrom(world, source, maxPower);

        // While the flag is false, canProvidePower and getStrongPower report nothing, so this
        // reads only non-wire sources. It is set back straight away so wires power other blocks
        // again.
        wiresGivePower = false;
        int wirePower = world.getIndirectPower(pos);
        wiresGivePower = true;

        // A direct source replaces the start value only if it is positive and at least as large.
        if (wirePower > 0 && wirePower > maxPower - 1) {
            maxPower = wirePower;
        }

        int neighborPower = 0;

        for (Object direction : Direction.Plane.HORIZONTAL) {
            BlockPos neighborPos = pos.offset((Direction) direction);
            // Compares only X and Z, so a neighbour in the source's column is skipped whatever its
            // height.
            boolean changed = (neighborPos.getX() != source.getX()) || (neighborPos.getZ() != source.getZ());

            if (changed) {
                neighborPower = getMaxPowerFrom(world, neighborPos, neighborPower);
            }

            // Climbs to a wire on top of an opaque neighbour only if the block above this wire is
            // not opaque. Otherwise, when the neighbour is not opaque, it looks one block down
            // instead.
            if (world.getBlockState(neighborPos).getBlock().isOpaqueBlock() && !world.getBlockState(pos.up()).getBlock().isOpaqueBlock()) {
                if (changed && (pos.getY() >= source.getY())) {
                    neighborPower = getMaxPowerFrom(world, neighborPos.up(), neighborPower);
                }
            } else if (!world.getBlockState(neighborPos).getBlock().isOpaqueBlock()) {
                if (changed && (pos.getY() <= source.getY())) {
                    neighborPower = getMaxPowerFrom(world, neighborPos.down(), neighborPower);
                }
            }
        }

        // Each wire step costs one level. Example: stored 5 with a best neighbour of 3 gives 4, so
        // a wire without fresh input loses a level per update.
        if (neighborPower > maxPower) {
            maxPower = neighborPower - 1;
        } else if (maxPower > 0) {
            maxPower = maxPower - 1;
        } else {
            maxPower = 0;
        }

        // A direct source at least as strong as the decayed value wins unreduced.
        if (wirePower > maxPower - 1) {
            maxPower = wirePower;
        }

        if (oldPower != maxPower) {
            state = state.withProperty(power, Integer.valueOf(maxPower));

            // Writes only if the world still holds the state read at the start. After a removal
            // that keeps the wire from being put back.
            if (world.getBlockState(pos) == oldState) {
                world.setBlockState(pos, state, 2);
            }

            // Queues the wire and its six neighbours; the set drops repeats across several
            // calculations.
            updateQueue.add(pos);

            for (Direction facing : Direction.values()) {
                updateQueue.add(pos.offset(facing));
            }

            return state;

        } else {
            return state;
        }
    }

    /**
     * Does nothing unless a wire sits at pos. When one does, it notifies that position and its six
     * neighbours.
     */
    private void notifyWireNeighbors(World world, BlockPos pos) {
        if (world.getBlockState(pos).getBlock() == this) {
            world.notifyNeighbors(pos, this);

            for (Direction facing : Direction.values()) {
                world.notifyNeighbors(pos.offset(facing), this);
            }
        }
    }

    /**
     * Only the non-remote side runs power logic. The order is: set this wire's level, then notify
     * above and below, then the side wires, then the diagonal wires.
     */
    @Override
    public void onPlace(World world, BlockPos pos, BlockState state, Block block) {
        if (!world.isRemote) {
            updatePower(world, pos, state);

            for (Object direction : Direction.Plane.VERTICAL) {
                world.notifyNeighbors(pos.offset((Direction) direction), this);
            }

            for (Object direction : Direction.Plane.HORIZONTAL) {
                Direction facing = (Direction) direction;
                notifyWireNeighbors(world, pos.offset(facing));
            }

            // A diagonal wire is looked for above an opaque side neighbour and below a non-opaque
            // one, as the power search does.
            for (Object direction : Direction.Plane.HORIZONTAL) {
                Direction facing = (Direction) direction;
                BlockPos neighborPos = pos.offset(facing);
                if (world.getBlockState(neighborPos).getBlock().isOpaqueBlock()) {
                    notifyWireNeighbors(world, neighborPos.up());
                } else {
                    notifyWireNeighbors(world, neighborPos.down());
                }
            }
        }
    }

    @Override
    public void onRemove(World world, BlockPos pos, BlockState state) {
        // The superclass runs first, so the world no longer holds the wire when neighbours are
        // told.
        super.onRemove(world, pos, state);

        if (!world.isRemote) {
            Direction[] facings = Direction.values();
            int count = facings.length;

            for (int i = 0; i < count; ++i) {
                Direction facing = facings[i];
                world.notifyNeighbors(pos.offset(facing), this);
            }

            // Runs with the old state, so the set-block guard in calculatePower sees that pos has
            // changed.
            updatePower(world, pos, state);

            for (Object direction : Direction.Plane.HORIZONTAL) {
                notifyWireNeighbors(world, pos.offset((Direction) direction));
            }

            for (Object direction : Direction.Plane.HORIZONTAL) {
                Direction facing = (Direction) direction;
                BlockPos neighborPos = pos.offset(facing);
                if (world.getBlockState(neighborPos).getBlock().isOpaqueBlock()) {
                    notifyWireNeighbors(world, neighborPos.up());
                } else {
                    notifyWireNeighbors(world, neighborPos.down());
                }
            }
        }
    }

    /**
     * Keeps the larger of maxPower and the wire level at pos. A non-wire position leaves maxPower
     * unchanged.
     */
    private int getMaxPowerFrom(World world, BlockPos pos, int maxPower) {
        if (world.getBlockState(pos).getBlock() != this) {
            return maxPower;
        } else {
            int power = ((Integer) world.getBlockState(pos).getValue(WireBlock.power)).intValue();
            return power > maxPower ? power : maxPower;
        }
    }

    @Override
    public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random random) {
        int powerLevel = ((Integer) state.getValue(power)).intValue();

        if (powerLevel != 0) {
            // Particles appear within 0.1 of the block centre on each horizontal axis, at the
            // wire's height.
            double x = pos.getX() + 0.5 + (random.nextFloat() - 0.5) * 0.2;
            double y = pos.getY() + 0.0625F;
            double z = pos.getZ() + 0.5 + (random.nextFloat() - 0.5) * 0.2;

            // At level 15 red is 1.0 and blue clamps to 0. At level 8 green and blue both clamp to
            // 0, so weak wires give pure red particles.
            final float level = powerLevel / 15F;

            float red = level * 0.6F + 0.4F;
            float green = Math.max(0.0F, level * level * 0.7F - 0.5F);
            float blue = Math.max(0.0F, level * level * 0.6F - 0.7F);

            world.spawnParticle(ParticleType.REDSTONE, x, y, z, red, green, blue, new int[0]);
        }
    }

    @Override
    public Item getItemDrop(BlockState state, Random random, int fortune) {
        return Items.REDSTONE;
    }

    @Override
    public int getStrongPower(BlockAccess world, BlockPos pos, BlockState state, Direction facing) {
        // Both entry points return 0 while a power read is in progress.
        return !wiresGivePower ? 0 : getStrongPowerAt(world, pos, state, facing);
    }

    @Override
    public int getStrongPowerAt(BlockAccess world, BlockPos pos, BlockState state, Direction facing) {
        if (!wiresGivePower) return 0;

        int powerLevel = ((Integer) state.getValue(power)).intValue();

        // Faces other than UP get the level only under the rule below.
        if (powerLevel == 0) {
            return 0;
        } else if (facing == Direction.UP) {
            return powerLevel;
        } else {
            // Collects the horizontal sides this wire can take power from or give power to.
            EnumSet<Direction> connected = EnumSet.<Direction>noneOf(Direction.class);

            for (Object direction : Direction.Plane.HORIZONTAL) {
                if (canPowerFrom(world, pos, (Direction) direction)) {
                    connected.add((Direction) direction);
                }
            }

            // A horizontal face gets the full level when nothing is connected, or when it alone is
            // connected and neither side at right angles to it is.
            if (facing.getAxis().isHorizontal() && connected.isEmpty()) {
                return powerLevel;
            } else if (connected.contains(facing) && !connected.contains(facing.rotateClockwise()) && !connected.contains(facing.rotateCounterClockwise())) {
                return powerLevel;
            } else {
                return 0;
            }
        }
    }

    /**
     * True for a wire on top of an opaque neighbour when the block above this wire is not opaque.
     * Also true for a neighbour that connects on this side, an observer facing this direction, or
     * a wire below a non-opaque neighbour.
     */
    private boolean canPowerFrom(BlockAccess world, BlockPos pos, Direction facing) {
        BlockPos neighborPos = pos.offset(facing);
        BlockState neighborState = world.getBlockState(neighborPos);
        Block neighborBlock = neighborState.getBlock();

        boolean neighborOpaque = neighborBlock.isOpaqueBlock();
        boolean upOpaque = world.getBlockState(pos.up()).getBlock().isOpaqueBlock();

        return !upOpaque && neighborOpaque && isConductorAt(world, neighborPos.up()) ? true : (canConnectTo(neighborState, facing) ? true : (neighborBlock == Blocks.OBSERVER && neighborState.getValue(ObserverBlock.FACING) == facing ? true : !neighborOpaque && isConductorAt(world, neighborPos.down())));
    }

    protected static boolean isConductorAt(BlockAccess world, BlockPos pos) {
        return isConductor(world.getBlockState(pos));
    }

    /**
     * With a null facing, a repeater matches neither of its ends and the provider branch is
     * skipped. So only the REDSTONE_WIRE block counts as a conductor here.
     */
    protected static boolean isConductor(BlockState state) {
        return canConnectTo(state, null);
    }

    // A null facing only accepts blocks that connect from any side.
    protected static boolean canConnectTo(BlockState state, Direction facing) {
        Block block = state.getBlock();
        if(block == Blocks.REDSTONE_WIRE){
            return true;
        }
        // Any diode that counts as the same kind as the unpowered repeater connects only along its
        // own facing axis, on its front or back.
        if (Blocks.UNPOWERED_REPEATER.isSameDiode(block)) {
            Direction sideConnection = (Direction) state.getValue(BlockRepeater.FACING);
            if (sideConnection == facing || sideConnection.getOpposite() == facing) {
                return true;
            } else {
                return false;
            }
        } else if (block.canProvidePower() && facing != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canProvidePower() {
        return wiresGivePower;
    }

    /**
     * Maps a level to an opaque ARGB colour. Level 0 forces red to 0.3 and clamps green and blue
     * to 0, giving 0xFF4C0000.
     */
    private int getColorForPower(int power) {
        float level = power / 15.0F;

        float red = level * 0.6F + 0.4F;
        if (power == 0) {
            red = 0.3F;
        }

        float green = level * level * 0.7F - 0.5F;
        float blue = level * level * 0.6F - 0.7F;

        if (green < 0.0F) {
            green = 0.0F;
        }

        if (blue < 0.0F) {
            blue = 0.0F;
        }

        int r = MathUtil.clamp((int) (red * 255.0F), 0, 255);
        int g = MathUtil.clamp((int) (green * 255.0F), 0, 255);
        int b = MathUtil.clamp((int) (blue * 255.0F), 0, 255);

        // The high byte is always 0xFF, and each channel is clamped to 0..255 before it is
        // shifted.
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state) {
        if (!world.isRemote) {
            if (isStableAt(world, pos)) {
                updatePower(world, pos, state);
            } else {
                // If the spot can no longer hold a wire, the wire drops as an item and is
                // removed instead of being powered.
                dropBlockAsItem(world, pos, state, 0);
                world.removeBlock(pos);
            }
        }
    }

    @Override
    public Item getPickBlock(World world, BlockPos pos) {
        return Items.REDSTONE;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // All four side values come from the default state. Only the power level is taken from
        // meta.
        return getDefaultState().withProperty(power, Integer.valueOf(meta));
    }

    @Override
    public int getPower(BlockState state) {
        return ((Integer) state.getValue(power)).intValue();
    }

    @Override
    protected StateContainer createBlockState() {
        // The order lists the four sides first and power last.
        return new StateContainer(this, new Property[] {north, east, south, west, power});
    }

    /**
     * The label is what toString returns, so it is the text form of each side value.
     */
    enum ConnectionType implements StringSerializable {
        UP("up"), SIDE("side"), NONE("none");

        private final String label;

        ConnectionType(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return getLabel();
        }

        public String getLabel() {
            return this.label;
        }
    }
}
