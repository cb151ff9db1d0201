// Stand-in for the game's BlockDoublePlant type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.state.BlockStateContainer;

public class BlockDoublePlant extends Block {
    /** The flower kind that the forest's double plants take (game.core.block.Blocks.Flowers). */
    public static final EnumProperty<game.core.block.Blocks.Flowers> FLOWER = EnumProperty.create("flower", game.core.block.Blocks.Flowers.class);
    /** Its kind (sunflower, double grass...). */
    public static final EnumProperty<PlantType> VARIANT = EnumProperty.create("variant", PlantType.class);

    public BlockDoublePlant(Material material) {
        super(material);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // The game's double plant also has a half property (upper or lower), which this block
        // lacks.
        return new BlockStateContainer(this, VARIANT, FLOWER);
    }

    /** The kinds of double plant, by the metadata of their lower half. */
    public enum PlantType implements game.core.util.StringSerializable {
        SUNFLOWER, SYRINGA, GRASS, FERN, ROSE, PAEONIA;

        @Override
        public String getName() {
            // This gives the lower-cased constant name, while the game's names differ for four
            // kinds (SUNFLOWER is double_plant).
            return name().toLowerCase();
        }

        public int getMeta() {
            return ordinal();
        }
    }
}
