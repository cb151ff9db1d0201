// Stand-in for the game's pressure plate base: a thin plate on the block below that, when an entity
// touches it, asks its subclass how strongly the entities on it press it, keeps that in its state,
// tells its neighbours and the block below, and checks again each tick while pressed.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.block.state.StateContainer;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.BlockAccess;
import game.core.world.World;

import java.util.Random;

public abstract class BasePressurePlateBlock extends Block {
    protected BasePressurePlateBlock(Material material) {
        super(material);
        // The plate's bounds stay at the unpressed height here, while the game's plate drops to
        // half that height (0.03125) while it is powered.
        this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.0625F, 0.9375F);
    }

    protected abstract int powerLevel(BlockState state);

    protected abstract BlockState applyPower(BlockState state, int level);

    /** How strongly the entities on the plate at pos press it (0 to 15). */
    protected abstract int scanTargets(World world, BlockPos pos);

    public abstract BlockState setPoweredLevel(int level);

    public abstract int powerState(BlockState state);

    protected abstract StateContainer createState();

    @Override
    protected BlockStateContainer createBlockState() {
        return this.createState();
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.setPoweredLevel(meta);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return this.powerState(state);
    }

    /** The box over the plate in which entities press it. */
    protected BoundingBox getSensitiveBox(BlockPos pos) {
        return new BoundingBox(pos.getX() + 0.125D, pos.getY(), pos.getZ() + 0.125D, pos.getX() + 0.875D, pos.getY() + 0.25D, pos.getZ() + 0.875D);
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
    public BoundingBox getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        // Only a solid top counts here, and the plate is never dropped when its support goes; the
        // game's plate may also stand on a fence and breaks when the block below can no longer
        // hold it.
        return super.canPlaceBlockAt(world, pos) && World.hasSolidTopSurface(world, pos.down());
    }

    @Override
    public int tickRate(World world) {
        return 20;
    }

    @Override
    public void onEntityCollidedWithBlock(World world, BlockPos pos, BlockState state, Entity entity) {
        if (this.powerLevel(state) == 0) {
            this.updateState(world, pos, state, 0);
        }
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        int level = this.powerLevel(state);
        if (level > 0) {
            this.updateState(world, pos, state, level);
        }
    }

    private void updateState(World world, BlockPos pos, BlockState state, int oldLevel) {
        int level = this.scanTargets(world, pos);
        if (level != oldLevel) {
            // No click sound is played here, while the game's plate plays one on each press and
            // release.
            world.setBlockState(pos, this.applyPower(state, level), 2);
            world.notifyNeighborsOfStateChange(pos, this);
            world.notifyNeighborsOfStateChange(pos.down(), this);
        }
        if (level > 0) {
            world.scheduleUpdate(pos, this, this.tickRate(world));
        }
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        if (this.powerLevel(state) > 0) {
            world.notifyNeighborsOfStateChange(pos, this);
            world.notifyNeighborsOfStateChange(pos.down(), this);
        }
        super.breakBlock(world, pos, state);
    }

    @Override
    public boolean isSignalSource() {
        return true;
    }

    @Override
    public int getWeakPower(BlockAccess world, BlockPos pos, BlockState state, Direction side) {
        return this.powerLevel(state);
    }

    @Override
    public int getStrongPower(BlockAccess world, BlockPos pos, BlockState state, Direction side) {
        return side == Direction.UP ? this.powerLevel(state) : 0;
    }
}
