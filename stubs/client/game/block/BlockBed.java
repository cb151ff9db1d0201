// Stand-in for the game's BlockBed type (a bed), under which the block registry holds that block:
// a right click lies the player down in it.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockBed extends Block {
    public BlockBed(Material material) {
        super(material);
    }

    @Override
    public boolean onBlockActivated(game.core.world.World world, game.core.util.BlockPos pos, game.core.block.state.BlockState state, game.core.entity.player.Player player, game.core.util.Direction side, float hitX, float hitY, float hitZ) {
        // The game's bed first checks the dimension, any sleeper already in it and which half was
        // clicked.
        player.trySleep(pos);
        return true;
    }
}
