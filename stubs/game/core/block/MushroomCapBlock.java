// Stand-in for the game's huge mushroom block (brown and red): its state holds which faces show the
// cap (VARIANT), by the index 1-9 of a 3x3 cap layout (north-west 1 ... south-east 9), or inside,
// stem, all outside.
package game.core.block;

import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.util.StringSerializable;

public class MushroomCapBlock extends Block {
    public static final EnumProperty<Shape> VARIANT = EnumProperty.create("variant", Shape.class);

    public MushroomCapBlock(Material material) {
        super(material);
        this.setDefaultState(this.getDefaultState().withProperty(VARIANT, Shape.ALL_OUTSIDE));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, Shape.byIndex(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(VARIANT).index;
    }

    public enum Shape implements StringSerializable {
        NORTH_WEST(1), NORTH(2), NORTH_EAST(3), WEST(4), CENTER(5), EAST(6), SOUTH_WEST(7), SOUTH(8), SOUTH_EAST(9),
        STEM(10), ALL_INSIDE(0), ALL_OUTSIDE(14);

        private final int index;

        Shape(int index) {
            this.index = index;
        }

        /** The shape at an index of the cap layout; all inside for any other index. */
        public static Shape byIndex(int index) {
            for (Shape shape : values()) {
                if (shape.index == index) {
                    return shape;
                }
            }
            return ALL_INSIDE;
        }

        @Override
        public String getName() {
            return name().toLowerCase();
        }
    }
}
