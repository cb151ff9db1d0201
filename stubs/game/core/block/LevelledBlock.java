// Stand-in for the game's liquid block base (water, lava): a level 0-15 (0 a source, 8 and up
// falling), the flow speed of each liquid, and lava meeting water (obsidian from a source,
// cobblestone from flowing lava). The flow itself runs on its scheduled ticks in randomTick; its
// display tick drips under a solid block that it stands on.
package game.core.block;

import client.game.init.Blocks;
import game.core.block.material.Material;
import game.core.block.property.IntegerProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.ParticleType;
import game.core.world.World;

import java.util.Random;

public class LevelledBlock extends FluidBlock {

    protected LevelledBlock(Material material) {
        super(material);
        this.setDefaultState(this.blockState.getBaseState().withProperty(powerProperty, 0));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property[]{powerProperty});
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(powerProperty, meta);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(powerProperty);
    }

    /** Now and then a drip under a liquid that stands on a solid block over an open space. */
    @Override
    public void randomDisplayTick(World world, BlockPos pos, BlockState state, Random random) {
        super.randomDisplayTick(world, pos, state, random);
        if (random.nextInt(10) == 0 && world.getBlockState(pos.down()).getMaterial().blocksMovement() && !world.getBlockState(pos.down(2)).getMaterial().blocksMovement()) {
            ParticleType drip = this.blockType == Material.WATER ? ParticleType.DRIP_WATER : ParticleType.DRIP_LAVA;
            world.spawnParticle(drip, pos.getX() + random.nextFloat(), pos.getY() - 1.05D, pos.getZ() + random.nextFloat(), 0.0D, 0.0D, 0.0D);
        }
    }

    /** The part of the block above the liquid's surface at a level (getHeightPercent's other name). */
    public static float getLiquidHeight(int level) {
        return getHeightPercent(level);
    }

    /** The still block of a liquid material. */
    public static Block getBlockType(Material material) {
        return material == Material.WATER ? Blocks.WATER : Blocks.LAVA;
    }

    /** The flowing block of a liquid material. */
    public static Block getFlowingBlock(Material material) {
        return material == Material.WATER ? Blocks.FLOWING_WATER : Blocks.FLOWING_LAVA;
    }

    @Override
    public int tickRate(World world) {
        return this.blockType == Material.WATER ? 5 : (this.blockType == Material.LAVA ? (world.dimension.isHot() ? 10 : 30) : 0);
    }

    /** The level of this liquid at pos, or -1 where another block stands. */
    protected int sourceStrength(World world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        return state.getBlock().getMaterial() == this.blockType ? state.getValue(powerProperty) : -1;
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
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        this.randomTick(world, pos, state, random);
    }

    /**
     * The body is empty in this stub, so neither the scheduled tick nor a random tick moves any
     * liquid: a level never spreads, falls or dries up here. The game's liquid does its flowing
     * and draining on these ticks. This stub keeps only the lava-meets-water hardening, which runs
     * from onBlockAdded and neighborChanged through checkForMixing.
     */
    @Override
    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        if (!this.checkForMixing(world, pos, state)) {
            world.scheduleUpdate(pos, this, this.tickRate(world));
        }
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state) {
        this.checkForMixing(world, pos, state);
    }

    /** Lava beside or under water hardens; true when it did. */
    public boolean checkForMixing(World world, BlockPos pos, BlockState state) {
        if (this.blockType != Material.LAVA) {
            return false;
        }
        for (Direction facing : Direction.values()) {
            if (facing != Direction.DOWN && world.getBlockState(pos.offset(facing)).getBlock().getMaterial() == Material.WATER) {
                int level = state.getValue(powerProperty);
                if (level == 0) {
                    world.setBlockState(pos, Blocks.OBSIDIAN.getDefaultState());
                    this.triggerMixEffects(world, pos);
                    return true;
                }
                if (level <= 4) {
                    world.setBlockState(pos, Blocks.COBBLESTONE.getDefaultState());
                    this.triggerMixEffects(world, pos);
                    return true;
                }
            }
        }
        return false;
    }

    protected void triggerMixEffects(World world, BlockPos pos) {
        world.playSoundEffect(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, "random.fizz", 0.5F, 2.6F);
    }
}
