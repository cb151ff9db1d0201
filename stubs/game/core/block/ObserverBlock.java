// Stand-in for the game's observer block: a block that faces one way; the stand-in gives no pulse.
package game.core.block;

import com.google.common.base.Predicate;
import game.core.block.material.Material;
import game.core.block.property.DirectionProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockStateContainer;
import game.core.util.Direction;

public class ObserverBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", (Predicate<Direction>) null);

    public ObserverBlock() {
        super(Material.ROCK);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property[]{FACING});
    }
}
