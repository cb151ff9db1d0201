// Stand-in for the game's standing and wall sign: keeps the sign tile entity (the first commit's
// SignCommandBlock), whose lines' commands a right click runs; no collision.
package client.game.block;

import client.game.tileentity.SignCommandBlock;
import game.core.block.TileBlock;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.World;

public class BlockSign extends TileBlock {
    public BlockSign() {
        super(Material.WOOD, game.core.tileentity.TileEntitySign::new);
        this.setHardness(1.0F);
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    /** Drawn by its tile entity's renderer, not as a block. */
    @Override
    public int getRenderType() {
        return -1;
    }

    @Override
    public BoundingBox getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        return world.getTileEntity(pos) instanceof SignCommandBlock sign && sign.runSignCommands(player);
    }
}
