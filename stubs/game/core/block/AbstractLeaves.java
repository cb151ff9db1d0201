// Stand-in for the game's leaves base block: a see-through block of the leaves material (opaque
// when not drawn fancy), its drop hooks (how many, which item, which variant) and its rates. The
// world's scheduled and random ticks reach the leaves' tick, and a break their onBreak; what a broken
// leaf drops is the leaves' own drop rule (dropItemsWithChance).
package game.core.block;

import client.game.creativetab.ItemGroup;
import client.game.item.ItemStack;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.item.ItemLike;
import game.core.util.BlockPos;
import game.core.util.VoxelShape;
import game.core.world.BlockGetter;
import game.core.world.Rates;
import game.core.world.World;

import java.util.Random;

public abstract class AbstractLeaves extends Block {
    protected boolean ticking;
    protected ItemGroup category = ItemGroup.decorations;

    protected AbstractLeaves(Material material, boolean fancy) {
        super(material);
        this.ticking = fancy;
    }

    /** The leaves' tint: the plain foliage colour. */
    public int getRenderColor(BlockState state) {
        return app.game.world.ColorLookup.getColorC();
    }

    /** The tint at pos: the foliage colour of the biomes around it. */
    public int colorMultiplier(BlockGetter world, BlockPos pos, int pass) {
        return game.core.world.biome.BiomeColors.averageFoliageColor((game.core.world.BiomeReader) world, pos);
    }

    public int getRate() {
        return Rates.defaultValue();
    }

    public int getStateRate(BlockState state) {
        return this.getRate();
    }

    public int getSpread(BlockGetter level, BlockPos pos, int pass) {
        return 0;
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        this.tick(world, pos, state, random);
    }

    public void tick(World level, BlockPos pos, BlockState state, Random random) {
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        this.onBreak(world, pos, state);
    }

    public void onBreak(World level, BlockPos pos, BlockState state) {
    }

    public void animateTick(World level, BlockPos pos, BlockState state, Random random) {
    }

    public int getDropCount(Random random) {
        return this.quantityDropped(random);
    }

    public ItemLike getDropItem(BlockState state, Random random, int fortune) {
        return ItemLike.fromBlock(this);
    }

    protected int getDropVariant(BlockState state) {
        return this.getMetaFromState(state) & 3;
    }

    @Override
    public void dropBlockAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune) {
        this.dropItemsWithChance(world, pos, state, chance, fortune);
    }

    public void dropItems(World world, BlockPos pos, BlockState state, int fortune) {
        this.dropItemsWithChance(world, pos, state, 1.0F, fortune);
    }

    /** Drops each of getDropCount stacks with the chance given. */
    public void dropItemsWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune) {
        for (int i = this.getDropCount(world.random); i > 0; i--) {
            if (world.random.nextFloat() <= chance) {
                this.dropStack(world, pos, new ItemStack(this.getDropItem(state, world.random, fortune), 1, this.getDropVariant(state)));
            }
        }
    }

    protected void dropStack(World world, BlockPos pos, ItemStack stack) {
        spawnAsEntity(world, pos, stack);
    }

    public boolean isOpaque() {
        return true;
    }

    @Override
    public boolean isOpaqueCube() {
        return this.isOpaque();
    }

    public VoxelShape getShape() {
        return VoxelShape.FULL;
    }
}
