/*
 * Implements a tripwire block whose state is eight boolean properties: four stored ones (powered,
 * suspended, attached, disarmed) packed into a 4-bit mask, and four direction flags recomputed
 * from neighbours in updateShape. An entity that does not ignore tripwires entering the wire's
 * current bounds sets POWERED. While the wire stays powered, scheduled ticks re-scan for entities
 * until it is empty. Every place, removal or power change walks the wire south and west to notify
 * a hook at the end that faces back along the line. Any change to the signal below a placed wire
 * drops it as string.
 */
package client.game.block;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.Item;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.entity.Entity;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.RenderShape;
import game.core.world.BlockGetter;
import game.core.world.Level;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class TripWire extends Block {
   public static final BooleanProperty POWERED = BooleanProperty.create("powered");
   public static final BooleanProperty SUSPENDED = BooleanProperty.create("suspended");
   public static final BooleanProperty ATTACHED = BooleanProperty.create("attached");
   public static final BooleanProperty DISARMED = BooleanProperty.create("disarmed");
   public static final BooleanProperty NORTH = BooleanProperty.create("north");
   public static final BooleanProperty EAST = BooleanProperty.create("east");
   public static final BooleanProperty SOUTH = BooleanProperty.create("south");
   public static final BooleanProperty WEST = BooleanProperty.create("west");

   public TripWire() {
      super(Material.DECORATION);
      // Every property starts false, so a state rebuilt from mask 0 matches the default state.
      this.registerDefaultState(this.stateDefinition.getBaseState().with(POWERED, Boolean.valueOf(false)).with(SUSPENDED, Boolean.valueOf(false))
            .with(ATTACHED, Boolean.valueOf(false)).with(DISARMED, Boolean.valueOf(false)).with(NORTH, Boolean.valueOf(false))
            .with(EAST, Boolean.valueOf(false)).with(SOUTH, Boolean.valueOf(false)).with(WEST, Boolean.valueOf(false)));
      this.setShape(0.0F, 0.0F, 0.0F, 1.0F, 0.15625F, 1.0F);
      this.setSuspended(true);
   }

   @Override
   public BlockState updateShape(BlockState state, BlockGetter worldIn, BlockPos currentPos) {
      // Direction flags are never written by getMask, so they must be rebuilt here from the live
      // neighbours each time the shape is updated.
      return state
            .with(NORTH, Boolean.valueOf(isConnected(worldIn, currentPos, state, Direction.NORTH)))
            .with(EAST, Boolean.valueOf(isConnected(worldIn, currentPos, state, Direction.EAST)))
            .with(SOUTH, Boolean.valueOf(isConnected(worldIn, currentPos, state, Direction.SOUTH)))
            .with(WEST, Boolean.valueOf(isConnected(worldIn, currentPos, state, Direction.WEST)));
   }

   @Override
   public BoundingBox getCollisionBox(Level world, BlockPos pos, BlockState state) {
      return null;
   }

   @Override
   public boolean hasAnalogOutputSignal() {
      return false;
   }

   @Override
   public boolean isSignalSource() {
      return false;
   }

   @Override
   public RenderShape getRenderShape() {
      return RenderShape.INVISIBLE;
   }

   @Override
   public Item getItemDropped(BlockState state, Random rand, int fortune) {
      return Items.STRING;
   }

   @Override
   public Item getItem(Level world, BlockPos pos) {
      return Items.STRING;
   }

   @Override
   public void neighborChanged(Level world, BlockPos pos, BlockState oldState, Block neighborBlock) {
      // SUSPENDED was fixed at placement as "no neighbour signal below"; if that no longer holds
      // the wire breaks, e.g. placed with no signal below (SUSPENDED true), then a signal appears,
      // flag1 becomes false, and the string drops.
      boolean flag = ((Boolean)oldState.getValue(SUSPENDED)).booleanValue();
      boolean flag1 = !Level.hasNeighborSignal(world, pos.below());
      if (flag != flag1) {
         this.dropAsItem(world, pos, oldState, 0);
         world.removeBlock(pos);
      }

   }

   @Override
   public void updateBounds(BlockGetter worldIn, BlockPos pos) {
      BlockState state = worldIn.getBlockState(pos);
      boolean attached = ((Boolean)state.getValue(ATTACHED)).booleanValue();
      boolean suspended = ((Boolean)state.getValue(SUSPENDED)).booleanValue();
      // Picks one of three heights: not suspended is 0 to 0.09375, suspended but not attached is 0
      // to 0.5, attached is 0.0625 to 0.15625; updateWiresAt reads these bounds for its entity
      // box.
      if (!suspended) {
         this.setShape(0.0F, 0.0F, 0.0F, 1.0F, 0.09375F, 1.0F);
      } else if (!attached) {
         this.setShape(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
      } else {
         this.setShape(0.0F, 0.0625F, 0.0F, 1.0F, 0.15625F, 1.0F);
      }

   }

   @Override
   public void onPlace(Level worldIn, BlockPos pos, BlockState state) {
      // SUSPENDED is computed from the block below before the state is written with flag 3, and
      // hooks are notified only after the write.
      state = state.with(SUSPENDED, Boolean.valueOf(!Level.hasNeighborSignal(worldIn, pos.below())));
      worldIn.setBlock(pos, state, 3);
      updateNeighbors(worldIn, pos, state);
   }

   @Override
   public void onRemove(Level worldIn, BlockPos pos, BlockState state) {
      // Hooks receive a copy of the removed state with POWERED set to true, not the stored value.
      updateNeighbors(worldIn, pos, state.with(POWERED, Boolean.valueOf(true)));
   }

   @Override
   public void playerWillDestroy(Level worldIn, BlockPos pos, BlockState state, Player player) {
      // Only on the server and only with shears in hand is the wire marked DISARMED, written with
      // flag 4 before the block is destroyed.
      if (!worldIn.isClientSide && player.getHeldItem() != null && player.getHeldItem().getItem() == Items.SHEARS) {
         worldIn.setBlock(pos, state.with(DISARMED, Boolean.valueOf(true)), 4);
      }

   }

   private void updateNeighbors(Level worldIn, BlockPos pos, BlockState state) {
      // Only the south and west directions are walked; distances run 1 to 41 and the walk stops at
      // the first block that is not wire.
      for (Direction direction : new Direction[]{Direction.SOUTH, Direction.WEST}) {
         // follow the wire and notify a hook at its end that faces back towards it
         for (int i = 1; i < 42; i++) {
            BlockPos blockpos = pos.relative(direction, i);
            BlockState blockstate = worldIn.getBlockState(blockpos);
            if (blockstate.getBlock() == Blocks.TRIPWIRE_HOOK) {
               // A hook counts only when it faces back toward this wire; any hook ends the walk
               // either way, and the distance i is passed so the hook knows how long the line is.
               if (blockstate.getValue(BlockTripWireHook.FACING) == direction.getOpposite()) {
                  Blocks.TRIPWIRE_HOOK.updateHookState(worldIn, blockpos, blockstate, false, true, i, state);
               }
               break;
            }

            if (blockstate.getBlock() != Blocks.TRIPWIRE) {
               break;
            }
         }
      }

   }

   @Override
   public void entityInside(Level worldIn, BlockPos pos, BlockState state, Entity entity) {
      // Reacts only while unpowered; once powered, the scheduled tick takes over re-checking.
      if (!worldIn.isClientSide && !((Boolean)state.getValue(POWERED)).booleanValue()) {
         this.updateWiresAt(worldIn, pos);
      }

   }

   @Override
   public void randomTick(Level worldIn, BlockPos pos, BlockState state, Random rand) {
   }

   @Override
   public void tick(Level worldIn, BlockPos pos, BlockState state, Random rand) {
      // Reads POWERED from the world rather than the passed state, since the block may have
      // changed since the tick was scheduled.
      if (!worldIn.isClientSide && ((Boolean)worldIn.getBlockState(pos).getValue(POWERED)).booleanValue()) {
         this.updateWiresAt(worldIn, pos);
      }

   }

   private void updateWiresAt(Level worldIn, BlockPos pos) {
      BlockState blockstate = worldIn.getBlockState(pos);
      boolean state = ((Boolean)blockstate.getValue(POWERED)).booleanValue();
      boolean nState = false;
      // The search box is the block's current bounds shifted to pos, so its height depends on the
      // last updateBounds call.
      List<? extends Entity> list = worldIn.getEntities((Entity)null,
            new BoundingBox(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ,
                  pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ));
      if (!list.isEmpty()) {
         Iterator<? extends Entity> iterator = list.iterator();

         while(iterator.hasNext()) {
            Entity entity = iterator.next();
            // One entity that does not ignore tripwires is enough to power the wire, so the scan
            // stops at the first one.
            if (!entity.ignoresTripwires()) {
               nState = true;
               break;
            }
         }
      }

      // The world is written and hooks notified only when power actually changes, avoiding
      // repeated updates while an entity stands still.
      if (nState != state) {
         blockstate = blockstate.with(POWERED, Boolean.valueOf(nState));
         worldIn.setBlock(pos, blockstate, 3);
         updateNeighbors(worldIn, pos, blockstate);
      }

      // keep checking while something is still on the wire
      if (nState) {
         worldIn.scheduleTick(pos, this, this.getTickDelay(worldIn));
      }

   }

   /**
    * Returns true for a hook facing back toward pos, or for a wire with the same SUSPENDED value;
    * any other block gives false, e.g. a suspended wire beside a non-suspended one does not
    * connect.
    */
   public static boolean isConnected(BlockGetter world, BlockPos pos, BlockState state, Direction direction) {
      BlockPos neighbourPos = pos.relative(direction);
      BlockState neighbour = world.getBlockState(neighbourPos);
      Block block = neighbour.getBlock();
      if (block == Blocks.TRIPWIRE_HOOK) {
         Direction dir = direction.getOpposite();
         return neighbour.getValue(BlockTripWireHook.FACING) == dir;
      } else {
         return block == Blocks.TRIPWIRE
               ? ((Boolean)state.getValue(SUSPENDED)).booleanValue() == ((Boolean)neighbour.getValue(SUSPENDED)).booleanValue()
               : false;
      }
   }

   @Override
   public BlockState fromMask(int param) {
      // Bit 1 is POWERED, 2 SUSPENDED, 4 ATTACHED, 8 DISARMED; mask 5 gives a powered, attached
      // wire, and direction flags stay false until updateShape runs.
      return this.defaultState().with(POWERED, Boolean.valueOf((param & 1) > 0))
            .with(SUSPENDED, Boolean.valueOf((param & 2) > 0))
            .with(ATTACHED, Boolean.valueOf((param & 4) > 0)).with(DISARMED, Boolean.valueOf((param & 8) > 0));
   }

   @Override
   public int getMask(BlockState state) {
      // Inverse of fromMask, giving a value from 0 to 15; a powered, suspended wire yields 1 | 2 =
      // 3.
      int i = 0;
      if ((Boolean)state.getValue(POWERED)) {
         i |= 1;
      }

      if ((Boolean)state.getValue(SUSPENDED)) {
         i |= 2;
      }

      if ((Boolean)state.getValue(ATTACHED)) {
         i |= 4;
      }

      if ((Boolean)state.getValue(DISARMED)) {
         i |= 8;
      }

      return i;
   }

   @Override
   protected BlockStateContainer createBlockStateDefinition() {
      // All eight properties are registered, including the four direction flags that are left out
      // of the mask.
      return new BlockStateContainer(this, POWERED, SUSPENDED, ATTACHED, DISARMED, NORTH, EAST, WEST, SOUTH);
   }
}
