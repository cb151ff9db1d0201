// Stand-in for the game's slab base: a half block, in the bottom or top half of its space, or a
// double slab that fills it. The kinds of slab (BlockRedSandstone) say which variant they are.
package client.game.block;

import client.game.creativetab.ItemGroup;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.EnumProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.entity.LivingEntity;
import game.core.util.StringSerializable;
import game.core.world.World;

import java.util.List;

/**
 * Nothing here makes a double slab drop two slabs, as the game's slab does.
 */
public class BlockSlab extends Block {
    public static final EnumProperty<Half> halfProperty = EnumProperty.create("half", Half.class);
    private final boolean doubleSlab;

    public BlockSlab(Material material) {
        this(material, false);
    }

    public BlockSlab(Material material, boolean doubleSlab) {
        super(material);
        this.doubleSlab = doubleSlab;
    }

    /** Whether this is the double slab, which fills its space. */
    public boolean isDouble() {
        return doubleSlab;
    }

    @Override
    public boolean isFullCube() {
        return isDouble();
    }

    @Override
    public boolean isOpaqueCube() {
        return isDouble();
    }

    /** The lower or upper half of the space, or all of it for a double slab. */
    @Override
    public BoundingBox getPlacement(World world, BlockPos pos, BlockState state) {
        boolean top = !isDouble() && state.getPropertyKeys().contains(halfProperty) && state.getValue(halfProperty) == Half.TOP;
        double minY = isDouble() || top ? (top ? 0.5D : 0.0D) : 0.0D;
        double maxY = isDouble() || top ? 1.0D : 0.5D;
        return new BoundingBox(pos.getX(), pos.getY() + minY, pos.getZ(), pos.getX() + 1, pos.getY() + maxY, pos.getZ() + 1);
    }

    public String getTranslationKey() {
        return "tile." + Block.REGISTRY.getNameForObject(this);
    }

    public String getUnlocalizedName() {
        return getTranslationKey();
    }

    public String getVariantTranslationKey(int meta) {
        return getTranslationKey();
    }

    public Property<?> getVariantProperty() {
        return null;
    }

    @SuppressWarnings("rawtypes")
    public Property getRailProperty() {
        return getVariantProperty();
    }

    public BlockState getDefaultSegment() {
        return getDefaultState();
    }

    public BoundingBox getCollisionBox(World world, BlockPos pos, BlockState state) {
        return getCollisionBoundingBox(world, pos, state);
    }

    public String getUnlocalizedName(int meta) {
        return getVariantTranslationKey(meta);
    }

    /** A single slab goes in the upper half when put under a block or on the upper half of a side. */
    @Override
    public BlockState onBlockPlaced(World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
        BlockState state = super.onBlockPlaced(world, pos, side, hitX, hitY, hitZ, meta, placer);
        if (isDouble() || !state.getPropertyKeys().contains(halfProperty)) {
            return state;
        }
        return state.withProperty(halfProperty, side != Direction.DOWN && (side == Direction.UP || hitY <= 0.5F) ? Half.BOTTOM : Half.TOP);
    }

    public Object getVariant(ItemStack stack) {
        return null;
    }

    /** The item stacks of the block that the creative tab lists. */
    public void getSubBlocks(Item item, ItemGroup tab, List<ItemStack> list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** The damage (variant) value of the dropped item. */
    public int damageDropped(BlockState state) {
        return 0;
    }

    @Override
    public int getDamageDropped(BlockState state) {
        return this.damageDropped(state);
    }

    public enum Half implements StringSerializable {
        TOP("top"), BOTTOM("bottom");

        private final String name;

        Half(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
