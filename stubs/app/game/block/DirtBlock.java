// Stand-in for the game's dirt: its kinds (VARIANT: dirt, coarse dirt, podzol) by metadata.
package app.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.util.StringSerializable;

public class DirtBlock extends Block {
    public static final EnumProperty<Type> VARIANT = EnumProperty.create("variant", Type.class);

    public DirtBlock(Material material) {
        super(material);
        this.setDefaultState(this.getDefaultState().withProperty(VARIANT, Type.DIRT));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // By the remainder, metadata 4 or 5 gives coarse dirt or podzol here; the game's dirt
        // gives plain dirt for any value past 2, and its state also has a snowy flag that this
        // stub lacks.
        return this.getDefaultState().withProperty(VARIANT, Type.values()[meta % Type.values().length]);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(VARIANT).ordinal();
    }

    /** The kinds under the variant biome's names. */
    public static final class Variant {
        public static final Type COARSE = Type.COARSE_DIRT;
    }

    public enum Type implements StringSerializable {
        DIRT, COARSE_DIRT, PODZOL;

        @Override
        public String getName() {
            return name().toLowerCase();
        }
    }
}
