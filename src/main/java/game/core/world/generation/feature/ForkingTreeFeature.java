/*
 * Grows a giant mushroom of brown or red mushroom block: a stem column of random height topped by
 * a cap whose blocks carry MushroomCapBlock shape variants. generate first checks world height
 * bounds and that the stem column and the cap volume hold only air or leaves. It then requires
 * dirt, grass or mycelium underneath, and only after that writes the cap layers followed by the
 * stem. Any failed check returns false before anything is placed; once placement has run it
 * returns true.
 */
package game.core.world.generation.feature;

import game.core.block.MushroomCapBlock;

import java.util.Random;

public class ForkingTreeFeature extends client.game.world.gen.feature.Feature {
    /**
     * Null after the no-argument constructor; generate reads it into a local and never writes it
     * back.
     */
    private game.core.block.Block woodType;

    public ForkingTreeFeature(game.core.block.Block woodType) {
        super(true);
        this.woodType = woodType;
    }

    /**
     * With no block given, the type is picked on each generate call.
     */
    public ForkingTreeFeature() {
        super(false);
    }

    @Override
    public boolean generate(game.core.world.World level, Random random, game.core.util.BlockPos context) {
        // The pick is kept in a local, so each call on this instance picks again.
        game.core.block.Block woodType = this.woodType;
        if (woodType == null) {
            woodType = random.nextBoolean() ? game.core.registry.Blocks.BROWN_MUSHROOM_BLOCK : game.core.registry.Blocks.RED_MUSHROOM_BLOCK;
        }

        // Stem height is 4, 5 or 6; the stem fills height blocks and the cap's top layer sits at y
        // + height.
        int height = random.nextInt(3) + 4;
        boolean valid = true;
        // The whole span from the base to y + height + 1 must lie within 1..255; for example base
        // 250 with height 5 reaches 256 and fails.
        if (context.getY() >= 1 && context.getY() + height + 1 < 256) {
            // the column and the cap area above the stem must be free
            for(int y = context.getY(); y <= context.getY() + 1 + height; ++y) {
                int radius = 3;
                // The lowest four layers (base through base + 3) only need the single column
                // clear, while higher layers need a 7x7 square; with base 64 and height 5, layers
                // 64-67 test one cell each and 68-70 test 49.
                if (y <= context.getY() + 3) {
                    radius = 0;
                }

                game.core.util.BlockPos.Mutable mutable = new game.core.util.BlockPos.Mutable();

                // Once valid turns false the x and z loops stop early, but the y loop still runs
                // to its end without checking anything.
                for(int x = context.getX() - radius; x <= context.getX() + radius && valid; ++x) {
                    for(int z = context.getZ() - radius; z <= context.getZ() + radius && valid; ++z) {
                        if (y >= 0 && y < 256) {
                            game.core.block.Block state = level.getBlockState(mutable.set(x, y, z)).getBlock();
                            if (state.getMaterial() != game.core.block.material.Material.AIR && state.getMaterial() != game.core.block.material.Material.LEAVES) {
                                valid = false;
                            }
                        } else {
                            valid = false;
                        }
                    }
                }
            }

            if (!valid) {
                return false;
            } else {
                game.core.block.Block belowState = level.getBlockState(context.down()).getBlock();
                // Growth is allowed only on a dirt, grass or mycelium block directly under the
                // base.
                if (belowState != game.core.registry.Blocks.DIRT && belowState != game.core.registry.Blocks.GRASS && belowState != game.core.registry.Blocks.MYCELIUM) {
                    return false;
                } else {
                    // Brown caps are one flat layer at y + height; red caps span four layers from
                    // y + height - 3 upward.
                    int topY = context.getY() + height;
                    if (woodType == game.core.registry.Blocks.RED_MUSHROOM_BLOCK) {
                        topY = context.getY() + height - 3;
                    }

                    for(int ly = topY; ly <= context.getY() + height; ++ly) {
                        // Red caps use radius 1 (3x3) on the top layer and radius 2 (5x5) below
                        // it; brown caps always use radius 3 (7x7).
                        int radius = 1;
                        if (ly < context.getY() + height) {
                            ++radius;
                        }

                        if (woodType == game.core.registry.Blocks.BROWN_MUSHROOM_BLOCK) {
                            radius = 3;
                        }

                        int minX = context.getX() - radius;
                        int maxX = context.getX() + radius;
                        int minZ = context.getZ() - radius;
                        int maxZ = context.getZ() + radius;

                        for(int x = minX; x <= maxX; ++x) {
                            for(int z = minZ; z <= maxZ; ++z) {
                                // shape index: 5 is the center, x moves it by 1, z by 3
                                int dist = 5;
                                // The index covers 1..9 over a 3x3 grid: the corner at minX, minZ
                                // gives 5 - 1 - 3 = 1, the maxX edge with an inner z gives 6, and
                                // any interior cell stays 5.
                                if (x == minX) {
                                    --dist;
                                } else if (x == maxX) {
                                    ++dist;
                                }

                                if (z == minZ) {
                                    dist -= 3;
                                } else if (z == maxZ) {
                                    dist += 3;
                                }

                                MushroomCapBlock.Shape blockState = MushroomCapBlock.Shape.byIndex(dist);
                                // Brown layers and red side layers have their corners cut off, so
                                // the cells next to each cut corner switch to the diagonal
                                // variant; with radius 3 around x = 0, the cell at x = -2 on the
                                // minZ edge becomes NORTH_WEST.
                                if (woodType == game.core.registry.Blocks.BROWN_MUSHROOM_BLOCK || ly < context.getY() + height) {
                                    // the outer corners of the cap stay empty
                                    if ((x == minX || x == maxX) && (z == minZ || z == maxZ)) {
                                        continue;
                                    }

                                    if (x == context.getX() - (radius - 1) && z == minZ) {
                                        blockState = MushroomCapBlock.Shape.NORTH_WEST;
                                    }

                                    if (x == minX && z == context.getZ() - (radius - 1)) {
                                        blockState = MushroomCapBlock.Shape.NORTH_WEST;
                                    }

                                    if (x == context.getX() + (radius - 1) && z == minZ) {
                                        blockState = MushroomCapBlock.Shape.NORTH_EAST;
                                    }

                                    if (x == maxX && z == context.getZ() - (radius - 1)) {
                                        blockState = MushroomCapBlock.Shape.NORTH_EAST;
                                    }

                                    if (x == context.getX() - (radius - 1) && z == maxZ) {
                                        blockState = MushroomCapBlock.Shape.SOUTH_WEST;
                                    }

                                    if (x == minX && z == context.getZ() + (radius - 1)) {
                                        blockState = MushroomCapBlock.Shape.SOUTH_WEST;
                                    }

                                    if (x == context.getX() + (radius - 1) && z == maxZ) {
                                        blockState = MushroomCapBlock.Shape.SOUTH_EAST;
                                    }

                                    if (x == maxX && z == context.getZ() + (radius - 1)) {
                                        blockState = MushroomCapBlock.Shape.SOUTH_EAST;
                                    }
                                }

                                // Interior cells of the red side layers are marked ALL_INSIDE,
                                // while the top layer keeps CENTER.
                                if (blockState == MushroomCapBlock.Shape.CENTER && ly < context.getY() + height) {
                                    blockState = MushroomCapBlock.Shape.ALL_INSIDE;
                                }

                                // Height is at least 4, so the first test is false and ALL_INSIDE
                                // cells are not placed, which leaves the red side layers as a ring
                                // around an empty middle.
                                if (context.getY() >= context.getY() + height - 1 || blockState != MushroomCapBlock.Shape.ALL_INSIDE) {
                                    game.core.util.BlockPos pos = new game.core.util.BlockPos(x, ly, z);
                                    // Cap cells are written only where the current block is not a
                                    // full block, so solid blocks already there survive.
                                    if (!level.getBlockState(pos).getBlock().isFullBlock()) {
                                        this.setBlockAndNotify(level, pos, woodType.getDefaultState().withProperty(MushroomCapBlock.VARIANT, blockState));
                                    }
                                }
                            }
                        }
                    }

                    // The stem fills base through base + height - 1, directly under the cap's top
                    // layer; it is written after the cap and uses the same full-block guard.
                    for(int i = 0; i < height; ++i) {
                        game.core.block.Block existing = level.getBlockState(context.up(i)).getBlock();
                        if (!existing.isFullBlock()) {
                            this.setBlockAndNotify(level, context.up(i), woodType.getDefaultState().withProperty(MushroomCapBlock.VARIANT, MushroomCapBlock.Shape.STEM));
                        }
                    }

                    // True means placement ran, even if the full-block guard skipped every cell.
                    return true;
                }
            }
        } else {
            return false;
        }
    }
}
