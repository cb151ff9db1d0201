/*
 * Leaf blocks that remove themselves once no log is close enough through other leaves. Breaking a
 * block flags the nearby leaves with CHECK_DECAY. On a random server tick, a flagged and decayable
 * leaf fills the shared distanceMap over a 9x9x9 cube and counts leaf steps outward from each log.
 * It then either clears the flag or drops its items and removes itself. Drops are a sapling with
 * odds that fortune improves, plus a bonus roll handed to subclasses through dropBonus.
 */
package game.core.block;

import game.core.block.material.Material;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import game.core.item.ItemLike;
import game.core.sound.SoundType;
import game.core.util.BlockPos;
import game.core.util.ParticleTypes;
import game.core.util.VoxelShape;
import game.core.world.BlockGetter;
import game.core.world.Rates;
import game.core.world.World;
import game.core.world.helper.Spread;

import java.util.Random;

public abstract class DecayableLeaves extends AbstractLeaves {
    /**
     * Leaves whose value here is false are skipped by tick whatever CHECK_DECAY holds.
     */
    public static final Property<Boolean> DECAYABLE = Property.create("decayable");
    /**
     * onBreak sets this on nearby leaves, and tick clears it once a log is found; tick does
     * nothing while it is false.
     */
    public static final Property<Boolean> CHECK_DECAY = Property.create("check_decay");
    /**
     * One array per block instance, reused by every tick call; a cell's index is (dx+16)*1024 +
     * (dy+16)*32 + (dz+16), so the ticking block sits at 16912.
     */
    int[] distanceMap; //Lazily allocated 32*32*32 array
    protected int decayState;
    protected boolean persistent;

    public DecayableLeaves() {
        super(Material.LEAVES,false);
        // Random ticks are what call tick and so run the decay check.
        setTickRandomly(true);
        setSound(SoundType.LEAVES);
        setStrength(0.2F);
        setOpacity(1);
        setCategory(category);
    }

    @Override
    public int getRate() {
        return Rates.between(0.5, 1.0);
    }


    abstract public WoodBlock.BlockVariant getVariant(int index);

    @Override
    public int getStateRate(BlockState state) {
        return Rates.defaultValue();
    }

    @Override
    public int getSpread(BlockGetter level, BlockPos pos, int pass) {
        return Spread.at(level, pos);
    }

