// Stand-in for the game's redstone repeater (unpowered and powered): a block that faces one
// horizontal way; the stand-in passes no signal on.
package client.game.block;

import client.game.init.Blocks;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.DirectionProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockStateContainer;
import game.core.util.Direction;

public class BlockRepeater extends Block {
    /**
     * Only facing is kept; the game's repeater also holds delay and locked.
     */
    public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.Plane.HORIZONTAL);

    public BlockRepeater(Material material) {
        super(material);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property[]{FACING});
    }

    /** Whether block is a repeater, powered or not. */
    public boolean isSameDiode(Block block) {
        return block == Blocks.UNPOWERED_REPEATER || block == Blocks.POWERED_REPEATER;
    }
}
