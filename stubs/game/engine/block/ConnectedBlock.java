// Stand-in for the game's base of a block that keeps a tile entity, under the hook names that the
// hopper (game.engine.block.PaneBlock) overrides: the world's callbacks reach each of them. The
// tile entity is made when the block is added and removed when it is broken.
package game.engine.block;

import app.game.tileentity.TileEntity;
import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.BlockAccess;
import game.core.world.World;

import java.util.List;

public abstract class ConnectedBlock extends Block {
    protected ConnectedBlock(Material material, MapColor color) {
        super(material, color);
    }

    protected abstract BlockStateContainer createStateContainer();

    public abstract TileEntity createTileEntity(World world, int meta);

    @Override
    protected BlockStateContainer createBlockState() {
        return this.createStateContainer();
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }

    protected void setBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public void resetBounds(BlockAccess access, BlockPos pos) {
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, BlockPos pos) {
        this.resetBounds(world, pos);
    }

    public BlockState getPlacementState(World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.stateFromMeta(meta);
    }

    @Override
    public BlockState onBlockPlaced(World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        return this.getPlacementState(world, pos, side, hitX, hitY, hitZ, meta, placer);
    }

    public void onPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        this.onPlacedBy(world, pos, state, placer, stack);
    }

    public void onAdded(World world, BlockPos pos, BlockState state) {
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        world.setTileEntity(pos, this.createTileEntity(world, this.getMetaFromState(state)));
        this.onAdded(world, pos, state);
    }

    public boolean onActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        return false;
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        return this.onActivated(world, pos, state, player, side, hitX, hitY, hitZ);
    }

    public void onNeighborChanged(World world, BlockPos pos, BlockState state, Block neighbor) {
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, Block neighbor) {
        this.onNeighborChanged(world, pos, state, neighbor);
    }

    /** The block goes: its tile entity goes with it. */
    public void onRemoved(World world, BlockPos pos, BlockState state) {
        world.removeTileEntity(pos);
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        this.onRemoved(world, pos, state);
    }

    /** How the block is drawn: 3 is a block model. */
    public int getRenderType() {
        return 3;
    }

    public boolean isOpaque() {
        return super.isOpaqueCube();
    }

    @Override
    public boolean isOpaqueCube() {
        return this.isOpaque();
    }

    public boolean shouldRenderSide(BlockAccess access, BlockPos pos, Direction side) {
        return super.shouldSideBeRendered(access, pos, side);
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccess world, BlockPos pos, Direction side) {
        return this.shouldRenderSide(world, pos, side);
    }

    public boolean hasComparatorOutput() {
        return false;
    }

    @Override
    public boolean hasComparatorInputOverride() {
        return this.hasComparatorOutput();
    }

    public int getComparatorOutput(World world, BlockPos pos) {
        return 0;
    }

    @Override
    public int getComparatorInputOverride(World world, BlockPos pos) {
        return this.getComparatorOutput(world, pos);
    }

    public BlockState stateFromMeta(int meta) {
        return this.getDefaultState();
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.stateFromMeta(meta);
    }

    public int metaFromState(BlockState state) {
        return 0;
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return this.metaFromState(state);
    }
}