    @Override
    public void onBreak(World level, BlockPos pos, BlockState state) {
        // Only the 3x3x3 cube is visited, but the loaded check reaches one block further on each
        // side.
        int range = 1;
        int r = range + 1;
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();
        if (level.isAreaLoaded(new BlockPos(x - r, y - r, z - r), new BlockPos(x + r, y + r, z + r))) {
            for(int dx = -range; dx <= range; ++dx) {
                for(int dy = -range; dy <= range; ++dy) {
                    for(int dz = -range; dz <= range; ++dz) {
                        BlockPos blockpos = pos.offset(dx, dy, dz);
                        BlockState blockstate = level.getBlockState(blockpos);
                        // Leaves that are already flagged are left alone, so repeated breaks
                        // nearby do not write the same state again.
                        if (blockstate.getBlock().getMaterial() == Material.LEAVES && !blockstate.getValue(CHECK_DECAY)) {
                            level.setBlock(blockpos, blockstate.setValue(CHECK_DECAY, true), 4);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void tick(World level, BlockPos pos, BlockState state, Random random) {
        if (!level.isClientSide && state.getValue(CHECK_DECAY) && state.getValue(DECAYABLE)) {
            int range = 4;
            int r = range + 1;
            int x = pos.getX();
            int y = pos.getY();
            int z = pos.getZ();
            int size = 32;
            int sizeSquared = size * size;
            int half = size / 2;

            // Allocated on the first check only, then overwritten region by region on later ticks.
            if (distanceMap == null) {
                distanceMap = new int[size * size * size];
            }

            // If any part of the 11x11x11 area is unloaded, the method returns early with
            // CHECK_DECAY still set, so a later random tick tries again.
            if (level.isAreaLoaded(new BlockPos(x - r, y - r, z - r), new BlockPos(x + r, y + r, z + r))) {
                BlockPos.PosCache blockPosCache = new BlockPos.PosCache();

                // -2 marks leaves, -1 other blocks, 0 logs
                for (int dx = -range; dx <= range; ++dx) {
                    for (int dy = -range; dy <= range; ++dy) {
                        for (int dz = -range; dz <= range; ++dz) {
                            Block block = level.getBlockState(blockPosCache.get(x + dx, y + dy, z + dz)).getBlock();
                            if (!(block instanceof LogBlock)) {
                                if (block.getMaterial() == Material.LEAVES) {
                                    distanceMap[(dx + half) * sizeSquared + (dy + half) * size + dz + half] = -2;
                                } else {
                                    distanceMap[(dx + half) * sizeSquared + (dy + half) * size + dz + half] = -1;
                                }
                            } else {
                                distanceMap[(dx + half) * sizeSquared + (dy + half) * size + dz + half] = 0;
                            }
                        }
                    }
                }

                // spread distances step by step into neighbouring leaves
                for (int distance = 1; distance <= 4; ++distance) {
                    for (int dx = -range; dx <= range; ++dx) {
                        for (int dy = -range; dy <= range; ++dy) {
                            for (int dz = -range; dz <= range; ++dz) {
                                if (distanceMap[(dx + half) * sizeSquared + (dy + half) * size + dz + half] == distance - 1) {
                                    if (distanceMap[(dx + half - 1) * sizeSquared + (dy + half) * size + dz + half] == -2) {
                                        distanceMap[(dx + half - 1) * sizeSquared + (dy + half) * size + dz + half] = distance;
                                    }
                                    if (distanceMap[(dx + half + 1) * sizeSquared + (dy + half) * size + dz + half] == -2) {
                                        distanceMap[(dx + half + 1) * sizeSquared + (dy + half) * size + dz + half] = distance;
                                    }
                                    if (distanceMap[(dx + half) * sizeSquared + (dy + half - 1) * size + dz + half] == -2) {
                                        distanceMap[(dx + half) * sizeSquared + (dy + half - 1) * size + dz + half] = distance;
                                    }
                                    if (distanceMap[(dx + half) * sizeSquared + (dy + half + 1) * size + dz + half] == -2) {
                                        distanceMap[(dx + half) * sizeSquared + (dy + half + 1) * size + dz + half] = distance;
                                    }
                                    if (distanceMap[(dx + half) * sizeSquared + (dy + half) * size + (dz + half - 1)] == -2) {
                                        distanceMap[(dx + half) * sizeSquared + (dy + half) * size + (dz + half - 1)] = distance;
                                    }
                                    if (distanceMap[(dx + half) * sizeSquared + (dy + half) * size + dz + half + 1] == -2) {
                                        distanceMap[(dx + half) * sizeSquared + (dy + half) * size + dz + half + 1] = distance;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                return;
            }

            // A centre value of 0 to 4 means a log was reached; a centre still at -2 means no log
            // lies within four leaf steps.
            int centerValue = distanceMap[half * sizeSquared + half * size + half];
            if (centerValue >= 0) {
                // Clearing the flag stops further checks until onBreak flags this block again.
                level.setBlock(pos, state.setValue(CHECK_DECAY, false), 4);
            } else {
                // Unconnected leaves drop their items and are removed.
                destroy(level, pos);
            }

        }
    }

    @Override
    public void animateTick(World level, BlockPos pos, BlockState state, Random random) {
        // Spawns a particle on about one display tick in fifteen, and only when the block below
        // has no solid top. The particle appears just under the block at a random x and z inside
        // it.
        if (level.hasChunkAt(pos.above()) && !World.hasSolidTop(level, pos.below()) && random.nextInt(15) == 1) {
            double px = pos.getX() + random.nextFloat();
            double py = pos.getY() - 0.05D;
            double pz = pos.getZ() + random.nextFloat();
            level.addParticle(ParticleTypes.LEAVES, px, py, pz, 0.0D, 0.0D, 0.0D, new int[0]);
        }

    }

    private void destroy(World level, BlockPos pos) {
        // Items are dropped with fortune 0 before the block is removed, while the state can still
        // be read.
        dropItems(level, pos, level.getBlockState(pos), 0);
        level.removeBlock(pos);
    }

    @Override
    public int getDropCount(Random random) {
        // One item about one time in twenty, otherwise none.
        return random.nextInt(20) == 0 ? 1 : 0;
    }

    @Override
    public ItemLike getDropItem(BlockState state, Random random, int fortune) {
        // The item is always a sapling, whatever the state or fortune.
        return ItemLike.fromBlock(Blocks.SAPLING);
    }

    @Override
    public void dropItemsWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune) {
        if (!world.isClientSide) {
            // The base odds are 1 in getDropChance, and fortune subtracts 2<<fortune with a floor
            // of 10. From 20, fortune 1 gives 16, fortune 2 gives 12, and fortune 3 would give 4
            // but is raised to 10.
            int i = getDropChance(state);
            if (fortune > 0) {
                i -= 2 << fortune;
                if (i < 10) {
                    i = 10;
                }
            }

            // With fortune 0 the bound comes straight from getDropChance, which must be positive
            // because Random.nextInt throws for zero or negative bounds.
            if (world.random.nextInt(i) == 0) {
                ItemLike item = getDropItem(state, world.random, fortune);
                dropStack(world, pos, new ItemStack(item, 1, getDropVariant(state)));
            }

            // The bonus odds start at 200 and fortune subtracts 10<<fortune with a floor of 40.
            // Fortune 1 gives 180, fortune 2 gives 160, fortune 3 gives 120, and fortune 4 reaches
            // 40.
            i = 200;
            if (fortune > 0) {
                i -= 10 << fortune;
                if (i < 40) {
                    i = 40;
                }
            }
            dropBonus(world, pos, state, i);
        }

    }

    /**
     * Does nothing here; subclasses that override it receive the fortune-adjusted odds computed
     * above.
     */
    protected void dropBonus(World world, BlockPos pos, BlockState state, int chance) {
    }

    protected int getDropChance(BlockState state) {
        return 20;
    }

    @Override
    public boolean isOpaque() {
        // Opacity follows the ticking flag, which setPersistent sets.
        return !ticking;
    }

    /**
     * Persistent leaves get ticking true, and therefore are not opaque, plus a full shape and
     * decayState 0. Non-persistent leaves get ticking false, an empty shape and decayState 1.
     */
    public void setPersistent(boolean value) {
        this.persistent = value;
        this.ticking = value;
        this.decayState = value ? 0 : 1;
    }

    @Override
    public VoxelShape getShape() {
        // Only persistent leaves have a shape; all others return an empty one.
        return this.persistent ? VoxelShape.FULL : VoxelShape.EMPTY;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }
}
