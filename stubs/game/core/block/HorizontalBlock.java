// Stand-in for the game's base of blocks that face one of the four horizontal ways (the pumpkin):
// the facing is in the state, north by default.
package game.core.block;

import game.core.block.material.Material;
import game.core.block.property.DirectionProperty;
import game.core.block.state.BlockStateContainer;
import game.core.util.Direction;

public class HorizontalBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.Plane.HORIZONTAL);

    public HorizontalBlock(Material material, game.core.block.material.MapColor mapColor) {
        this(material);
        this.setMapColor(mapColor);
    }

    public HorizontalBlock(Material material) {
        super(material);
        this.setDefaultState(this.getDefaultState().withProperty(FACING, Direction.NORTH));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, FACING);
    }
}
