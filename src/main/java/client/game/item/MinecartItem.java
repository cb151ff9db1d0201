/*
 * Spawns minecarts of the item's type onto rails, either when a player uses the item on a rail
 * block or when a dispenser fires it. The constructor caps the stack at one, files the item under
 * the transportation tab and registers one shared dispenser behavior for every instance. That
 * behavior reads the cart type from the dispensed stack's item rather than from a field. Both
 * paths copy a custom display name onto the spawned cart and consume one item.
 */
package client.game.item;

import client.game.block.Dispenser;
import client.game.block.RailBlock;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import client.game.dispenser.BlockSource;
import client.game.dispenser.DefaultDispenseBehavior;
import client.game.dispenser.DispenseBehavior;
import game.core.entity.player.Player;
import client.game.entity.vehicle.Minecart;
import client.game.creativetab.ItemGroup;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class MinecartItem
  extends Item
{
  private static final DispenseBehavior defaultHandler = new DefaultDispenseBehavior()
  {
    private final DefaultDispenseBehavior fallbackHandler = new DefaultDispenseBehavior();
    
    @Override
    public ItemStack dispenseStack(BlockSource source, ItemStack stack)
    {
      Direction facing = Dispenser.directionFromData(
        source.getBlockMetadata());
      World world = source.getWorld();
      // Places the cart one and an eighth blocks out along the dispenser's facing. For a dispenser
      // at x 10.5 facing east, x becomes 11.625 and z is unchanged.
      double x = source.getX() + facing.getOffsetX() * 1.125D;
      double y = Math.floor(source.getY()) + facing.getOffsetY();
      double z = source.getZ() + facing.getOffsetZ() * 1.125D;
      BlockPos pos = source.getBlockPos().offset(facing);
      BlockState state = world.getBlockState(pos);
      // A state that counts as a rail but whose block isn't a RailBlock is treated as a flat
      // north-south rail.
      RailBlock.Shape shape = state.getBlock() instanceof RailBlock ? state.getValue(((RailBlock)state.getBlock()).getShapeProperty()) : RailBlock.Shape.NORTH_SOUTH;
      // Height offset: rail directly in front, or an empty space with a rail below it
      double offsetY;
      if ((RailBlock.isRail(state))) {
        if (shape.isAscending()) {
          offsetY = 0.6D;
        } else {
          offsetY = 0.1D;
        }
      } else {
        // Any non-air block in front, or air with no rail beneath it, ends here without spawning a
        // cart.
        if ((state.getBlock().getMaterial() != Material.AIR) || (!RailBlock.isRail(world.getBlockState(pos.down())))) {
          return fallbackHandler.dispense(source, stack);
        }
        BlockState below = world.getBlockState(pos.down());
        RailBlock.Shape belowShape = (below.getBlock() instanceof RailBlock) ? below.getValue(((RailBlock)below.getBlock()).getShapeProperty()) : RailBlock.Shape.NORTH_SOUTH;
        // Lowering by 0.4 instead of 0.9 sets the cart on a sloped rail below; a dispenser facing
        // down always takes -0.9.
        if ((facing != Direction.DOWN) && (belowShape.isAscending())) {
          offsetY = -0.4D;
        } else {
          offsetY = -0.9D;
        }
      }
      Minecart placed = Minecart.create(world, x, y + offsetY, z, ((MinecartItem)stack.getItem()).blockType);
      if (stack.hasDisplayName()) {
        placed.setCustomName(stack.getDisplayName());
      }
      world.spawnEntity(placed);
      
      // Removes one item from the stack that goes back to the dispenser.
      stack.split(1);
      
      return stack;
    }
    
    protected void playClickSound(BlockSource source)
    {
      source.getWorld().playEvent(1000, source.getBlockPos(), 0);
    }
  };
  private final Minecart.Type blockType;
  
  public MinecartItem(Minecart.Type type)
  {
    this.maxStackSize = 1;
    this.blockType = type;
    
    setCreativeTab(ItemGroup.transportation);
    
    Dispenser.DISPENSE_BEHAVIOR_REGISTRY.putObject(this, defaultHandler);
  }
  
  @Override
  public boolean tryPlace(ItemStack stack, Player context, World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ)
  {
    BlockState state = world.getBlockState(pos);
    if (RailBlock.isRail(state))
    {
      // Only the non-remote world spawns the cart, but the item count drops on both sides.
      if (!world.isRemote)
      {
        RailBlock.Shape material = state.getBlock() instanceof RailBlock ? state.getValue(((RailBlock)state.getBlock()).getShapeProperty()) : RailBlock.Shape.NORTH_SOUTH;
        double offsetY = 0.0D;
        if (material.isAscending()) {
          offsetY = 0.5D;
        }
        // Centers the cart on the block and raises it 1/16 block, plus half a block on ascending
        // rails.
        Minecart placed = Minecart.create(world, pos.getX() + 0.5D, pos.getY() + 0.0625D + offsetY, pos.getZ() + 0.5D, this.blockType);
        if (stack.hasDisplayName()) {
          placed.setCustomName(stack.getDisplayName());
        }
        world.spawnEntity(placed);
      }
      stack.stackSize -= 1;
      
      return true;
    }
    // Non-rail blocks leave the stack untouched.
    return false;
  }
}
