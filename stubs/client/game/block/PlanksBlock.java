// Stand-in for the game's planks block (the Blocks constant PLANKS) and its six wood types, which
// the logs, leaves and saplings also hold (by metadata); broken, planks drop their own type.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.util.StringSerializable;

public class PlanksBlock extends Block {
    public static final EnumProperty<WoodType> VARIANT = EnumProperty.create("variant", WoodType.class);

    public PlanksBlock() {
        super(Material.WOOD);
        this.setDefaultState(this.getDefaultState().withProperty(VARIANT, WoodType.OAK));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, VARIANT);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(VARIANT, WoodType.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(VARIANT).getMetadata();
    }

    @Override
    public int getDamageDropped(BlockState state) {
        return state.getValue(VARIANT).getMetadata();
    }

    public enum WoodType implements StringSerializable {
        OAK("oak"), SPRUCE("spruce"), BIRCH("birch"), JUNGLE("jungle"), ACACIA("acacia"), DARK_OAK("dark_oak", "big_oak");

        private final String name;
        private final String typeKey;

        WoodType(String name) {
            this(name, name);
        }

        WoodType(String name, String typeKey) {
            this.name = name;
            this.typeKey = typeKey;
        }

        public int getMetadata() {
            return ordinal();
        }

        public static WoodType byMetadata(int meta) {
            return meta < 0 || meta >= values().length ? OAK : values()[meta];
        }

        public String getTypeKey() {
            return typeKey;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
