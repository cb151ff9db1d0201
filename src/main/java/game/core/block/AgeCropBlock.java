/*
 * A crop that grows only on soul sand and ages through four stages, 0 to 3, stored in the AGE
 * property. Each random tick has a one-in-ten chance to advance the age before the parent tick
 * runs. Normal drops are switched off through getItemDropped and quantityDropped, so dropLoot is
 * where plant items are spawned.
 */
package game.core.block;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.world.World;
import game.core.block.state.BlockState;
import game.core.block.state.StateContainer;
import game.core.block.property.IntegerProperty;
import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import java.util.Random;

public class AgeCropBlock extends CropBlock
{
	/**
	 * Range 0 to 3. tick, dropLoot and getStateForAge treat 3 as mature.
	 */
	public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);

    protected AgeCropBlock()
    {
    	super(Material.FOLIAGE, MapColor.GREEN);
        this.setDefaultState(this.stateContainer.getDefaultState().with(AGE, Integer.valueOf(0)));
        this.setTicksRandomly(true);
        // With f at 0.5 the box spans the full block width, 0 to 1, and a quarter block in height.
        float f = 0.5F;
        this.setShape(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f);
        this.setCreativeTab(null);
    }
    
    @Override
	protected boolean canGrowOn(Block ground)
	{
		return ground == Blocks.SOUL_SAND;
	}
    
    @Override
	public boolean canSurvive(World world, BlockPos pos, BlockState state)
    {
    	// Reads the block directly below, so the crop survives only while soul sand stays
    	// underneath.
    	return this.canGrowOn(world.getBlockState(pos.below()).getBlock());
    }

    @Override
    public void tick(World world, BlockPos pos, BlockState state, Random rand)
    {
        int i = ((Integer)state.get(AGE)).intValue();

        // Age 3 is the cap, so a mature crop never writes a new state here.
        if(i < 3 && rand.nextInt(10) == 0)
        {
        	state = state.with(AGE, i + 1);
            world.setBlockState(pos, state, 2);
        }

        // The parent receives the state that may just have been aged.
        super.tick(world, pos, state, rand);
    }

    @Override
	public void dropLoot(World world, BlockPos pos, BlockState state, float chance, int fortune)
    {
        // Runs only when world.isRemote is false.
        if(!world.isRemote)
        {
            int i = 1;

            if(((Integer)state.get(AGE)).intValue() >= 3)
            {
                // A mature crop gives 2 to 4 items; with fortune 2 the extra nextInt(3) adds 0 to
                // 2, so at most 6.
                i = 2 + world.random.nextInt(3);

                if(fortune > 0)
                    i += world.random.nextInt(fortune + 1);
            }

            for(int j = 0; j < i; ++j)
                spawnAsEntity(world, pos, new ItemStack(Items.PLANT));

            return;
        }
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
        return null;
    }

    @Override
    public int quantityDropped(Random random)
    {
        return 0;
    }
    
    @Override
	public Item getItem(World world, BlockPos pos)
    {
        return Items.PLANT;
    }

    @Override
    public BlockState getStateForAge(int age)
    {
        // Passing an age outside 0 to 3 depends on what IntegerProperty does with it.
        return this.getDefaultState().with(AGE, Integer.valueOf(age));
    }

    @Override
	public int getAge(BlockState state)
    {
        return ((Integer)state.get(AGE)).intValue();
    }

    @Override
	protected StateContainer createBlockState()
    {
    	return new StateContainer(this, AGE);
    }
}
