// Stand-in for the game's base of blocks that stand on the block below (plants): they stay only on
// ground that canPlaceOn allows, and a neighbour change or tick that finds the ground gone drops
// them and removes them; they tick randomly (a sapling grows, a crop ripens by its random ticks). Also
// the drop, pick, colour and box hooks that such blocks override.
package game.core.block;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.item.ItemEntity;
import game.core.util.BlockPos;
import game.core.world.BlockGetter;
import game.core.world.Level;
import game.core.world.BlockAccess;
import game.core.world.World;

import java.util.Random;

public class BaseBlock extends Block {
    public BaseBlock() {
        this(Material.PLANTS);
    }

    public BaseBlock(Material material) {
        super(material);
        this.setTickRandomly(true);
    }

    protected boolean canPlaceOn(Block ground) {
        return ground == Blocks.GRASS || ground == Blocks.DIRT || ground == Blocks.FARMLAND;
    }

    public boolean canBlockStay(Level level, BlockPos pos, BlockState state) {
        return this.canPlaceOn(level.getBlockState(pos.down()).getBlock());
    }

    /** canBlockStay under the name the scattering feature uses. */
    public boolean canPlaceAt(World world, BlockPos pos, BlockState state) {
        return canBlockStay(world, pos, state);
    }

    @Override
    public boolean canSurvive(game.core.world.WorldAccess level, BlockPos pos, BlockState state) {
        return this.canBlockStay((Level) level, pos, state);
    }

    @Override
    public void neighborChanged(Level level, BlockPos pos, BlockState state, Block neighbor) {
        this.checkAndDropBlock(level, pos, state);
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        this.updateTick((Level) world, pos, state, random);
    }

    public void updateTick(Level level, BlockPos pos, BlockState state, Random random) {
        this.checkAndDropBlock(level, pos, state);
    }

    protected void checkAndDropBlock(Level level, BlockPos pos, BlockState state) {
        if (!this.canBlockStay(level, pos, state)) {
            this.dropAsItemWithChance(level, pos, state, 1.0F, 0);
            level.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
        }
    }

    @Override
    public void dropBlockAsItem(World world, BlockPos pos, BlockState state, int fortune) {
        this.dropAsItemWithChance(world, pos, state, 1.0F, fortune);
    }

    /** Drops quantityDropped items of getItemDropped, each with the chance given. */
    public void dropAsItemWithChance(Level level, BlockPos pos, BlockState state, float chance, int fortune) {
        if (!level.isClient) {
            for (int i = this.quantityDropped(level.random); i > 0; i--) {
                Item item = this.getItemDropped(state, level.random, fortune);
                if (item != null && level.random.nextFloat() <= chance) {
                    spawnAsEntity(level, pos, new ItemStack(item));
                }
            }
        }
    }

    public void spawnAsEntity(Level level, BlockPos pos, ItemEntity entity) {
        spawnAsEntity(level, pos, entity.getItem());
    }

    public Item getPickItem(Level level, BlockPos pos) {
        return Item.getItemFromBlock(this);
    }

    @Override
    public BlockState getActualState(BlockState state, BlockAccess world, BlockPos pos) {
        return this.getActualState(state, (BlockGetter) world, pos);
    }

    public BlockState getActualState(BlockState state, BlockGetter level, BlockPos pos) {
        return state;
    }

    /** The tint that the block is drawn with (white: none). */
    public int getRenderColor(BlockState state) {
        return 0xFFFFFF;
    }

    public int colorMultiplier(BlockGetter level, BlockPos pos, int pass) {
        return 0xFFFFFF;
    }

    public void setItemRenderBounds() {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Sets the box from the state at pos. */
    public void updateBounds(BlockGetter level, BlockPos pos) {
    }
}
