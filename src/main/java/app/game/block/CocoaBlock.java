/*
 * A plant block that sits on a horizontal face, grows through ages 0 to 2 while the block it faces
 * is a jungle log, and breaks into brown dye otherwise. Random ticks and neighbor updates both
 * test the support with canGrow and call placeNew when it fails; growth comes from a one-in-five
 * roll per random tick or from grow. FACING and AGE together set the bounding box, the number of
 * drops and the metadata, which holds age shifted left two bits over the horizontal facing index.
 */
package app.game.block;

import java.util.Random;

import app.game.item.DyeColor;
import client.game.block.PlanksBlock;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.IntegerProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.entity.LivingEntity;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.RenderLayer;
import game.core.world.BlockAccess;
import game.core.world.World;
import __i.__s.__i.Items;

public class CocoaBlock extends DirectionalBlock implements Growable
{
    /**
     * Age 2 is the mature stage: it stops random growth in updateTick, makes isYoung false and
     * triples the drops.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 2);

    public CocoaBlock()
    {
        super(Material.PLANTS);
        // The default faces north at age 0; getStateForPlacement replaces the facing when the
        // block is placed.
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(AGE, Integer.valueOf(0)));
        this.setTickRandomly(true);
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random rand)
    {
        // The support check runs before the growth roll, so an unsupported pod is removed even on
        // ticks where it would have grown.
        if (!this.canGrow(world, pos, state))
        {
            this.placeNew(world, pos, state);
        }
        else if (world.rand.nextInt(5) == 0)
        {
            int age = ((Integer)state.getValue(AGE)).intValue();

            // Capping at 2 keeps the value inside the range AGE was created with.
            if (age < 2)
            {
                world.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(age + 1)), 2);
            }
        }
    }

    public boolean canGrow(World world, BlockPos pos, BlockState state)
    {
        // FACING points at the supporting block, because placement stores the opposite of the
        // clicked face.
        pos = pos.offset((Direction)state.getValue(FACING));
        BlockState attachedState = world.getBlockState(pos);
        return attachedState.getBlock() == Blocks.LOG && attachedState.getValue(PlanksBlock.VARIANT) == PlanksBlock.WoodType.JUNGLE;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    @Override
    public BoundingBox getActualState(World world, BlockPos pos, BlockState state)
    {
        // Bounds are refreshed from the state at pos first, so the inherited box matches this
        // position's facing and age.
        setBlockBoundsBasedOnState((BlockAccess)world, pos);
        return super.getActualState(world, pos, state);
    }

    @Override
    public BoundingBox getExtendedState(World world, BlockPos pos)
    {
        setBlockBoundsBasedOnState((BlockAccess)world, pos);
        return super.getExtendedState(world, pos);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, BlockPos pos)
    {
        BlockState state = world.getBlockState(pos);
        Direction facing = (Direction)state.getValue(FACING);
        int age = ((Integer)state.getValue(AGE)).intValue();
        // Size grows by two pixels per age; for age 1, width is 6, height 7 and halfWidth 3, so a
        // north-facing pod spans x 5/16 to 11/16, y 5/16 to 12/16 and z 1/16 to 7/16.
        int width = 4 + age * 2;
        int height = 5 + age * 2;
        float halfWidth = (float)width / 2.0F;

        switch (facing)
        {
            case NORTH:
                this.setBlockBounds((float)(8.0F - halfWidth) / 16.0F, (float)(12.0F - height) / 16.0F, 0.0625F, (float)(8.0F + halfWidth) / 16.0F, 0.75F, (float)(1.0F + width) / 16.0F);
                break;

            case SOUTH:
                this.setBlockBounds((float)(8.0F - halfWidth) / 16.0F, (float)(12.0F - height) / 16.0F, (float)(15.0F - width) / 16.0F, (float)(8.0F + halfWidth) / 16.0F, 0.75F, 0.9375F);
                break;

            case WEST:
                this.setBlockBounds(0.0625F, (float)(12.0F - height) / 16.0F, (float)(8.0F - halfWidth) / 16.0F, (float)(1.0F + width) / 16.0F, 0.75F, (float)(8.0F + halfWidth) / 16.0F);
                break;

            case EAST:
                this.setBlockBounds((float)(15.0F - width) / 16.0F, (float)(12.0F - height) / 16.0F, (float)(8.0F - halfWidth) / 16.0F, 0.9375F, 0.75F, (float)(8.0F + halfWidth) / 16.0F);
                break;

            // Non-horizontal facings leave the bounds unchanged; placement never produces them.
            default:
                break;
        }
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer)
    {
        // Clicking a top or bottom face falls back to north, so the stored facing is always
        // horizontal as the bounds switch and getHorizontalIndex expect.
        if (!facing.getAxis().isHorizontal())
        {
            facing = Direction.NORTH;
        }

        return this.getDefaultState().withProperty(FACING, facing.getOpposite()).withProperty(AGE, Integer.valueOf(0));
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, Block block)
    {
        if (!this.canGrow(world, pos, state))
        {
            this.placeNew(world, pos, state);
        }
    }

    private void placeNew(World world, BlockPos pos, BlockState state)
    {
        // The old state is kept in the parameter, so the drop below still counts the age the pod
        // had before it became air.
        world.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
        this.dropBlockAsItem(world, pos, state, 0);
    }

    @Override
    public void dropBlock(World world, BlockPos pos, BlockState state, float chance, int fortune)
    {
        int age = ((Integer)state.getValue(AGE)).intValue();
        int count = 1;

        // A mature pod drops three brown dye items and a younger one drops one; chance and fortune
        // are not used.
        if (age >= 2)
        {
            count = 3;
        }

        for (int i = 0; i < count; ++i)
        {
            spawnAsEntity(world, pos, new ItemStack(Items.DYE, 1, DyeColor.BROWN.getDyeDamage()));
        }
    }

    @Override
    public Item getRenderType(World world, BlockPos pos)
    {
        return Items.DYE;
    }

    @Override
    public int getLightOpacity(World world, BlockPos pos)
    {
        return DyeColor.BROWN.getDyeDamage();
    }

    /**
     * Whether this plant can still grow
     */
    @Override
    public boolean isYoung(World world, BlockPos pos, BlockState state, boolean isClient)
    {
        return ((Integer)state.getValue(AGE)).intValue() < 2;
    }

    @Override
    public boolean canGrowWithBonemeal(World world, Random rand, BlockPos pos, BlockState state)
    {
        return true;
    }

    @Override
    public void grow(World world, Random rand, BlockPos pos, BlockState state)
    {
        // Each call moves the pod on by exactly one stage.
        world.setBlockState(pos, state.withProperty(AGE, Integer.valueOf(((Integer)state.getValue(AGE)).intValue() + 1)), 2);
    }

    @Override
    public RenderLayer getBlockLayer()
    {
        return RenderLayer.CUTOUT;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Age is read from bits 2 and 3 of the metadata; for example meta 9 gives (9 & 15) >> 2 =
        // 2.
        return this.getDefaultState().withProperty(FACING, Direction.byHorizontalIndex(meta)).withProperty(AGE, Integer.valueOf((meta & 15) >> 2));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        int meta = 0;
        // A facing index of 1 with age 2 packs to 1 | (2 << 2) = 9, which getStateFromMeta reads
        // back as age 2.
        meta = meta | ((Direction)state.getValue(FACING)).getHorizontalIndex();
        meta |= ((Integer)state.getValue(AGE)).intValue() << 2;
        return meta;
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // FACING and AGE are the only properties this block's states hold and the only ones its
        // methods read or set.
        return new BlockStateContainer(this, new Property[] {FACING, AGE});
    }
}
