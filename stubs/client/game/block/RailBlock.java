// Stand-in for the game's rail blocks (rail, powered, detector and activator rails): a thin block
// that carts run on, whose state holds the rail's shape (flat or sloping, which way).
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.StateDefinition;

import java.util.Arrays;
import java.util.Collection;

public class RailBlock extends Block {
    public static final Property<Shape> SHAPE = new Property<Shape>("shape", Shape.class) {
        @Override
        public Collection<Shape> getAllowedValues() {
            return Arrays.asList(Shape.values());
        }
    };

    public RailBlock(Material material) {
        super(material);
    }

    @Override
    protected StateDefinition createStateDefinition() {
        return new StateDefinition(this, SHAPE);
    }

    public static boolean isRail(BlockState state) {
        return state.getBlock() instanceof RailBlock;
    }

    public Property<Shape> getShapeProperty() {
        return SHAPE;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    public enum Shape {
        NORTH_SOUTH, EAST_WEST, ASCENDING_EAST, ASCENDING_WEST, ASCENDING_NORTH, ASCENDING_SOUTH, SOUTH_EAST, SOUTH_WEST, NORTH_WEST, NORTH_EAST;

        public boolean isAscending() {
            return name().startsWith("ASCENDING");
        }
    }
}
