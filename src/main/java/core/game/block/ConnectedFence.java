/*
 * Defines a thin, pane-like fence block whose shape follows its four horizontal neighbours. Each
 * shape-related method asks canConnectTo about the north, south, west and east neighbour blocks
 * and builds its result from those four flags. getActualState turns the flags into the boolean
 * properties, setBlockBoundsBasedOnState stretches a centred post into one box, and
 * addCollisionBoxesToList adds up to two thin slabs. Nothing about connections is kept in
 * metadata, so the shape is recomputed from the world on every query, while dropsItself, fixed at
 * construction, decides whether breaking it yields an item.
 */
package core.game.block;

import game.core.block.Block;
import game.core.block.properties.Properties;
import game.core.block.property.BooleanProperty;
import game.core.block.state.BlockState;
import game.core.block.state.StateContainer;
import client.game.creativetab.ItemGroup;
import game.core.entity.Entity;
import client.game.item.Item;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.RenderLayer;
import game.core.world.BlockAccess;
import game.core.world.World;

import java.util.List;
import java.util.Random;

public class ConnectedFence extends Block {
    /**
     * These four properties start false in the default state and are filled only by
     * getActualState; getMetaFromState stores none of them.
     */
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");

    private final boolean dropsItself;

    protected ConnectedFence(Properties properties, boolean dropsItself) {
        super(properties);
        setDefaultState(stateContainer.getBaseState().withProperty(NORTH, false).withProperty(EAST, false).withProperty(SOUTH, false).withProperty(WEST, false));
        this.dropsItself = dropsItself;
        setCreativeTab(ItemGroup.decorations);
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess world, BlockPos pos) {
        // Each flag is read from the neighbour's block at query time rather than from the stored
        // state.
        return state
                .withProperty(NORTH, canConnectTo(world.getBlockState(pos.north()).getBlock()))
                .withProperty(SOUTH, canConnectTo(world.getBlockState(pos.south()).getBlock()))
                .withProperty(WEST, canConnectTo(world.getBlockState(pos.west()).getBlock()))
                .withProperty(EAST, canConnectTo(world.getBlockState(pos.east()).getBlock()));
    }

    @Override
    public Item getItemDropped(BlockState state, Random random, int fortune) {
        // Blocks built with dropsItself false drop nothing when broken.
        return dropsItself ? super.getItemDropped(state, random, fortune) : null;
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
    public boolean shouldSideBeRendered(BlockAccess world, BlockPos pos, Direction side) {
        // A side is skipped when the block at the given position is this same block; otherwise the
        // parent decides.
        return world.getBlockState(pos).getBlock() != this && super.shouldSideBeRendered(world, pos, side);
    }

    // Adds one thin box along each axis that has connected neighbours
    @Override
    public void addCollisionBoxesToList(World world, BlockPos pos, BlockState state, BoundingBox mask, List<BoundingBox> boxes, Entity entity) {
        boolean north = canConnectTo(world.getBlockState(pos.north()).getBlock());
        boolean south = canConnectTo(world.getBlockState(pos.south()).getBlock());
        boolean west = canConnectTo(world.getBlockState(pos.west()).getBlock());
        boolean east = canConnectTo(world.getBlockState(pos.east()).getBlock());

        // The X-axis slab runs full width when both west and east connect, or when nothing
        // connects at all, so a lone fence collides as a plus shape. A one-sided link gives a half
        // arm from the centre: only west gives x 0 to 0.5 at z 0.4375 to 0.5625.
        if ((west && east)
                || (!west && !east && !north && !south)) {
            setBlockBounds(0f, 0f, .4375f, 1f, 1f, .5625f);
            // The bounds are changed on the block itself before each parent call, so each call
            // stays paired with the setBlockBounds just above it.
            super.addCollisionBoxesToList(world, pos, state, mask, boxes, entity);
        } else if (west) {
            setBlockBounds(0f, 0f, .4375f, .5f, 1f, .5625f);
            super.addCollisionBoxesToList(world, pos, state, mask, boxes, entity);
        } else if (east) {
            setBlockBounds(.5f, 0f, .4375f, 1f, 1f, .5625f);
            super.addCollisionBoxesToList(world, pos, state, mask, boxes, entity);
        }

        // The Z-axis slab follows the same rule. With only north and east connected, the X arm is
        // x 0.5 to 1 and the Z arm is z 0 to 0.5, forming an L. With only north connected, no X
        // box is added at all.
        if ((north && south)
                || (!west && !east && !north && !south)) {
            setBlockBounds(.4375f, 0f, 0f, .5625f, 1f, 1f);
            super.addCollisionBoxesToList(world, pos, state, mask, boxes, entity);
        } else if (north) {
            setBlockBounds(.4375f, 0f, 0f, .5625f, 1f, .5f);
            super.addCollisionBoxesToList(world, pos, state, mask, boxes, entity);
        } else if (south) {
            setBlockBounds(.4375f, 0f, .5f, .5625f, 1f, 1f);
            super.addCollisionBoxesToList(world, pos, state, mask, boxes, entity);
        }
    }

    @Override
    public void setBlockBoundsForItemRender() {
        // Held and dropped items use the full cube rather than the post shape.
        setBlockBounds(0f, 0f, 0f, 1f, 1f, 1f);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, BlockPos pos) {
        // Start from the 2/16-wide centre post on both axes and stretch each side that connects.
        float minX = .4375f;
        float maxX = .5625f;
        float minZ = .4375f;
        float maxZ = .5625f;

        boolean north = canConnectTo(world.getBlockState(pos.north()).getBlock());
        boolean south = canConnectTo(world.getBlockState(pos.south()).getBlock());
        boolean west = canConnectTo(world.getBlockState(pos.west()).getBlock());
        boolean east = canConnectTo(world.getBlockState(pos.east()).getBlock());

        // Unlike collision, one box covers both axes. North plus east gives x 0.4375 to 1 and z 0
        // to 0.5625, a single rectangle that also covers the empty corner.
        if ((west && east)
                || (!west && !east && !north && !south)) {
            minX = 0f;
            maxX = 1f;
        } else if (west) {
            minX = 0f;
        } else if (east) {
            maxX = 1f;
        }

        // An isolated fence ends up with the full 1 by 1 footprint, because both axes take the
        // no-connection branch.
        if ((north && south)
                || (!west && !east && !north && !south)) {
            minZ = 0f;
            maxZ = 1f;
        } else if (north) {
            minZ = 0f;
        } else if (south) {
            maxZ = 1f;
        }

        setBlockBounds(minX, 0f, minZ, maxX, 1f, maxZ);
    }

    // Connects to full blocks, itself, the listed glass blocks and any other fence of this kind
    public final boolean canConnectTo(Block neighbor) {
        // Matching is by block identity and type, so every ConnectedFence instance joins whatever
        // its dropsItself setting, as does any full block.
        if (
                neighbor.isFullBlock()
                        || neighbor == this
                        || neighbor == Blocks.GLASS
                        || neighbor == Blocks.STAINED_GLASS
                        || neighbor == Blocks.STAINED_GLASS_PANE
                        || neighbor instanceof ConnectedFence
        ) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean canSilkHarvest() {
        return true;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // Every state maps to meta 0, since all four properties are derived from neighbours.
        return 0;
    }

    @Override
    protected StateContainer createBlockState() {
        return new StateContainer(this, NORTH, EAST, WEST, SOUTH);
    }
}
