/*
 * Defines a ticking block with an age from 0 to 15. While it sits on a solid block and its stack
 * is under three tall, it ages each tick, and at age 15 it places a fresh copy at the first
 * position past the stack. Ticks and neighbour changes both go through calculateWire, which
 * accepts the block when canConnect holds and otherwise recalculates and notifies its neighbours.
 */
package game.core.block;

import java.util.Iterator;
import java.util.Random;

import game.core.block.material.Material;
import game.core.block.property.IntegerProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import client.game.init.Blocks;
import game.core.registry.Items;
import game.core.util.BlockPos;
import game.core.util.Direction;
import client.game.item.Item;
import game.core.util.RenderShape;
import game.core.world.BlockAccess;
import game.core.world.World;

public class RedstoneWire extends Block {
    /**
     * Growth counter held in the block state and, through getStateFromMeta and getMetaFromState,
     * in the metadata value.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 15);

    protected RedstoneWire() {
        super(Material.CIRCUITS);
        this.setDefaultState(this.blockState.getDefaultState().withProperty(AGE, 0));
        // With radius 0.375 the box spans 0.125 to 0.875 on x and z, and the full height from 0 to
        // 1.
        float radius = 0.375f;
        this.setBlockBounds(0.5f - radius, 0.0f, 0.5f - radius, 0.5f + radius, 1.0f, 0.5f + radius);
        this.setTicking(true);

    }


    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        // The || short-circuits, so calculateWire and its neighbour updates run only when the
        // block at pos is not Blocks.REDSTONE_WIRE; either way, growth needs a solid side below.
        if ((world.getBlockState(pos.getPos()).getBlock() == Blocks.REDSTONE_WIRE || this.calculateWire(world, pos, state)) && world.isSideSolid(pos.down())) {
            // count how many blocks of this type are stacked
            int height;
            for (height = 1; world.getBlockState(pos.offsetByDistance(height)).getBlock() == this; ++height) ;

            // Example: a block with one copy of itself at distance 1 gets height 2 and keeps
            // ageing; with two copies, height is 3 and nothing changes.
            if (height < 3) {
                int age = (Integer) state.getValue(AGE);
                // Once age reaches 15, the next tick with air on top places a default copy there and
                // restarts at 0, so age never leaves 0 to 15.
                if (age == 15) {
                    if (world.getBlockState(pos.offsetByDistance(height)).getBlock().getMaterial() == Material.AIR) {
                        world.setBlockState(pos.offsetByDistance(height), this.getDefaultState());
                        world.setBlockState(pos, state.withProperty(AGE, 0), 4);
                    }
                    return;
                }

                // From age 0 it takes 15 ticks to reach 15, so a copy is placed on the 16th tick,
                // and only if the space there is air.
                world.setBlockState(pos, state.withProperty(AGE, age + 1), 4);
            }

        }
    }

    @Override
    public boolean canConnect(World world, BlockPos pos) {
        Block block = world.getBlockState(pos.getPos()).getBlock();
        if (block == this) {
            return true;
        }

        // Any other block connects only if it is an unpowered repeater, observer or piston, and
        // then only when pos has a horizontal neighbour of air material.
        if (block != Blocks.UNPOWERED_REPEATER && block != Blocks.OBSERVER && block != Blocks.PISTON) {
            return false;
        }

        Iterator iterator = Direction.Plane.HORIZONTAL.iterator();

        // true as soon as one horizontal neighbour has AIR material
        Object facing;
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            facing = iterator.next();
        }
        while (world.getBlockState(pos.offset((Direction) facing).getPos()).getBlock().getMaterial() != Material.AIR);

        return true;

    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, Block neighbor) {
        this.calculateWire(world, pos, state);

    }

    /**
     * Returns true without changing anything when isConnected holds; otherwise it calls
     * calculateNeighbors with 0, notifies the neighbours of pos and returns false, which stops
     * growth in updateTick.
     */
    protected final boolean calculateWire(World world, BlockPos pos, BlockState state) {
        if (this.isConnected(world, pos)) {
            return true;
        }
        this.calculateNeighbors(world, pos, state, 0);

        world.notifyNeighbors(pos);
        return false;


    }

    public boolean isConnected(World world, BlockPos pos) {
        return this.canConnect(world, pos);
    }

    @Override
    public Item getItemDropped(World world, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public Item getItemDropped(BlockState blockState, Random random, int fortune) {
        return Items.WIRE_ITEM;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public Item getItem(World world, BlockPos pos) {
        return Items.WIRE_ITEM;
    }


    @Override
    public int getWeakPower(BlockAccess access, BlockPos pos, int pass) {
        // Power comes from the state at pos; pass is not used.
        return access.getState(pos).getWeakPower(pos);
    }

    @Override
    public RenderShape getRenderShape() {
        return RenderShape.MODEL;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // meta maps directly onto AGE and is the inverse of getMetaFromState.
        return this.getDefaultState().withProperty(AGE, meta);
    }

    @Override
    public int getMetaFromState(BlockState BlockState) {
        return (Integer) BlockState.getValue(AGE);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property[]{AGE});
    }

}
