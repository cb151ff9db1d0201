package client.game.block;

import com.google.common.base.Predicate;

import java.util.List;

public class BlockAnvil extends client.game.block.BlockFalling

{

   

    public static final client.game.block.property.PropertyDirection FACING = client.game.block.property.PropertyDirection.create("facing", (Predicate)client.game.util.EnumFacing.Plane.HORIZONTAL);
   
    public static final client.game.block.property.PropertyInteger DAMAGE = client.game.block.property.PropertyInteger.create("damage", 0, 2);

    protected BlockAnvil()

    {

        super(client.game.block.material.Material.anvil);
       
        this.setDefaultState(this.SettingStore.getBaseState().withProperty(FACING, client.game.util.EnumFacing.NORTH).withProperty(DAMAGE, Integer.valueOf(0)));

        // The block is not a full cube, so it lets light through.
        this.setLightOpacity(0);
       
        this.setCreativeTab(client.game.creativetab.CreativeTabs.DECORATIONS);

    }

    @Override
    public boolean isFullCube()

    {

        return false;

    }

    @Override
    public boolean isOpaqueCube()

    {

        return false;

    }

    @Override
    public client.game.block.state.IBlockState getStateForPlacement(client.game.world.World worldIn, client.game.util.BlockPos pos, client.game.util.EnumFacing facing, float hitX, float hitY, float hitZ, int meta, client.game.entity.EntityLivingBase placer)

    {

        // The anvil is turned a quarter step about the vertical axis from the direction the placer
        // faces.
        client.game.util.EnumFacing enumfacing = placer.getHorizontalFacing().rotateY();
       
        // Damage comes from the bits of meta above the two facing bits, matching the
        // getMetaFromState layout.
        return super.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(FACING, enumfacing).withProperty(DAMAGE, Integer.valueOf(meta >> 2));

    }

    @Override
    public boolean onBlockActivated(client.game.world.World worldIn, client.game.util.BlockPos pos, client.game.block.state.IBlockState state, client.game.entity.player.EntityPlayer playerIn, client.game.util.EnumFacing side, float hitX, float hitY, float hitZ)

    {

        // The GUI is opened only on the server side, but true is returned on both sides so the
        // click counts as handled.
        if (!worldIn.isRemote)

        {

            playerIn.displayGui(new BlockAnvil.AnvilInteraction(worldIn, pos));

        }

        return true;

    }

    @Override
    public int getDamageDropped(client.game.block.state.IBlockState state)

    {

        // The dropped item keeps the damage level, so breaking an anvil does not repair it.
        return ((Integer)state.getValue(DAMAGE)).intValue();

    }

    @Override
    public void setBlockBoundsBasedOnState(client.game.world.IBlockAccess worldIn, client.game.util.BlockPos pos)

    {

        client.game.util.EnumFacing enumfacing = (client.game.util.EnumFacing)worldIn.getBlockState(pos).getValue(FACING);

        // The block is trimmed by 0.125 on each side of the axis across its facing, so its
        // footprint is 1 by 0.75.
        if (enumfacing.getAxis() == client.game.util.EnumFacing.Axis.X)

        {

            this.setBlockBounds(0.0F, 0.0F, 0.125F, 1.0F, 1.0F, 0.875F);

        }
        else

        {

            this.setBlockBounds(0.125F, 0.0F, 0.0F, 0.875F, 1.0F, 1.0F);

        }

    }

    @Override
    public void addCollisionBoxes(client.game.item.Item item, client.game.creativetab.CreativeTabs tab, List<client.game.item.ItemStack> list)

    {

        // One stack for each DAMAGE value 0 to 2.
        list.add(new client.game.item.ItemStack(item, 1, 0));
        list.add(new client.game.item.ItemStack(item, 1, 1));
        list.add(new client.game.item.ItemStack(item, 1, 2));

    }

    @Override
    protected void setFallingBlockProperties(client.game.entity.falling.FallingProperties properties)

    {

        properties.setHasGravity(true);

    }

    @Override
    public void onBrokenByFall(client.game.world.World worldIn, client.game.util.BlockPos pos)

    {

        worldIn.playEvent(1022, pos, 0);

    }

    @Override
    public boolean canFallThrough(client.game.world.IBlockAccess worldIn, client.game.util.BlockPos pos, client.game.util.EnumFacing enumfacing)

    {

        return true;

    }

    @Override
    public client.game.block.state.IBlockState getRenderState(client.game.block.state.IBlockState state)

    {

        // The facing is always SOUTH here, and damage comes from the default state.
        return this.getDefaultState().withProperty(FACING, client.game.util.EnumFacing.SOUTH);

    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public client.game.block.state.IBlockState getStateFromMeta(int meta)

    {

        // Reverses getMetaFromState: the low two bits pick the facing, and bits 2-3 give the
        // damage.
        return this.getDefaultState().withProperty(FACING, client.game.util.EnumFacing.getHorizontal(meta & 3)).withProperty(DAMAGE, Integer.valueOf((meta & 15) >> 2));

    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(client.game.block.state.IBlockState state)

    {

        int i = 0;
        // Bits 0-1 hold the horizontal facing index and bits 2-3 the damage; for example, damage 2
        // with facing index 3 gives 2 << 2 | 3 = 11.
        i = i | ((client.game.util.EnumFacing)state.getValue(FACING)).getHorizontalIndex();
        i |= ((Integer)state.getValue(DAMAGE)).intValue() << 2;
        return i;

    }

    @Override
    protected client.game.block.state.BlockState createBlockState()

    {

        return new client.game.block.state.BlockState(this, new client.game.block.property.IProperty[] {FACING, DAMAGE});

    }

    //===========================================================================================================
    //      Sub-classes
    //===========================================================================================================

    public static class AnvilInteraction implements client.game.world.IInteractionObject

    {

        /**
         * The world and position are kept to build the container when the GUI opens.
         */
        private final client.game.world.World world;
        private final client.game.util.BlockPos pos;

        public AnvilInteraction(client.game.world.World worldIn, client.game.util.BlockPos pos)

        {

            this.world = worldIn;
            this.pos = pos;

        }

        /**
         * Get the name of this object.
         */
        public String getName()

        {

            return "anvil";

        }

        /**
         * Returns true if this thing is named
         */
        public boolean hasCustomName()

        {

            return false;

        }

        /**
         * Translated name of the anvil block
         */
        public client.game.util.ITextComponent getDisplayName()

        {

            return new client.game.util.TextComponentTranslation(String.valueOf(client.game.registry.Blocks.ANVIL.getUnlocalizedName()) + ".name", new Object[0]);

        }

        public client.game.inventory.Container createContainer(client.game.entity.player.InventoryPlayer playerInventory, client.game.entity.player.EntityPlayer playerIn)

        {

            return new client.game.inventory.ContainerAnvil(playerInventory, this.world, this.pos, playerIn);

        }

        public String getGuiID()

        {

            return "minecraft:anvil";

        }

    }

}
