// Stand-in for the game's stone: the stone kinds (VARIANT), by metadata.
package game.core.block;

import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.util.StringSerializable;

/**
 * Stores the stone kind in the state, stone by default; metadata is the kind's ordinal wrapped by
 * seven, so meta 9 reads as GRANITE_SMOOTH.
 */
public class StoneBlock extends Block {
    public static final EnumProperty<Variant> VARIANT = EnumProperty.create("variant", Variant.class);

    public StoneBlock(Material material) {
        super(material);
        this.setDefaultState(this.getDefaultState().withProperty(VARIANT, Variant.STONE));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, Variant.values()[meta % Variant.values().length]);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(VARIANT).getMetadata();
    }

    public enum Variant implements StringSerializable {
        STONE, GRANITE, GRANITE_SMOOTH, DIORITE, DIORITE_SMOOTH, ANDESITE, ANDESITE_SMOOTH;

        public int getMetadata() {
            return ordinal();
        }

        @Override
        public String getName() {
            return name().toLowerCase();
        }
    }
}
