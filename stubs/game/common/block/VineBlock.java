// Stand-in for the game's vine block: its state holds the sides it hangs on (each the block beside
// it on that side, or the one above).
package game.common.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.state.BlockStateContainer;

public class VineBlock extends Block {
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty WEST = BooleanProperty.create("west");

    public VineBlock() {
        super(Material.VINE);
        this.setDefaultState(this.getDefaultState().withProperty(UP, false).withProperty(NORTH, false)
                .withProperty(EAST, false).withProperty(SOUTH, false).withProperty(WEST, false));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, UP, NORTH, EAST, SOUTH, WEST);
    }
}
