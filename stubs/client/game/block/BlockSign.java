// Stand-in for the game's standing and wall sign: keeps the sign tile entity (the first commit's
// SignCommandBlock), whose lines' commands a right click runs; no collision. Its metadata is how it is
// turned (the sign renderer reads it).
package client.game.block;

import client.game.tileentity.SignCommandBlock;
import game.core.block.TileBlock;
import game.core.block.material.Material;
import game.core.block.property.IntegerProperty;
import game.core.block.state.StateDefinition;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.World;

/**
 * No neighbour check is made, so the sign stays when its support goes, while the game's signs drop
 * off.
 */
public class BlockSign extends TileBlock {
    /** The sign's metadata: a standing sign's turn in sixteenths, a wall sign's face (2 to 5). */
    public static final IntegerProperty ROTATION = IntegerProperty.create("rotation", 0, 15);

    public BlockSign() {
        super(Material.WOOD, game.core.tileentity.TileEntitySign::new);
        this.setHardness(1.0F);
    }

    @Override
    protected StateDefinition createStateDefinition() {
        return new StateDefinition(this, ROTATION);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(ROTATION);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(ROTATION, meta);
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
