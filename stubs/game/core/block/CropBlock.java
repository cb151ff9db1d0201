// Stand-in for the game's crop base: a plant on farmland (canGrowOn) with a map colour, removed
// with its drops when that ground goes; its tick is the world's random tick, and the farmland
// around it sets how fast stems grow (getGrowthChance). A crop of its own (wheat, carrots, potatoes)
// has an age 0 to 7 (AGE, its metadata) and grows a stage on one random tick in getGrowthChance's
// 25/(chance) when lit (light 9 or more); bone meal ages it 2 to 5 stages.
package game.core.block;

import client.game.init.Blocks;
import client.game.item.Item;
import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.Level;
import game.core.world.World;

import java.util.Random;

public class CropBlock extends BaseBlock implements BlockBehavior {
    public static final game.core.block.property.IntegerProperty AGE = game.core.block.property.IntegerProperty.create("age", 0, 7);
    private final MapColor mapColor;

    protected CropBlock(Material material, MapColor mapColor) {
        super(material);
        this.mapColor = mapColor;
    }

    protected boolean canGrowOn(Block ground) {
        return ground == Blocks.FARMLAND;
    }

    @Override
    protected boolean canPlaceOn(Block ground) {
        return this.canGrowOn(ground);
    }

    public boolean canSurvive(World world, BlockPos pos, BlockState state) {
        return this.canGrowOn(world.getBlockState(pos.below()).getBlock());
    }

    @Override
    public boolean canBlockStay(Level level, BlockPos pos, BlockState state) {
        return this.canSurvive((World) level, pos, state);
    }

    @Override
    public void updateTick(Level level, BlockPos pos, BlockState state, Random random) {
        this.tick((World) level, pos, state, random);
    }

    public void tick(World world, BlockPos pos, BlockState state, Random random) {
        super.updateTick((Level) world, pos, state, random);
        if (this.hasAge() && world.getBlockState(pos) == state && world.getLightFromNeighbors(pos.up()) >= 9) {
            int age = state.getValue(AGE);
            if (age < 7 && random.nextInt((int) (25.0F / getGrowthChance(this, world, pos)) + 1) == 0) {
                world.setBlockState(pos, state.withProperty(AGE, age + 1), 2);
            }
        }
    }

    /** Bone meal grows a crop of its own that is not yet ripe. */
    @Override
    public boolean canGrow(Level level, BlockPos pos, BlockState state, boolean client) {
        return this.hasAge() && state.getValue(AGE) < 7;
    }

    @Override
    public boolean canUseBonemeal(Level level, Random random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void grow(Level level, Random random, BlockPos pos, BlockState state) {
        level.setBlockState(pos, state.withProperty(AGE, Math.min(7, state.getValue(AGE) + 2 + random.nextInt(4))), 2);
    }

    @Override
    protected game.core.block.state.BlockStateContainer createBlockState() {
        return new game.core.block.state.StateContainer(this, AGE);
    }

    /** Whether it is a crop of its own, with AGE (a subclass may keep a state of its own). */
    private boolean hasAge() {
        return this.getBlockState().getProperties().contains(AGE);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.hasAge() ? this.getDefaultState().withProperty(AGE, meta & 7) : super.getStateFromMeta(meta);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return this.hasAge() ? state.getValue(AGE) : super.getMetaFromState(state);
    }

    @Override
    public void dropAsItemWithChance(Level level, BlockPos pos, BlockState state, float chance, int fortune) {
        this.dropLoot((World) level, pos, state, chance, fortune);
    }

    public void dropLoot(World world, BlockPos pos, BlockState state, float chance, int fortune) {
        super.dropAsItemWithChance(world, pos, state, chance, fortune);
    }

    public Item getItem(World world, BlockPos pos) {
        return this.getPickItem(world, pos);
    }

    @Override
    public MapColor getMapColor(BlockState state) {
        return this.mapColor;
    }

    /**
     * How fast a plant at pos grows: 1, plus 1 for the farmland under it and a quarter for each
     * farmland around that, halved when the same plant grows beside it in both directions or on a
     * diagonal (the stand-in's farmland is always dry).
     */
    public static float getGrowthChance(Block block, Level level, BlockPos pos) {
        float chance = 1.0F;
        BlockPos below = pos.down();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                float f = level.getBlockState(below.add(dx, 0, dz)).getBlock() == Blocks.FARMLAND ? 1.0F : 0.0F;
                chance += dx != 0 || dz != 0 ? f / 4.0F : f;
            }
        }
        boolean westEast = level.getBlockState(pos.west()).getBlock() == block || level.getBlockState(pos.east()).getBlock() == block;
        boolean northSouth = level.getBlockState(pos.north()).getBlock() == block || level.getBlockState(pos.south()).getBlock() == block;
        boolean diagonal = false;
        for (Direction side : new Direction[]{Direction.NORTH, Direction.SOUTH}) {
            BlockPos row = pos.offset(side);
            diagonal |= level.getBlockState(row.west()).getBlock() == block || level.getBlockState(row.east()).getBlock() == block;
        }
        return westEast && northSouth || diagonal ? chance / 2.0F : chance;
    }
}
