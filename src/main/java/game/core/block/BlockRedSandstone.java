/*
 * Defines a red sandstone slab block that exists as a single or a double slab, chosen by
 * isDouble(). createBlockState gives the double form seamless plus variant and the single form
 * half plus variant, and the constructor sets only the property that each form's container holds.
 * Metadata packs the variant in the low three bits and the seamless or top-half flag in bit 8.
 * Drops and pick-block both give the STONE_SLAB2 item, and the nested Type enum maps metadata to a
 * variant's name and map color.
 */
package game.core.block;

import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.property.EnumProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockStateContainer;
import game.core.block.state.BlockState;
import client.game.block.BlockSand;
import client.game.block.BlockSlab;
import client.game.creativetab.ItemGroup;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.util.BlockPos;
import game.engine.client.resources.I18n;
import game.core.util.StringSerializable;
import game.core.world.World;
import java.util.List;
import java.util.Random;

public abstract class BlockRedSandstone
    extends BlockSlab
{
    /**
     * Only double slab states carry this property, because createBlockState adds it only when
     * isDouble() is true.
     */
    public static final BooleanProperty seamlessProperty = BooleanProperty.create("seamless");
    public static final EnumProperty<BlockRedSandstone.Type> variantProperty = EnumProperty.create("variant", BlockRedSandstone.Type.class);

    public BlockRedSandstone()
    {
        super(Material.rock);
        // The base state comes from the container that createBlockState built, so each branch
        // below sets only the property that this form's container has.
        BlockState state = this.blockState.getBaseState();

        if (this.isDouble())
        {
            state = state.withProperty(seamlessProperty, Boolean.FALSE);
        }
        else
        {
            state = state.withProperty(halfProperty, BlockSlab.Half.BOTTOM);
        }

        this.setDefaultState(state.withProperty(variantProperty, BlockRedSandstone.Type.RED_SANDSTONE));
        this.setCreativeTab(ItemGroup.buildingBlocks);
    }

    @Override
    public String getUnlocalizedName()
    {
        // Appends ".red_sandstone.name" to the translation key and formats it through I18n, so the
        // returned value is localized text rather than a raw key.
        return I18n.format(this.getTranslationKey() + ".red_sandstone.name");
    }

    @Override
    public Item getItemDropped(BlockState state, Random random, int fortune)
    {
        // Both slab forms drop the single slab item, and damageDropped supplies its variant meta.
        return Item.getItemFromBlock(Blocks.STONE_SLAB2);
    }

    @Override
    public Item getItem(World world, BlockPos pos)
    {
        return Item.getItemFromBlock(Blocks.STONE_SLAB2);
    }

    @Override
    public String getVariantTranslationKey(int meta)
    {
        return super.getTranslationKey() + "." + BlockRedSandstone.Type.byMetadata(meta).getVariantName();
    }

    @Override
    public Property<?> getVariantProperty()
    {
        return variantProperty;
    }

    @Override
    public Object getVariant(ItemStack stack)
    {
        // The mask keeps only the variant bits, so a stack with meta 8 still maps to
        // byMetadata(0), which is RED_SANDSTONE.
        return BlockRedSandstone.Type.byMetadata(stack.getMetadata() & 7);
    }

    /**
     * returns a list of blocks with the same ID, but different meta (eg: wood
     * returns 4 blocks)
     */
    @Override
    public void getSubBlocks(Item item, ItemGroup tab, List<ItemStack> list)
    {
        // The double slab item adds no creative entries. Any other item gets one stack per Type,
        // which is currently a single stack with meta 0.
        if (item != Item.getItemFromBlock(Blocks.DOUBLE_STONE_SLAB2))
        {
            for (BlockRedSandstone.Type type : BlockRedSandstone.Type.values())
            {
                list.add(new ItemStack(item, 1, type.getMeta()));
            }
        }
    }

    /**
     * Convert the given metadata into a BlockState
     */
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        BlockState state = this.getDefaultState().withProperty(variantProperty, BlockRedSandstone.Type.byMetadata(meta & 7));

        // bit 8 holds the seamless flag for double slabs and the upper half for single slabs
        if (this.isDouble())
        {
            state = state.withProperty(seamlessProperty, (meta & 8) != 0);
        }
        else
        {
            // For example, meta 8 on a single slab gives variant 8 & 7 = 0 and a TOP half, while
            // meta 0 gives a BOTTOM half.
            state = state.withProperty(halfProperty, (meta & 8) == 0 ? BlockSlab.Half.BOTTOM : BlockSlab.Half.TOP);
        }

        return state;
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        byte empty = 0;
        // OR with zero leaves the variant meta unchanged. This method inverts getStateFromMeta, so
        // a top-half single slab encodes as 0 | 8 = 8.
        int meta = empty | ((BlockRedSandstone.Type)state.getValue(variantProperty)).getMeta();

        if (this.isDouble())
        {
            if (((Boolean)state.getValue(seamlessProperty)).booleanValue())
            {
                meta |= 8;
            }
        }
        else if (state.getValue(halfProperty) == BlockSlab.Half.TOP)
        {
            meta |= 8;
        }

        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // A single slab state never has seamless and a double one never has half, which is why the
        // other methods branch on isDouble() the same way.
        return this.isDouble() ? new BlockStateContainer(this, new Property[] {seamlessProperty, variantProperty}) : new BlockStateContainer(this, new Property[] {halfProperty, variantProperty});
    }

    @Override
    public MapColor getMapColor(BlockState state)
    {
        // The color comes from the variant. For RED_SANDSTONE it is the red sand variant's map
        // color.
        return ((BlockRedSandstone.Type)state.getValue(variantProperty)).getMapColor();
    }

    @Override
    public int damageDropped(BlockState state)
    {
        // Returns the variant bits without the bit 8 flag, so a top-half slab drops the same item
        // damage as a bottom one.
        return ((BlockRedSandstone.Type)state.getValue(variantProperty)).getMeta();
    }

    public static enum Type implements StringSerializable
        {
            /**
             * Each meta value is used as an index into META_LOOKUP, so it must be unique and below
             * the number of constants.
             */
            RED_SANDSTONE(0, "red_sandstone", BlockSand.Variant.RED_SAND.getMapColor());

        private static final BlockRedSandstone.Type[] META_LOOKUP = new BlockRedSandstone.Type[values().length];
        private final int meta;
        private final String name;
        private final MapColor mapColor;

        private Type(int meta, String name, MapColor mapColor)
        {
            this.meta = meta;
            this.name = name;
            this.mapColor = mapColor;
        }

        public int getMeta()
        {
            return this.meta;
        }

        public MapColor getMapColor()
        {
            return this.mapColor;
        }

        @Override
        public String toString()
        {
            return this.name;
        }

        public static BlockRedSandstone.Type byMetadata(int meta)
        {
            // Out-of-range values, including negative ones, fall back to index 0 instead of
            // failing.
            if (meta < 0 || meta >= BlockRedSandstone.Type.META_LOOKUP.length)
            {
                meta = 0;
            }

            return BlockRedSandstone.Type.META_LOOKUP[meta];
        }

        public String getName()
        {
            return this.name;
        }

        public String getVariantName()
        {
            return this.name;
        }

        /**
         * Runs after the enum constants are built and places each constant at the index of its own
         * meta, which fills META_LOOKUP for byMetadata.
         */
        static
        {
            for (BlockRedSandstone.Type type : values())
            {
                BlockRedSandstone.Type.META_LOOKUP[type.getMeta()] = type;
            }
        }
    }
}
