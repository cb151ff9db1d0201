/*
 * Defines an anvil block whose state holds a horizontal facing and a damage level from 0 to 2, and
 * which opens an anvil container through a nested interaction object. Placement, metadata
 * conversion and drops all read or write the same two properties. The metadata layout puts the
 * facing index in bits 0–1 and the damage in bits 2–3, and getStateFromMeta and getMetaFromState
 * must keep that layout in step so stored states round-trip. Falling comes from the parent class,
 * with gravity switched on in setFallingBlockProperties.
 */
package client.game.block;

import com.google.common.base.Predicate;

import java.util.List;

public class BlockAnvil extends client.game.block.BlockFalling

{

   

    /**
     * Only horizontal directions are allowed, so the facing always fits in the two low metadata
     * bits.
     */
    public static final game.core.block.property.DirectionProperty FACING = game.core.block.property.DirectionProperty.create("facing", (Predicate)game.core.util.Direction.Plane.HORIZONTAL);
   
    /**
     * Three damage levels, matching the three stacks listed in addCollisionBoxes.
     */
    public static final game.core.block.property.IntegerProperty DAMAGE = game.core.block.property.IntegerProperty.create("damage", 0, 2);

    protected BlockAnvil()

    {

        super(game.core.block.material.Material.ANVIL);
       
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, game.core.util.Direction.NORTH).withProperty(DAMAGE, Integer.valueOf(0)));

        this.setLightOpacity(0);
       
        this.setCreativeTab(client.game.creativetab.ItemGroup.decorations);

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
    public game.core.block.state.BlockState getStateForPlacement(game.core.world.World worldIn, game.core.util.BlockPos pos, game.core.util.Direction facing, float hitX, float hitY, float hitZ, int meta, game.core.entity.LivingEntity placer)

    {

        // The anvil is turned with rotateY from the placer's horizontal facing, so it lies across
        // the player's line of sight rather than along it.
        game.core.util.Direction enumfacing = placer.getHorizontalFacing().rotateY();
       
        // Damage comes from the metadata bits above the facing bits, for example meta 8 gives 8 >>
        // 2 = 2.
        return super.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(FACING, enumfacing).withProperty(DAMAGE, Integer.valueOf(meta >> 2));

    }

    @Override
    public boolean onBlockActivated(game.core.world.World worldIn, game.core.util.BlockPos pos, game.core.block.state.BlockState state, game.core.entity.player.Player playerIn, game.core.util.Direction side, float hitX, float hitY, float hitZ)

    {

        // The container is opened only on the server, yet true is returned on both sides so the
        // click counts as handled everywhere.
        if (!worldIn.isRemote)

        {

            playerIn.displayGui(new BlockAnvil.AnvilInteraction(worldIn, pos));

        }

        return true;

    }

    @Override
    public int getDamageDropped(game.core.block.state.BlockState state)

    {

        // The dropped item's damage value equals the block's damage level, so wear is kept in item
        // form.
        return ((Integer)state.getValue(DAMAGE)).intValue();

    }

    @Override
    public void setBlockBoundsBasedOnState(game.core.world.BlockAccess worldIn, game.core.util.BlockPos pos)

    {

        game.core.util.Direction enumfacing = (game.core.util.Direction)worldIn.getBlockState(pos).getValue(FACING);

        // Facing along X keeps full length on X and insets Z by 0.125 on each side, and the other
        // case does the same with the axes swapped.
        if (enumfacing.getAxis() == game.core.util.Direction.Axis.X)

        {

            this.setBlockBounds(0.0F, 0.0F, 0.125F, 1.0F, 1.0F, 0.875F);

        }
        else

        {

            this.setBlockBounds(0.125F, 0.0F, 0.0F, 0.875F, 1.0F, 1.0F);

        }

    }

    @Override
    public void addCollisionBoxes(client.game.item.Item item, client.game.creativetab.ItemGroup tab, List<client.game.item.ItemStack> list)

    {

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
    public void onBrokenByFall(game.core.world.World worldIn, game.core.util.BlockPos pos)

    {

        worldIn.playEvent(1022, pos, 0);

    }

    @Override
    public boolean canFallThrough(game.core.world.BlockAccess worldIn, game.core.util.BlockPos pos, game.core.util.Direction enumfacing)

    {

        return true;

    }

    @Override
    public game.core.block.state.BlockState getRenderState(game.core.block.state.BlockState state)

    {

        // Rendering ignores the real facing and damage and always uses the default state turned
        // south.
        return this.getDefaultState().withProperty(FACING, game.core.util.Direction.SOUTH);

    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public game.core.block.state.BlockState getStateFromMeta(int meta)

    {

        // Masking with 15 keeps only four bits; for meta 9, 9 & 3 = 1 selects horizontal index 1
        // and (9 & 15) >> 2 = 2 gives damage 2.
        return this.getDefaultState().withProperty(FACING, game.core.util.Direction.getHorizontal(meta & 3)).withProperty(DAMAGE, Integer.valueOf((meta & 15) >> 2));

    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(game.core.block.state.BlockState state)

    {

        int i = 0;
        i = i | ((game.core.util.Direction)state.getValue(FACING)).getHorizontalIndex();
        // Inverse of getStateFromMeta: facing index 1 with damage 2 gives 1 | (2 << 2) = 9.
        i |= ((Integer)state.getValue(DAMAGE)).intValue() << 2;
        return i;

    }

    @Override
    protected game.core.block.state.BlockStateContainer createBlockState()

    {

        // Every property passed to withProperty on this block must be registered here.
        return new game.core.block.state.BlockStateContainer(this, new game.core.block.property.Property[] {FACING, DAMAGE});

    }

    //===========================================================================================================
    //      Sub-classes
    //===========================================================================================================

    public static class AnvilInteraction implements app.game.world.InteractionObject

    {

        /**
         * The world and position are captured when the block is clicked and are passed unchanged
         * to the container.
         */
        private final game.core.world.World world;
        private final game.core.util.BlockPos pos;

        public AnvilInteraction(game.core.world.World worldIn, game.core.util.BlockPos pos)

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
        public app.core.text.TextComponent getDisplayName()

        {

            // The translation key is the block's unlocalized name with ".name" appended, and it
            // takes no format arguments.
            return new game.common.util.TranslatedMessage(String.valueOf(client.game.init.Blocks.ANVIL.getUnlocalizedName()) + ".name", new Object[0]);

        }

        public game.core.inventory.Container createContainer(game.core.entity.player.InventoryPlayer playerInventory, game.core.entity.player.Player playerIn)

        {

            return new client.game.inventory.ContainerAnvil(playerInventory, this.world, this.pos, playerIn);

        }

        public String getGuiID()

        {

            return "minecraft:anvil";

        }

    }

}
