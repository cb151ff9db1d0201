// Stand-in for the game's sand block, in its two variants (VARIANT: sand and red sand, by metadata), each with its map colour.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.util.StringSerializable;

/**
 * Extends Block, so it does not fall as the game's sand does.
 */
public class BlockSand extends Block {
    public static final EnumProperty<Variant> VARIANT = EnumProperty.create("variant", Variant.class);

    public BlockSand(Material material) {
        super(material);
        this.setDefaultState(this.getDefaultState().withProperty(VARIANT, Variant.SAND));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, Variant.values()[meta & 1]);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(VARIANT).ordinal();
    }

    public enum Variant implements StringSerializable {
        SAND(MapColor.SAND), RED_SAND(MapColor.ADOBE);

        private final MapColor mapColor;

        Variant(MapColor mapColor) {
            this.mapColor = mapColor;
        }

        public MapColor getMapColor() {
            return mapColor;
        }

        @Override
        public String getName() {
            return name().toLowerCase();
        }
    }
}
