/*
 * A growing stem block that may only be placed on farmland and ages from 0 to 7 on random ticks
 * while the block above has light of at least 9. Once it is fully grown with no base block beside
 * it, it tries to place its base block on a random free horizontal side over farmland, dirt or
 * grass. Age drives its colour, collision height and seed drops. Facing is never stored:
 * getActualState recomputes it from neighbours for rendering. Bonemeal runs through canGrow and
 * grow into growStem.
 */
package game.core.block;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.Item;
import com.google.common.base.Predicate;
import game.core.block.material.Material;
import game.core.block.property.DirectionProperty;
import game.core.block.property.IntegerProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.StateDefinition;
import game.core.item.ItemEntity;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.MathHelper;
import game.core.world.BlockGetter;
import game.core.world.Level;

import java.util.Iterator;
import java.util.Random;

public class LayerBlock extends BaseBlock implements BlockBehavior {
    public static final IntegerProperty AGE;
    public static final DirectionProperty FACING;
    /**
     * The block this stem produces and looks for beside itself, compared by identity; it also
     * selects the seed item.
     */
    private final Block baseBlock;

    protected LayerBlock(Block state) {
        // Facing UP means the stem is not attached to any base block.
        this.setDefaultState(this.stateDefinition.getBaseState().withProperty(AGE, 0).withProperty(FACING, Direction.UP));
        this.baseBlock = state;
        this.setTickRandomly(true);
        float f = 0.125F;
        // Half-width 0.125 gives a 0.25-wide column centred in the cell and 0.25 high, which
        // matches age 0 in updateBounds.
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f);
        this.setCreativeTab(null);
    }

    @Override
    public BlockState getActualState(BlockState blockState, BlockGetter blockAccess, BlockPos blockPos) {
        // Facing is reset first so a stem whose neighbouring base block was removed stops pointing
        // at it.
        blockState = blockState.withProperty(FACING, Direction.UP);

        // Face the first horizontal neighbour that holds the base block.
        for (Object direction : Direction.Plane.HORIZONTAL) {
            Block neighbor = blockAccess.getBlockState(blockPos.offset((Direction) direction)).getBlock();
            if (neighbor == this.baseBlock) {
                blockState = blockState.withProperty(FACING, (Direction) direction);
                break;
            }
        }

        return blockState;
    }

    @Override
    protected boolean canPlaceOn(Block neighbor) {
        return neighbor == Blocks.FARMLAND;
    }

    @Override
    public void updateTick(Level level, BlockPos blockPos, BlockState blockState, Random random) {
        super.updateTick(level, blockPos, blockState, random);
        if (level.getLight(blockPos.up()) >= 9) {
            float f = CropBlock.getGrowthChance(this, level, blockPos);
            // The bound is (int)(25 / f) + 1, so a larger growth chance grows faster; for example
            // f = 2.0 gives 13, a 1-in-13 roll each tick.
            if (random.nextInt((int)(25.0F / f) + 1) == 0) {
                int i = (Integer)blockState.getValue(AGE);
                if (i < 7) {
                    blockState = (BlockState)((BlockState)blockState.withProperty(AGE, i + 1));
                    level.setBlockState(blockPos, blockState, 2);
                } else {
                    // The do-while walks the horizontal neighbours and exits without placing as
                    // soon as one holds the base block; placement is only tried once the iterator
                    // runs out.
                    Iterator problem = Direction.Plane.HORIZONTAL.iterator();

                    Direction direction;
                    do {
                        if (!problem.hasNext()) {
                            // Fully grown with no base block beside it: try to place one on a random side.
                            blockPos = blockPos.offset(Direction.Plane.HORIZONTAL.random(random));
                            Block block = level.getBlockState(blockPos.down()).getBlock();
                            if (level.getBlockState(blockPos).getBlock().material == Material.AIR && (block == Blocks.FARMLAND || block == Blocks.DIRT || block == Blocks.GRASS)) {
                                level.setBlock(blockPos, this.baseBlock.getDefaultState());
                            }
                            break;
                        }

                        direction = (Direction)problem.next();
                    } while(level.getBlockState(blockPos.offset(direction)).getBlock() != this.baseBlock);
                }
            }
        }

    }

    public void growStem(Level level, BlockPos blockPos, BlockState blockState) {
        // The random step is added to the current age and capped at 7, so age 6 plus 3 becomes 7.
        int i = (Integer)blockState.getValue(AGE) + MathHelper.randomInRange(level.random, 2, 5);
        level.setBlockState(blockPos, (BlockState)blockState.withProperty(AGE, Math.min(7, i)), 2);
    }

    @Override
    public int getRenderColor(BlockState blockState) {
        // States of other blocks fall back to the parent's colour.
        if (blockState.getBlock() != this) {
            return super.getRenderColor(blockState);
        } else {
            // Colour shifts with the age of the stem.
            int age = (Integer)blockState.getValue(AGE);
            // The colour is packed as 0xRRGGBB; age 0 gives 0x00FF00 and age 7 gives 0xE0C71C, and
            // each channel stays below 256 for ages 0 to 7.
            int i = age * 32;
            int j = 255 - age * 8;
            int k = age * 4;
            return i << 16 | j << 8 | k;
        }
    }

    @Override
    public int colorMultiplier(BlockGetter level, BlockPos blockPos, int i) {
        // The int argument is ignored; the colour comes only from the live state's age.
        return this.getRenderColor(level.getBlockState(blockPos));
    }

    @Override
    public void setItemRenderBounds() {
        float f = 0.125F;
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f);
    }

    @Override
    public void updateBounds(BlockGetter level, BlockPos blockPos) {
        int i = (Integer)level.getBlockState(blockPos).getValue(AGE);
        // The height is (2 * age + 2) / 16: 0.125 at age 0, rising to a full 1.0 at age 7.
        this.maxY = (float)(i * 2 + 2) / 16.0F;
        float g = 0.125F;
        this.setBlockBounds(0.5F - g, 0.0F, 0.5F - g, 0.5F + g, (float)this.maxY, 0.5F + g);
    }

    @Override
    public void dropAsItemWithChance(Level level, BlockPos blockPos, BlockState blockState, float f, int i) {
        super.dropAsItemWithChance(level, blockPos, blockState, f, i);
        // Seeds are spawned only when the level is not the client.
        if (!level.isClient) {
            Item item = this.getSeedItem();
            if (item != null) {
                int j = (Integer)blockState.getValue(AGE);

                for(int k = 0; k < 3; ++k) {
                    // Each of three rolls succeeds when nextInt(15) <= age, a chance of (age + 1)
                    // / 15, so a fully grown stem drops a seed with 8/15 odds per roll.
                    if (level.random.nextInt(15) <= j) {
                        this.spawnAsEntity(level, blockPos, new ItemEntity(item));
                    }
                }
            }
        }

    }

    protected Item getSeedItem() {
        return this.baseBlock == Blocks.PUMPKIN ? Items.PUMPKIN_SEEDS : (this.baseBlock == Blocks.MELON_BLOCK ? Items.MELON_SEEDS : null);
    }

    @Override
    public Item getItemDropped(BlockState state, Random random, int i) {
        // No regular drop item; seeds come only from the roll loop in dropAsItemWithChance.
        return null;
    }

    @Override
    public Item getPickItem(Level level, BlockPos blockPos) {
        Item item = this.getSeedItem();
        return item != null ? item : null;
    }

    @Override
    public boolean canGrow(Level level, BlockPos blockPos, BlockState blockState, boolean bl) {
        // Bonemeal is always accepted, but growth is reported only below age 7.
        return (Integer)blockState.getValue(AGE) != 7;
    }

    @Override
    public boolean canUseBonemeal(Level level, Random random, BlockPos blockPos, BlockState blockState) {
        return true;
    }

    @Override
    public void grow(Level level, Random random, BlockPos blockPos, BlockState blockState) {
        this.growStem(level, blockPos, blockState);
    }

    @Override
    public BlockState getStateFromMeta(int i) {
        // Metadata maps straight to age; facing is left at its default and filled in by
        // getActualState.
        return (BlockState)this.getDefaultState().withProperty(AGE, i);
    }

    @Override
    public int getMetaFromState(BlockState blockState) {
        return (Integer)blockState.getValue(AGE);
    }

    @Override
    protected StateDefinition createStateDefinition() {
        return new StateDefinition(this, new Property[]{AGE, FACING});
    }

    static {
        AGE = IntegerProperty.create("age", 0, 7);
        // Every direction except DOWN is allowed, with UP used for the unattached state.
        FACING = DirectionProperty.create("facing", new Predicate<Direction>() {
            @Override
            public boolean apply(Direction direction) {
                return direction != Direction.DOWN;
            }
        });
    }
}
