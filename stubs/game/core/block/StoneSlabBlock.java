// Stand-in for the game's stone slab: a slab with the stone kinds of slab, by metadata (bits 0-2 the
// kind, bit 8 the upper half of a single slab).
package game.core.block;

import client.game.block.BlockSlab;
import client.game.item.ItemStack;
import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.util.StringSerializable;

/**
 * Holds half and kind in the state, a bottom stone slab by default; metadata's low three bits give
 * the kind's ordinal and the 8 bit a single slab's top half, so 11 reads as a top COBBLESTONE
 * slab, while double slabs ignore that bit.
 */
public class StoneSlabBlock extends BlockSlab {
    public static final EnumProperty<Variant> variantProperty = EnumProperty.create("variant", Variant.class);

    public StoneSlabBlock(Material material, boolean doubleSlab) {
        super(material, doubleSlab);
        setDefaultState(getDefaultState().withProperty(halfProperty, Half.BOTTOM).withProperty(variantProperty, Variant.STONE));
    }

    /** Made before the slab knows whether it is double: the double slab keeps its half at the bottom. */
    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, halfProperty, variantProperty);
    }

    @Override
    public Property<?> getVariantProperty() {
        return variantProperty;
    }

    @Override
    public Object getVariant(ItemStack stack) {
        return Variant.values()[stack.getMetadata() & 7];
    }

    @Override
    public String getVariantTranslationKey(int meta) {
        return getTranslationKey() + "." + Variant.values()[meta & 7];
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        BlockState state = getDefaultState().withProperty(variantProperty, Variant.values()[meta & 7]);
        return isDouble() || (meta & 8) == 0 ? state : state.withProperty(halfProperty, Half.TOP);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int meta = state.getValue(variantProperty).getMetadata();
        return isDouble() || state.getValue(halfProperty) == Half.BOTTOM ? meta : meta | 8;
    }

    @Override
    public int damageDropped(BlockState state) {
        return state.getValue(variantProperty).getMetadata();
    }

    public enum Variant implements StringSerializable {
        STONE, SAND, WOOD, COBBLESTONE, BRICK, SMOOTH_BRICK, NETHER_BRICK, QUARTZ;

        public int getMetadata() {
            return ordinal();
        }

        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }
}
