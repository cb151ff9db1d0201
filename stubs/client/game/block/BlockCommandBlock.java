// Stand-in for the game's command block: keeps a command block tile entity and runs its command a
// tick after the block becomes powered (meta bit 1 holds whether it is powered).
package client.game.block;

import client.game.tileentity.CommandBlockTileEntity;
import game.core.block.Block;
import game.core.block.TileBlock;
import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class BlockCommandBlock extends TileBlock {
    public static final BooleanProperty TRIGGERED = BooleanProperty.create("triggered");

    public BlockCommandBlock() {
        super(Material.IRON, CommandBlockTileEntity::new);
        this.setDefaultState(this.getDefaultState().withProperty(TRIGGERED, false));
        this.setHardness(-1.0F);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, TRIGGERED);
    }

    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState state, Block neighbor) {
        boolean powered = world.isBlockPowered(pos);
        boolean triggered = state.getValue(TRIGGERED);
        if (powered && !triggered) {
            world.setBlockState(pos, state.withProperty(TRIGGERED, true), 4);
            world.scheduleUpdate(pos, this, this.tickRate(world));
        } else if (!powered && triggered) {
            world.setBlockState(pos, state.withProperty(TRIGGERED, false), 4);
        }
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        if (world.getTileEntity(pos) instanceof CommandBlockTileEntity tile) {
            tile.getSpawnerLogic().trigger(world);
            world.updateComparatorOutputLevel(pos, this);
        }
    }

    @Override
    public int tickRate(World world) {
        return 1;
    }

    @Override
    public boolean hasComparatorInputOverride() {
        return true;
    }

    @Override
    public int getComparatorInputOverride(World world, BlockPos pos) {
        return world.getTileEntity(pos) instanceof CommandBlockTileEntity tile ? tile.getSpawnerLogic().getSuccessCount() : 0;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(TRIGGERED, (meta & 1) > 0);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(TRIGGERED) ? 1 : 0;
    }
}
