// Stand-in for the game's dark oak: a 2x2 trunk 6 to 9 tall (its north-west column at the origin)
// under three round leaf layers.
package client.game.world.gen.feature;

import client.game.block.PlanksBlock;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class DarkOakFeature extends game.common.world.generation.feature.TreeFeature {
    public DarkOakFeature(boolean notify) {
        super(notify, 6, 2, Blocks.LOG2.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.DARK_OAK),
                Blocks.LEAVES2.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.DARK_OAK));
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        int height = this.getHeight(random);
        if (!this.checkSpace(world, random, pos, height)) {
            return false;
        }
        this.placeCrownLayer(world, pos.up(height - 2), 3);
        this.placeCrownLayer(world, pos.up(height - 1), 2);
        this.placeCrownLayer(world, pos.up(height), 1);
        // The game's dark oak leans, spreads a wide branching canopy and sets dirt under its four
        // columns; this stub builds a straight trunk.
        for (int dy = 0; dy < height; dy++) {
            for (BlockPos column : new BlockPos[]{pos, pos.east(), pos.south(), pos.south().east()}) {
                this.setBlock(world, column.up(dy), this.trunkState);
            }
        }
        return true;
    }
}
