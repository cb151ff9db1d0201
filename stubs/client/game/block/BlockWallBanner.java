// Stand-in for the game's wall banner: a banner hung on the side of a block, facing away from it.
package client.game.block;

import game.core.block.material.Material;
import game.core.block.property.Property;
import game.core.block.state.StateDefinition;
import game.core.util.Direction;

import java.util.Arrays;
import java.util.Collection;

public class BlockWallBanner extends BlockBanner {
    public static final Property<Direction> FACING = new Property<Direction>("facing", Direction.class) {
        @Override
        public Collection<Direction> getAllowedValues() {
            return Arrays.asList(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
        }
    };

    public BlockWallBanner(Material material) {
        super(material);
    }

    @Override
    protected StateDefinition createStateDefinition() {
        return new StateDefinition(this, FACING);
    }
}
