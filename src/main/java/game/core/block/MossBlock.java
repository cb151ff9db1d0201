/*
 * A moss block that spreads through its parent class and reacts to its tile, its dimension and
 * block light. Each random tick recolours the tile and sets its chance, then does one of three
 * things. It drops an item if it can spread over a valid tile, is removed in an ultrawarm
 * dimension, or grows and may turn to dirt. Its tick removes or replaces the moss under strong
 * block light.
 */
package game.core.block;

import client.game.creativetab.ItemGroup;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.game.world.LightType;
import game.core.util.Utils;
import game.core.world.World;
import game.core.block.state.BlockState;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.sound.SoundType;
import game.core.color.BlockColors;
import game.core.random.RandomSource;
import game.core.data.tile.Tile;
import java.util.Random;

public class MossBlock extends SpreadingBlock
{
	public MossBlock()
	{
		super(Material.PLANT, false);
		this.speedFactor = .98f;
		this.setTicksRandomly(true);
		this.setCreativeTab(ItemGroup.decorations);
	}

	@Override
	public SoundType getSoundType()
	{
		return SoundType.GRASS;
	}
	
	@Override
	public void randomTick(World world, Tile tile, BlockPos pos, BlockState state, RandomSource rand)
	{
		// The colour is looked up by this block's numeric id.
		tile.setColor(BlockColors.COLORS[Block.getId(this)]);
		tile.setChance(.025f);
		
		if(this.canSpread() && Utils.isValid(tile))
		{
			ItemStack stack = getStack(state);
			
			if(stack != null)
				spawnAsEntity(world, pos, stack);
		}
		else if(world.dimension.isUltrawarm())
			world.removeBlock(pos);
		else
		{
			// The tile's level becomes the growth level passed to grow.
			int level = Utils.getLevel(tile);
			
			this.grow(world, pos, state, level);
			
			Material material = world.getBlockState(pos.below()).getBlock().getMaterial();
			
			// Moss over a solid or liquid block becomes dirt right after growing.
			if(material.isSolid() || material.isLiquid())
				world.setBlockState(pos, Blocks.DIRT.getDefaultState());
		}
	}
	
	@Override
	public int quantityDropped(Random random)
	{
		return 0;
	}
	
	@Override
	public void tick(World world, BlockPos pos, BlockState state, Random rand)
	{
		// Strong block light makes the moss give way
		if(world.getLight(LightType.BLOCK, pos) > 11 - this.getLightOpacity())
		{
			// With light opacity 0 the limit is 11, so block light of 12 or more reaches here.
			if(world.dimension.isUltrawarm())
				world.removeBlock(pos);
			else
			{
				// The state is read again instead of using the state argument, and grow gets level
				// 0 before the block is replaced.
				this.grow(world, pos, world.getBlockState(pos), 0);
				world.setBlockState(pos, Blocks.LIT_REPLACEMENT.getDefaultState());
			}
		}
	}
	
	@Override
	public int getExpDrop()
	{
		return 0;
	}
}
