// Stand-in for the game's beacon block (the Blocks constant's type): keeps the beacon tile entity,
// whose window a right click opens; a change next to it rebuilds the beam at once.
package client.game.block;

import client.game.tileentity.BeaconTileEntity;
import game.core.block.Block;
import game.core.block.ContainerBlock;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

public class BlockBeacon extends ContainerBlock {
    public BlockBeacon(Material material) {
        super(material, BeaconTileEntity::new);
        this.setLightLevel(1.0F);
    }

    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState state, Block neighbor) {
        if (world.getTileEntity(pos) instanceof BeaconTileEntity beacon) {
            beacon.updateBeam();
            world.addBlockEvent(pos, this, 1, 0);
        }
    }
}
