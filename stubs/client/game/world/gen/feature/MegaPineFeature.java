// Stand-in for the game's huge spruce (pine): a 2x2 spruce trunk 13 to 27 tall (its north-west column
// at the origin) under narrowing leaf layers from a third of the way up (a pine: only the top 5).
package client.game.world.gen.feature;

import client.game.block.PlanksBlock;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class MegaPineFeature extends game.common.world.generation.feature.TreeFeature {
    private final boolean pine;

    public MegaPineFeature(boolean notify, boolean pine) {
        super(notify, 13, 15, Blocks.LOG.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.SPRUCE),
                Blocks.LEAVES.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.SPRUCE));
        this.pine = pine;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        int height = this.getHeight(random);
        if (!this.checkSpace(world, random, pos, height)) {
            return false;
        }
        int crown = pine ? 5 : height / 3 * 2;
        for (int dy = height - crown; dy <= height; dy++) {
            this.placeCrownLayer(world, pos.up(dy), Math.max(0, (height - dy) / 3 + (dy % 2)));
        }
        for (int dy = 0; dy < height; dy++) {
            for (BlockPos column : new BlockPos[]{pos, pos.east(), pos.south(), pos.south().east()}) {
                this.setBlock(world, column.up(dy), this.trunkState);
            }
        }
        return true;
    }
}
