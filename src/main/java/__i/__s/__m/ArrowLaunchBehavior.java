package __i.__s.__m;

import __i.__s.__e.RailNavigator;
import __i.__s.__n.PoweredRailState;
import __i.__s.__n.World;
import __i.__s.__n.__m.RailSegment;
import __i.__s.__n.__pm.RailProperty;
import __i.__s.__r.Facing;
import __i.__s.__r.Position;
import __i.__s.__z.__mm.EntityPlayer;

/**
 * Turns a poweredState segment whose rail property matches the stack's variant into railBlock's
 * default segment with that value, using up one item.
 */
public class ArrowLaunchBehavior extends DispenseBehavior
{
	private final PoweredRailState poweredState;
	private final PoweredRailState railBlock;

	public ArrowLaunchBehavior(World world, PoweredRailState poweredState, PoweredRailState railBlock)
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
		return meta;
	}
	@Override
	public String getUnlocalizedName(ItemStack stack)
	{
		return poweredState.getUnlocalizedName(stack.getDamage());
	}
	@Override
	public boolean canDispense(ItemStack stack, EntityPlayer access, RailNavigator world, Position pos, Facing facing, float a, float b, float c)
	{
		// An empty stack never places anything.
		if (stack.stackSize == 0) return false;
		if (!access.canEdit(pos.offset(facing), facing, stack)) return false;
		
		Object state = this.poweredState.getVariant(stack);
			
		RailSegment segment = world.getSegment(pos);
		if (segment.getType() == poweredState)
		{
			RailProperty property = poweredState.getRailProperty();
			Comparable value = segment.getValue(property);
			
			PoweredRailState.Shape shape = (PoweredRailState.Shape) segment.getValue(PoweredRailState.SHAPE_PROPERTY);
			// NORTH_SOUTH needs a STRAIGHT segment and EAST_WEST a CURVED one; any other facing
			// never matches.
			boolean isArrow = (facing == Facing.NORTH_SOUTH && shape == PoweredRailState.Shape.STRAIGHT) || (facing == Facing.EAST_WEST && shape == PoweredRailState.Shape.CURVED);
			
			// This is an identity comparison, so the variant must be the same object the segment
			// holds.
			if (isArrow && value == state)
			{
				RailSegment next = railBlock.getDefaultSegment().withValue(property, value);
				
				// If the collision box is blocked, nothing is placed and no item is used.
				if (world.isAreaClear(railBlock.getCollisionBox(world, pos, next)))
				{
					if (world.setSegment(pos, next, 3)) 
					{
						// The sound plays at the block centre with volume averaged toward 1 (0.6
						// becomes 0.8) and pitch at 80%.
						world.playSoundAt(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, railBlock.engine.getSoundName(), (railBlock.engine.getVolume() + 1.0F) / 2.0F, railBlock.engine.getPitch() * 0.8F);
						stack.stackSize--;
					}
				}
				
				// This returns true even when placement failed, so neither the neighbour nor super
				// is tried.
				return true;						
			}
		}
		
		// Otherwise it tries the segment one step along facing, then falls back to the default
		// behaviour.
		return tryConsumeRail(stack, world, pos.offset(facing), state) ? true : super.canDispense(stack, access, world, pos, facing, a, b, c);
	}

	@Override
	public boolean canDispenseAt(RailNavigator world, Position pos, Facing blockFace, EntityPlayer access, ItemStack stack)
	{
		Position current = pos;
		
		RailProperty property = poweredState.getRailProperty();
		Object state = this.poweredState.getVariant(stack);
		
		RailSegment segment = world.getSegment(pos);
		if (segment.getType() == poweredState)
		{
			boolean flag = (segment.getValue(PoweredRailState.SHAPE_PROPERTY) == PoweredRailState.Shape.CURVED);
			
			if (((blockFace == Facing.NORTH_SOUTH && !flag) || (blockFace == Facing.EAST_WEST && flag)) && state == segment.getValue(property))
				return true;
		}
		
		pos = pos.offset(blockFace);
		segment = world.getSegment(pos);
		if (segment.getType() == poweredState && state == segment.getValue(property)) return true;
		
		// This passes the original position, not the offset one.
		return super.canDispenseAt(world, current, blockFace, access, stack);
	}		

	// Replaces a matching segment at pos with the rail block's state and uses up one item
	private boolean tryConsumeRail(ItemStack stack, RailNavigator world, Position pos, Object state)
	{
		RailSegment segment = world.getSegment(pos);
		if (segment.getType() == poweredState)
		{
			Comparable value = segment.getValue(poweredState.getRailProperty());
			if (value == state)
			{
				RailSegment next = railBlock.getDefaultSegment().withValue(poweredState.getRailProperty(), value);
				
				if (world.isAreaClear(railBlock.getCollisionBox(world, pos, next)))
					if (world.setSegment(pos, next, 3))
					{
						world.playSoundAt(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, railBlock.engine.getSoundName(), (railBlock.engine.getVolume() + 1.0F) / 2.0F, railBlock.engine.getPitch() * 0.8F);
						stack.stackSize--;
					}
				// A match returns true even if nothing was placed.
				return true;
			}
		}
		return false;
	}
}
