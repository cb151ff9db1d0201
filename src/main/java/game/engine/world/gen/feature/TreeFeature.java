/*
 * Places a single tree at a given origin. It picks a random height, bare-trunk length and canopy
 * radius, then checks that the column and canopy volume above the origin holds only air or
 * replaceable material and that the block below is one of three soil blocks. If both checks pass,
 * the soil position goes to the inherited setDirtAt, canopy layers are written from the top down
 * in rings whose radius grows and shrinks, and a log column is written last from the origin
 * upward. Any failed check returns false before anything is placed.
 */
package game.engine.world.gen.feature;

import game.engine.block.BaseLeavesBlock;
import game.core.block.Block;
import game.engine.block.LeavesBlock;
import game.engine.block.LogBlock;
import game.engine.block.WoodBlock;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.world.gen.feature.AbstractTreeFeature;
import game.core.world.WorldAccess;

import java.util.Random;

public class TreeFeature extends AbstractTreeFeature {

    /**
     * Both states are built once and shared by every placement; the leaves carry the persistent
     * property set to false.
     */
    private static final BlockState LOG_STATE = Blocks.LOG.builder().with(LogBlock.LOG_BLOCK, WoodBlock.WoodType.AXIS_PROPERTY);
    private static final BlockState LEAVES_STATE = Blocks.LEAVES.builder().with(LeavesBlock.LEAVES_BLOCK, WoodBlock.WoodType.AXIS_PROPERTY).with(BaseLeavesBlock.PERSISTENT_PROPERTY, false);

    public TreeFeature(boolean doBlockUpdates) {
        super(doBlockUpdates);
    }

    @Override
    public boolean place(WorldAccess world, Random random, BlockPos origin) {
        // Worked ranges: height is 6..9 and bareTrunkHeight is 1..2, so leafLayers is 4..8;
        // maxRadius is 2..3.
        int height = random.nextInt(4) + 6;
        int bareTrunkHeight = 1 + random.nextInt(2);
        int leafLayers = height - bareTrunkHeight;
        int maxRadius = 2 + random.nextInt(2);
        boolean canGrow = true;
        // The tree spans origin.y through origin.y + height + 1, so that top must stay at or below
        // 256 and the origin at or above 1.
        if (origin.getY() >= 1 && origin.getY() + height + 1 <= 256) {
            // Make sure the space the tree needs is free
            for (int y = origin.getY(); y <= origin.getY() + 1 + height && canGrow; ++y) {
                int checkRadius = 1;
                // Rows inside the bare trunk check only the centre column; higher rows check the
                // full square of side 2 * maxRadius + 1, for example 5x5 when maxRadius is 2.
                if (y - origin.getY() < bareTrunkHeight) {
                    checkRadius = 0;
                } else {
                    checkRadius = maxRadius;
                }

                BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

                for (int z = origin.getZ() - checkRadius; z <= origin.getZ() + checkRadius && canGrow; ++z) {
                    for (int x = origin.getX() - checkRadius; x <= origin.getX() + checkRadius && canGrow; ++x) {
                        // A row outside 0..255 fails the check rather than being read from the
                        // world.
                        if (y >= 0 && y < 256) {
                            Block block = world.getBlockAt(mutablePos.set(x, y, z)).getState();

                            if (!(block.getMaterial() == Material.MATERIAL_AIR) && !(block.getMaterial() == Material.MATERIAL_REPLACEABLE)) {
                                canGrow = false;
                            }
                        } else {
                            canGrow = false;
                        }
                    }
                }
            }

            if (!canGrow) {
                return false;
            } else {
                Block soil = world.getBlockAt(origin.below()).getState();
                // Only these three soil blocks can hold a tree; anything else aborts with nothing
                // placed.
                if (soil != Blocks.SOIL_BLOCK_1 && soil != Blocks.SOIL_BLOCK_2 && soil != Blocks.SOIL_BLOCK_3) {
                    return false;
                } else if (origin.getY() < 256 - height - 1) {
                    this.setDirtAt(world, origin.below());
                    int radius = random.nextInt(2);
                    int radiusLimit = 1;
                    int nextRadius = 0;

                    // Layer 0 sits at origin.y + height and each following layer is one lower,
                    // giving leafLayers + 1 rows in total.
                    for (int layer = 0; layer <= leafLayers; ++layer) {
                        int leafY = origin.getY() + height - layer;

                        for (int leafZ = origin.getZ() - radius; leafZ <= origin.getZ() + radius; ++leafZ) {
                            int dz = leafZ - origin.getZ();

                            for (int leafX = origin.getX() - radius; leafX <= origin.getX() + radius; ++leafX) {
                                int dx = leafX - origin.getX();

                                // Corners of the ring are skipped
                                if (Math.abs(dz) != radius || Math.abs(dx) != radius || radius <= 0) {
                                    BlockPos leafPos = new BlockPos(leafX, leafY, leafZ);

                                    if (!world.getBlockAt(leafPos).getState().isReplaceable()) {
                                        this.setBlock(world, leafPos, LEAVES_STATE);
                                    }
                                }
                            }
                        }

                        // Grow the ring up to the current limit, then shrink it back and raise the limit
                        if (radius >= radiusLimit) {
                            // Example with a starting radius of 0 and maxRadius 2: the radii per
                            // layer run 0, 1, 0, 1, 2, 1, 2. After each peak, the radius drops to
                            // nextRadius (0 the first time, 1 afterwards), and the limit rises
                            // until it is capped at maxRadius.
                            radius = nextRadius;
                            nextRadius = 1;
                            if (++radiusLimit > maxRadius) {
                                radiusLimit = maxRadius;
                            }
                        } else {
                            ++radius;
                        }
                    }

                    // A trunkGap of 0..2 shortens the log column, so logs fill dy 0 through height
                    // - trunkGap - 1 and can stop below the top leaf layers.
                    int trunkGap = random.nextInt(3);

                    for (int dy = 0; dy < height - trunkGap; ++dy) {
                        Block block = world.getBlockAt(origin.above(dy)).getState();

                        // Logs go only into air or replaceable material, so any other block
                        // already at a column position is kept.
                        if (block.getMaterial() == Material.MATERIAL_AIR || block.getMaterial() == Material.MATERIAL_REPLACEABLE) {
                            this.setBlock(world, origin.above(dy), LOG_STATE);
                        }
                    }

                    // The result is true even when some leaf or log positions were left unchanged.
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }
}
