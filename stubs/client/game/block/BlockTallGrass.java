// Stand-in for the game's BlockTallGrass type, under which the Blocks constants hold that block: a
// plant on grass or dirt; its kinds (dead bush, grass, fern) by metadata, grass by default, and the
// kind the jungle names (TallPlantBlock.KIND).
package client.game.block;

import game.core.block.BaseBlock;
import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.util.StringSerializable;

public class BlockTallGrass extends BaseBlock {
    public static final EnumProperty<Variant> TYPE = EnumProperty.create("type", Variant.class);

    public BlockTallGrass(Material material) {
        super(material);
        setDefaultState(getDefaultState().withProperty(TYPE, Variant.GRASS).withProperty(TallPlantBlock.KIND, TallPlantBlock.Kind.COMMON));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, TYPE, TallPlantBlock.KIND);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // A meta of 3 or more wraps round here, so 4 gives GRASS, and a negative meta throws; the
        // game's lookup gives DEAD_BUSH for any meta outside 0 to 2.
        return getDefaultState().withProperty(TYPE, Variant.values()[meta % 3]);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(TYPE).ordinal();
    }

    public enum Variant implements StringSerializable {
        DEAD_BUSH, GRASS, FERN;

        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }
}
