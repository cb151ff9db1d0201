// Stand-in for the game's pumpkin (and lit pumpkin) under the name the Blocks constants and the dispenser
// use: the first commit's ShapedPieceBlock, which completes golem builds; a dispenser puts one only where
// it finishes a golem's body.
package client.game.block;

import app.game.block.ShapedPieceBlock;
import game.core.util.BlockPos;
import game.core.world.World;

public class PumpkinBlock extends ShapedPieceBlock {
    public boolean canDispenserPlace(World world, BlockPos pos) {
        return canCompleteStructure(world, pos);
    }
}
