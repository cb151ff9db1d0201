/*
 * Walks pos down past air and leaves, steps one up, then makes four random tries near that spot.
 * The first try that is replaceable and supported gets a trunk block, has its spawner block entity
 * filled through FeatureUtil, and gets leaves on each side that also passes the checks.
 */
package game.core.world.gen.feature;

import game.core.block.state.BlockState;
import game.core.block.material.Material;
import app.game.tileentity.TileEntity;
import game.core.blockentity.SpawnerBlockEntity;
import game.core.registry.Blocks;
import game.core.util.BlockPos;
import game.core.util.FeatureUtil;
import game.core.world.WorldAccess;

import java.util.List;
import java.util.Random;

public class BranchFeature extends AbstractFeature {

    /**
     * Passed with count to FeatureUtil.placeFeatures for each trunk that is placed.
     */
    private final List<FeatureUtil> positions;
    private final int count;

    public BranchFeature(List<FeatureUtil> positions, int count) {
        this.positions = positions;
        this.count = count;
    }

    @Override
    public boolean place(WorldAccess level, Random random, BlockPos pos) {
        BlockState state;

        // Descends while the state is air or leaves; the y > 1 guard stops the walk at y 1 at the
        // lowest.
        while(((state = level.getChunk(pos).getBlockState()).getMaterial() == Material.AIR
                || state.getMaterial() == Material.LEAVES) && pos.getY() > 1) {
            pos = pos.below();
        }

        // Only a start that is already below 1 reaches here with y under 1, and then nothing is
        // placed.
        if (pos.getY() < 1) {
            return false;
        }

        pos = pos.above();
        for(int trie = 0; trie < 4; ++trie) {

            // Each axis is a difference of two draws, for example nextInt(4)=3 and nextInt(4)=0
            // gives +3, so x and z span -3..3 and y spans -2..2.
            BlockPos targetPos = pos.offset(random.nextInt(4) - random.nextInt(4), random.nextInt(3) - random.nextInt(3), random.nextInt(4) - random.nextInt(4));
            if (level.canReplace(targetPos) && WorldAccess.hasSupport(level, targetPos.below())) {
                level.setBlock(targetPos, Blocks.TRUNK_BLOCK.defaultBlockState(), 2);
                TileEntity spawner = level.getBlockEntity(targetPos);
                // The type check skips the fill when the placed trunk has no spawner block entity.
                if (spawner instanceof SpawnerBlockEntity) {
                    FeatureUtil.placeFeatures(random, this.positions, (SpawnerBlockEntity) spawner, this.count);
                }

                BlockPos westTargetPos = targetPos.west(), southTargetPos = targetPos.south(), eastTargetPos = targetPos.east(), northTargetPos = targetPos.north();
                if (level.canReplace(southTargetPos) && WorldAccess.hasSupport(level, southTargetPos.below())) {
                    level.setBlock(southTargetPos, Blocks.LEAF_BLOCK.defaultBlockState(), 2);
                }

                if (level.canReplace(westTargetPos) && WorldAccess.hasSupport(level, westTargetPos.below())) {
                    level.setBlock(westTargetPos, Blocks.LEAF_BLOCK.defaultBlockState(), 2);
                }

                if (level.canReplace(eastTargetPos) && WorldAccess.hasSupport(level, eastTargetPos.below())) {
                    level.setBlock(eastTargetPos, Blocks.LEAF_BLOCK.defaultBlockState(), 2);
                }

                if (level.canReplace(northTargetPos) && WorldAccess.hasSupport(level, northTargetPos.below())) {
                    level.setBlock(northTargetPos, Blocks.LEAF_BLOCK.defaultBlockState(), 2);
                }
                // Returns after the first successful try; a side that fails its check simply gets
                // no leaves.
                return true;
            }
        }
        return false;
    }

}
