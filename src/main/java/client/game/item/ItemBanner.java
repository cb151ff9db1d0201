/*
 * A placeable banner item whose base color and pattern layers live in the stack's BlockEntityTag
 * compound, with the metadata as a fallback for the base color. Using it on the top of a solid
 * block places a standing banner rotated to the player's yaw. Using it on a side face places a
 * wall banner. Either way the new tile entity then copies its values from the stack. The display
 * name, tooltip, tint and creative listing all read the base color through getBaseColor.
 */
package client.game.item;

import java.util.List;

import client.game.block.BlockStandingBanner;
import client.game.block.BlockWallBanner;
import client.game.creativetab.ItemGroup;
import game.common.item.BlockItem;
import game.core.item.WoolColor;
import game.core.entity.player.Player;
import client.game.init.Blocks;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import app.game.tileentity.TileEntity;
import client.game.tileentity.TileEntityBanner;
import game.core.util.BlockPos;
import game.core.util.Direction;
import client.game.util.Translator;
import game.core.util.MathHelper;
import game.core.world.World;

public class ItemBanner extends BlockItem
{
    /**
     * Subtypes are on, so the metadata can carry the base color that getBaseColor falls back to.
     */
    public ItemBanner()
    {
        super(Blocks.STANDING_BANNER);
        this.maxStackSize = 16;
        this.setCreativeTab(ItemGroup.decorations);
        this.setHasSubtypes(true);
        this.setMaxDamage(0);
    }
    
    @Override
    public boolean onItemUse(final ItemStack mcItemStack, final Player mcEntityPlayer, final World mcWorld, final BlockPos mcBlockPos, final Direction mcEnumFace, final float n, final float n2, final float n3) {
        // A banner can't hang from the underside of a block, and the clicked block must be solid.
        if (mcEnumFace == Direction.DOWN) {
            return false;
        }
        if (!mcWorld.getBlockState(mcBlockPos).getBlock().getMaterial().isSolid()) {
            return false;
        }
        // The banner goes into the cell next to the clicked face, and that cell is the one checked
        // for edit rights and placement.
        final BlockPos mcBlockPos2 = mcBlockPos.offset(mcEnumFace);
        if (!mcEntityPlayer.canPlayerEdit(mcBlockPos2, mcEnumFace, mcItemStack)) {
            return false;
        }
        if (!Blocks.STANDING_BANNER.canPlaceBlockAt(mcWorld, mcBlockPos2)) {
            return false;
        }
        // The client reports success without changing anything, and the server alone places the
        // block and uses up the item.
        if (mcWorld.isRemote) {
            return true;
        }
        // Yaw 0 gives floor(8.5) = 8, while yaw 180 gives floor(16.5) = 16, which the mask wraps
        // to 0.
        if (mcEnumFace == Direction.UP) {
            // turn the player's yaw into one of 16 rotation steps
            mcWorld.setBlockState(mcBlockPos2, Blocks.STANDING_BANNER.getDefaultState().withProperty(BlockStandingBanner.ROTATION, MathHelper.floorDouble((mcEntityPlayer.rotationYaw + 180.0f) * 16.0f / 360.0f + 0.5) & 0xF), 3);
        }
        else {
            // Any side face becomes the wall banner's FACING, so it hangs pointing out of the
            // clicked face.
            mcWorld.setBlockState(mcBlockPos2, Blocks.WALL_BANNER.getDefaultState().withProperty(BlockWallBanner.FACING, mcEnumFace), 3);
        }
        --mcItemStack.stackSize;
        // The tile entity is looked up only after the block is set, and it takes its base color
        // and patterns from the stack.
        final TileEntity mcTileEntity = mcWorld.getTileEntity(mcBlockPos2);
        if (mcTileEntity instanceof TileEntityBanner) {
            ((TileEntityBanner)mcTileEntity).setItemValues(mcItemStack);
        }
        return true;
    }
    
    @Override
    public String getItemStackDisplayName(final ItemStack mcItemStack) {
        // The key has the form item.banner.<base color name>.name.
        String s = "item.banner.";
        final WoolColor mcEnumDyeColor = getBaseColor(mcItemStack);
        s = s + mcEnumDyeColor.getName() + ".name";
        return Translator.translate(s);
    }
    
    @Override
    public void addInformation(final ItemStack mcItemStack, final Player mcEntityPlayer, final List<String> list, final boolean b) {
        final CompoundTag m = mcItemStack.getSubCompound("BlockEntityTag", false);
        if (m != null && m.hasKey("Patterns")) {
            // Type 10 asks for compound entries. The loop stops after six entries, and an entry
            // with an unknown pattern id is skipped but still counts toward those six.
            final ListTag u = m.getTagList("Patterns", 10);
            for (int i = 0; i < u.tagCount() && i < 6; ++i) {
                final CompoundTag ig = u.getCompoundTagAt(i);
                final WoolColor yg = WoolColor.byInvertedId(ig.getInteger("Color"));
                final TileEntityBanner.BannerPattern ualt = TileEntityBanner.BannerPattern.getPatternById(ig.getString("Pattern"));
                if (ualt == null) {
                    continue;
                }
                list.add(Translator.translate("item.banner." + ualt.getPatternName() + "." + yg.getName()));
            }
        }
    }
    
    @Override
    public int getColorFromItemStack(final ItemStack mcItemStack, final int n) {
        // Render pass 0 returns white (0xFFFFFF), so that layer stays untinted, while every other
        // pass is tinted with the base color.
        if (n == 0) {
            return 16777215;
        }
        final WoolColor mcEnumDyeColor = getBaseColor(mcItemStack);
        return mcEnumDyeColor.getColor().colorValue;
    }
    
    @Override
    public void getSubItems(final Item mcItem, final ItemGroup mcCreativeTabs, final List<ItemStack> subItems) {
        // Each WoolColor gets one stack whose damage value and Base tag both hold its inverted id,
        // with no patterns.
        final WoolColor[] values = WoolColor.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final WoolColor mcEnumDyeColor = values[i];
            final CompoundTag mcNBTTagCompound = new CompoundTag();
            TileEntityBanner.writeBannerData(mcNBTTagCompound, mcEnumDyeColor.getInvertedId(), null);
            final CompoundTag mcNBTTagCompound2 = new CompoundTag();
            mcNBTTagCompound2.setTag("BlockEntityTag", mcNBTTagCompound);
            final ItemStack mcItemStack = new ItemStack(mcItem, 1, mcEnumDyeColor.getInvertedId());
            mcItemStack.setTagCompound(mcNBTTagCompound2);
            subItems.add(mcItemStack);
        }
    }
    
    @Override
    public ItemGroup getCreativeTab() {
        return ItemGroup.decorations;
    }
    
    /**
     * A Base key in BlockEntityTag wins over the metadata, and both values go through the same
     * inverted-id lookup.
     */
    private WoolColor getBaseColor(final ItemStack mcItemStack) {
        final CompoundTag m = mcItemStack.getSubCompound("BlockEntityTag", false);
        WoolColor mcEnumDyeColor = null;
        if (m != null && m.hasKey("Base")) {
            mcEnumDyeColor = WoolColor.byInvertedId(m.getInteger("Base"));
        }
        else {
            mcEnumDyeColor = WoolColor.byInvertedId(mcItemStack.getMetadata());
        }
        return mcEnumDyeColor;
    }
}
