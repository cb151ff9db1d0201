/*
 * Grows a column of packed ice on snow ground, then sinks trunk columns below it. It drops the
 * start point through air to the first solid block and gives up unless that block is snow. It
 * stacks shrinking circular layers upward and mirrors most of them downward, so the blob tapers at
 * both ends. Finally it runs one or a 3x3 set of ice columns down from just under the base,
 * stopping at the first other block or at height 50.
 */
package game.core.world.gen.feature;

import client.game.world.gen.feature.Feature;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.util.MathUtil;
import game.core.world.World;

import java.util.Random;

public class BlobTreeFeature extends Feature {



    @Override
    public boolean generate(World world, Random random, BlockPos position) {
        // Sink through air down to the ground
        for (; world.isAirBlock(position) && position.getY() > 2; position = position.down())
        {
        }

        // Only snow ground is accepted, and in that case nothing is placed.
        if ((world.getBlockState(position).getBlock()) != Blocks.SNOW)
        {
            return false;
        }

        position = position.up(random.nextInt(4));
        int trunk_height = random.nextInt(4) + 7;

        // Base radius ranges from 1 to 3: 7/4 is 1 and 10/4 is 2, plus 0 or 1.
        int pos_to_bottom = trunk_height / 4 + random.nextInt(2);
        // About one blob in sixty with a base radius of at least 2 is lifted 10 to 39 blocks
        // higher.
        if (pos_to_bottom > 1 && random.nextInt(60) == 0)
        {
            position = position.up(10 + random.nextInt(30));
        }

        for (int y = 0; y < trunk_height; y++)
        {
            // Radius falls linearly with height, e.g. a height of 8 and a base of 2 give 1.0 at
            // y=4.
            float leaf_radius = (1.0f - (float) y / (float) trunk_height) * (float) pos_to_bottom;
            int ceil_leaf_radius = MathUtil.ceil(leaf_radius);

            for (int x = -ceil_leaf_radius; x <= ceil_leaf_radius; ++x)
            {
                float c_leaf_radius = MathUtil.abs(x) - 0.25f;

                for (int z = -ceil_leaf_radius; z <= ceil_leaf_radius; ++z)
                {
                    float leaf_cross_radius = MathUtil.abs(z) - 0.25f;
                    // The centre column is always filled; other cells must fall inside the radius
                    // measured from points pulled 0.25 towards the centre, and cells on the outer
                    // square ring are kept only 75% of the time.
                    if (((x == 0 && z == 0) || leaf_cross_radius * leaf_cross_radius + c_leaf_radius * c_leaf_radius <= leaf_radius * leaf_radius) && ((x != -ceil_leaf_radius && x != ceil_leaf_radius && z != -ceil_leaf_radius && z != ceil_leaf_radius) || random.nextFloat() <= 0.75f))
                    {
                        Block blockstate = world.getBlockState(position.add(x, y, z)).getBlock();
                        // Only air, dirt, snow and ice are overwritten, so other blocks stay
                        // intact.
                        if (blockstate.getMaterial() == Material.AIR || blockstate == Blocks.DIRT || blockstate == Blocks.SNOW || blockstate == Blocks.ICE)
                        {
                            setBlockAndNotify(world, position.add(x, y, z), Blocks.PACKED_ICE.getDefaultState());
                        }

                        // Mirror the layer below the base
                        if (y != 0 && ceil_leaf_radius > 1)
                        {
                            blockstate = world.getBlockState(position.add(x, -y, z)).getBlock();
                            if (blockstate.getMaterial() == Material.AIR || blockstate == Blocks.DIRT || blockstate == Blocks.SNOW || blockstate == Blocks.ICE)
                            {
                                setBlockAndNotify(world, position.add(x, -y, z), Blocks.PACKED_ICE.getDefaultState());
                            }
                        }
                    }
                }
            }
        }

        // A base radius of 1 gives a single column; 2 or 3 give a 3x3 block.
        int trunk_width = pos_to_bottom - 1;
        if (trunk_width < 0)
        {
            trunk_width = 0;
        }
        else if (trunk_width > 1)
        {
            trunk_width = 1;
        }

        for (int x = -trunk_width; x <= trunk_width; ++x)
        {
            for (int z = -trunk_width; z <= trunk_width; ++z)
            {
                BlockPos trunk_pos = position.add(x, -1, z);
                // Edge and centre columns run up to 50 blocks before their first gap, while the
                // diagonal corners start with 0 to 4, so they break up almost at once.
                int k = 50;
                if (Math.abs(x) == 1 && Math.abs(z) == 1)
                {
                    k = random.nextInt(5);
                }

                while (trunk_pos.getY() > 50)
                {
                    Block blockState1 = world.getBlockState(trunk_pos).getBlock();

                    // Packed ice is passable here, so a column continues through ice already
                    // placed.
                    if (blockState1.getMaterial() != Material.AIR && blockState1 != Blocks.DIRT && blockState1 != Blocks.SNOW && blockState1 != Blocks.ICE && blockState1 != Blocks.PACKED_ICE)
                    {
                        break;
                    }

                    setBlockAndNotify(world, trunk_pos, Blocks.PACKED_ICE.getDefaultState());
                    trunk_pos = trunk_pos.down();


                    --k;
                    // When the counter runs out, 1 to 5 blocks are skipped, leaving a gap, and a
                    // new run of 0 to 4 blocks starts.
                    if (k <= 0)
                    {
                        trunk_pos = trunk_pos.down(random.nextInt(5) + 1);
                        k = random.nextInt(5);
                    }
                }
            }
        }

        return true;
    }
}
