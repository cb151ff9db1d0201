/*
 * Places a slab-like item that can merge with a matching segment into the rail block's combined
 * state. When the clicked segment is poweredState with the same variant and the click hits its
 * open face, it is swapped for railBlock's default state carrying that variant. Otherwise the
 * neighbouring position is tried the same way. Normal block placement in the parent runs last.
 * canDispenseAt mirrors these checks without changing the world.
 */
package __i.__s.__m;

import client.game.block.BlockSlab;
import client.game.item.ItemStack;
import game.common.item.BlockItem;
import game.core.block.Block;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class ArrowLaunchBehavior extends BlockItem
{
	private final BlockSlab poweredState;
	private final BlockSlab railBlock;

	/**
	 * The Block passed as world is handed to the parent as the block to place.
	 */
	public ArrowLaunchBehavior(Block world, BlockSlab poweredState, BlockSlab railBlock)
	{
		super(world);
		this.poweredState = poweredState;
		this.railBlock = railBlock;
		setMaxDamage(0);
		setSilent(true);
	}
	@Override
	public int adjustMeta(int meta)
	{
		// The item damage passes through unchanged as metadata, so each damage value maps to one
		// variant.
		return meta;
	}
	@Override
	public String getUnlocalizedName(ItemStack stack)
	{
		return poweredState.getUnlocalizedName(stack.getDamage());
	}
	@Override
	public boolean canDispense(ItemStack stack, Player access, World world, BlockPos pos, Direction facing, float a, float b, float c)
	{
		if (stack.stackSize == 0) return false;
		// Permission is checked on the neighbouring position, even though the merge below may
		// change pos itself.
		if (!access.canEdit(pos.offset(facing), facing, stack)) return false;
		
		Object state = this.poweredState.getVariant(stack);
			
		BlockState segment = world.getSegment(pos);
		if (segment.getType() == poweredState)
		{
			Property property = poweredState.getRailProperty();
			Comparable value = segment.getValue(property);
			
			BlockSlab.Half shape = (BlockSlab.Half) segment.getValue(BlockSlab.halfProperty);
			// True only when the click is on the exposed face: the top of a bottom half or the
			// underside of a top half.
			boolean isArrow = (facing == Direction.UP && shape == BlockSlab.Half.BOTTOM) || (facing == Direction.DOWN && shape == BlockSlab.Half.TOP);
			
			// The variants are compared with ==, by identity rather than by equals.
			if (isArrow && value == state)
			{
				BlockState next = railBlock.getDefaultSegment().withValue(property, value);
				
				// The merge happens only if nothing overlaps the merged block's collision box.
				if (world.isAreaClear(railBlock.getCollisionBox(world, pos, next)))
				{
					if (world.setSegment(pos, next, 3)) 
					{
						// Volume and pitch come from the rail block's engine. Example: volume 1.0
						// gives (1.0 + 1.0) / 2 = 1.0, and pitch 1.0 gives 0.8.
						world.playSoundAt(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, railBlock.engine.getSoundName(), (railBlock.engine.getVolume() + 1.0F) / 2.0F, railBlock.engine.getPitch() * 0.8F);
						// One item is used up only after setSegment reports success.
						stack.stackSize--;
					}
				}
				
				// Returns true even when the area was blocked or the set failed, which stops the
				// neighbour and parent placement paths from running.
				return true;						
			}
		}
		
		return tryConsumeRail(stack, world, pos.offset(facing), state) ? true : super.canDispense(stack, access, world, pos, facing, a, b, c);
	}

	@Override
	public boolean canDispenseAt(World world, BlockPos pos, Direction blockFace, Player access, ItemStack stack)
	{
		BlockPos current = pos;
		
		Property property = poweredState.getRailProperty();
		Object state = this.poweredState.getVariant(stack);
		
		BlockState segment = world.getSegment(pos);
		if (segment.getType() == poweredState)
		{
			boolean flag = (segment.getValue(BlockSlab.halfProperty) == BlockSlab.Half.TOP);
			
			// Same open-face rule as in canDispense: UP needs a bottom half and DOWN needs a top
			// half.
			if (((blockFace == Direction.UP && !flag) || (blockFace == Direction.DOWN && flag)) && state == segment.getValue(property))
				return true;
		}
		
		pos = pos.offset(blockFace);
		segment = world.getSegment(pos);
		// At the neighbour, a matching variant is enough, whichever half it is.
		if (segment.getType() == poweredState && state == segment.getValue(property)) return true;
		
		// current keeps the original pos, because pos was moved to the neighbour above.
		return super.canDispenseAt(world, current, blockFace, access, stack);
	}		

	// Replaces a matching segment at pos with the rail block's state and uses up one item
	private boolean tryConsumeRail(ItemStack stack, World world, BlockPos pos, Object state)
	{
		BlockState segment = world.getSegment(pos);
		if (segment.getType() == poweredState)
		{
			Comparable value = segment.getValue(poweredState.getRailProperty());
			if (value == state)
			{
				BlockState next = railBlock.getDefaultSegment().withValue(poweredState.getRailProperty(), value);
				
				if (world.isAreaClear(railBlock.getCollisionBox(world, pos, next)))
					if (world.setSegment(pos, next, 3))
					{
						world.playSoundAt(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, railBlock.engine.getSoundName(), (railBlock.engine.getVolume() + 1.0F) / 2.0F, railBlock.engine.getPitch() * 0.8F);
						stack.stackSize--;
					}
				// A matching variant returns true even if the merge was blocked, so the caller
				// does not fall back to the parent.
				return true;
			}
		}
		return false;
	}
}
