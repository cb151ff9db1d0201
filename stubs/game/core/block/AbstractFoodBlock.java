// Stand-in for the game's base of food blocks (the cake): a player's right and left clicks reach
// use and attack, a neighbour change its neighborChanged, the bounds follow updateShape, the
// collision box getCollisionShape, drops getResourceCount and getResource, the picked item
// getCloneItem, and a comparator reads getAnalogSignal where hasAnalogOutputSignal says so.
package game.core.block;

import client.game.item.Item;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.InteractionHand;
import game.core.world.BlockAccess;
import game.core.world.Level;
import game.core.world.World;

import java.util.Random;

public abstract class AbstractFoodBlock extends Block {
    protected AbstractFoodBlock(Material material) {
        super(material);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        return this.use(world, pos, state, player, InteractionHand.MAIN_HAND, hitX, hitY, hitZ);
    }

    public boolean use(Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand, float hitX, float hitY, float hitZ) {
        return false;
    }

    @Override
    public void onBlockClicked(World world, BlockPos pos, Player player) {
        this.attack(world, pos, player);
    }

    public void attack(Level level, BlockPos pos, Player player) {
    }

    @Override
    public void neighborChanged(Level level, BlockPos pos, BlockState state, Block neighbor) {
        this.neighborChanged(level, pos, state, neighbor instanceof AbstractFoodBlock ? (AbstractFoodBlock) neighbor : null);
    }

    public void neighborChanged(Level level, BlockPos pos, BlockState state, AbstractFoodBlock neighbor) {
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, BlockPos pos) {
        this.updateShape(world, pos);
    }

    public void updateShape(BlockAccess level, BlockPos pos) {
    }

    @Override
    public void setBlockBoundsForItemRender() {
        this.setDefaultShape();
    }

    public void setDefaultShape() {
    }

    @Override
    public BoundingBox getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
        return this.getCollisionShape(world, pos);
    }

    public BoundingBox getCollisionShape(Level level, BlockPos pos) {
        return this.computeShape(level, pos, level.getBlockState(pos));
    }

    public BoundingBox computeShape(Level level, BlockPos pos, BlockState state) {
        return new BoundingBox(pos.getX() + minX, pos.getY() + minY, pos.getZ() + minZ, pos.getX() + maxX, pos.getY() + maxY, pos.getZ() + maxZ);
    }

    public boolean hasDynamicShape() {
        return false;
    }

    @Override
    public boolean hasComparatorInputOverride() {
        return this.hasAnalogOutputSignal();
    }

    public boolean hasAnalogOutputSignal() {
        return false;
    }

    @Override
    public int getComparatorInputOverride(World world, BlockPos pos) {
        return this.getAnalogSignal(world, pos);
    }

    public int getAnalogSignal(Level level, BlockPos pos) {
        return 0;
    }

    @Override
    public int quantityDropped(Random random) {
        return this.getResourceCount(random);
    }

    public int getResourceCount(Random random) {
        return 1;
    }

    @Override
    public Item getItemDropped(BlockState state, Random random, int fortune) {
        return this.getResource(state, random, fortune);
    }

    public Item getResource(BlockState state, Random random, int fortune) {
        return Item.getItemFromBlock(this);
    }

    @Override
    public Item getItem(World world, BlockPos pos) {
        return this.getCloneItem(world, pos);
    }

    public Item getCloneItem(Level level, BlockPos pos) {
        return Item.getItemFromBlock(this);
    }

    public abstract BlockState withBites(int bites);

    public abstract int getBites(BlockState state);
}
