/*
 * A rail that gives off a redstone signal while a minecart is inside an inset box over its block.
 * Collisions start a check only while the rail is unpowered. The check compares the cart search
 * with the stored powered flag, rewrites the state, and notifies the neighbors of both the rail
 * and the block under it. While a cart remains, the check reschedules itself, and each scheduled
 * tick on a powered rail repeats the check. Comparators read a command-block cart's success count
 * or an inventory cart's fill level, and metadata packs shape and power together.
 */
package game.core.block;

import client.game.block.RailBlock;
import com.google.common.base.Predicate;
import game.core.block.property.BooleanProperty;
import game.core.block.property.EnumProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.entity.CommandBlockMinecart;
import game.core.entity.Entity;
import client.game.entity.vehicle.Minecart;
import game.core.inventory.Container;
import game.core.inventory.Inventory;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.EntityFilters;
import game.core.world.BlockAccess;
import game.core.world.World;

import java.util.List;
import java.util.Random;

public class DetectorRailBlock extends RailBlock {

   /**
    * Accepts every shape except the four corner shapes named here, so corner shapes are not
    * allowed for this rail's shape property.
    */
   public static final EnumProperty<RailBlock.Shape> SHAPE_PROPERTY = EnumProperty.create("shape", RailBlock.Shape.class, new Predicate<RailBlock.Shape>() {

      @Override
      public boolean apply(RailBlock.Shape shape) {

         return shape != RailBlock.Shape.NORTH_EAST && shape != RailBlock.Shape.NORTH_WEST && shape != RailBlock.Shape.SOUTH_EAST && shape != RailBlock.Shape.SOUTH_WEST;
      }
   });
   public static final BooleanProperty POWERED_PROPERTY = BooleanProperty.create("powered");


   public DetectorRailBlock() {
      super(true);
      this.setDefaultState(this.blockState.getBaseState().withProperty(POWERED_PROPERTY, Boolean.valueOf(false)).withProperty(SHAPE_PROPERTY, RailBlock.Shape.NORTH_SOUTH));
      this.setTickRandomly(true);
   }

   @Override
   public int getTickDelay(World worldIn) {
      // The re-check interval: a powered rail looks for carts again every 20 ticks.
      return 20;
   }

   @Override
   public boolean isSignalSource() {
      return true;
   }

   @Override
   public void onEntityCollision(World worldIn, BlockPos pos, BlockState state, Entity entity) {
      // A powered rail ignores collisions, because its scheduled re-checks already track the cart,
      // so this avoids a check on every collision.
      if(!worldIn.isRemote && !state.getValue(POWERED_PROPERTY).booleanValue()) {
         this.updatePowerState(worldIn, pos, state);
      }

   }

   @Override
   public void randomTick(World worldIn, BlockPos pos, BlockState state, Random random) {
   }

   @Override
   public void updateTick(World worldIn, BlockPos pos, BlockState state, Random random) {
      // Only a powered rail re-checks; if no cart is found, it unpowers and stops rescheduling.
      if(!worldIn.isRemote && state.getValue(POWERED_PROPERTY).booleanValue()) {
         this.updatePowerState(worldIn, pos, state);
      }

   }

   @Override
   public int getWeakPower(BlockAccess blockAccess, BlockPos pos, BlockState blockState, Direction side) {
      // Weak power is 15 on every side while powered.
      return blockState.getValue(POWERED_PROPERTY).booleanValue()?15:0;
   }

   @Override
   public int getStrongPower(BlockAccess blockAccess, BlockPos pos, BlockState blockState, Direction side) {
      // Strong power is given only toward side UP.
      return !blockState.getValue(POWERED_PROPERTY).booleanValue()?0:(side == Direction.UP?15:0);
   }

   @Override
   public boolean isPoweredRail() {
      return true;
   }

   @Override
   public void onBlockAdded(World worldIn, BlockPos pos, BlockState state) {
      super.onBlockAdded(worldIn, pos, state);
      // Checks at once on placement, so a cart already standing there powers the rail.
      this.updatePowerState(worldIn, pos, state);
   }

   // Switches the powered flag to match whether a minecart is on the rail and keeps checking while one is.
   private void updatePowerState(World world, BlockPos pos, BlockState state) {
      boolean flag = state.getValue(POWERED_PROPERTY).booleanValue();
      boolean flag1 = false;
      // An empty filter array means filter.length is 0, so all minecarts in the box count.
      List<Minecart> list = this.findMinecarts(world, pos, Minecart.class, new Predicate[0]);
      if(!list.isEmpty()) {
         flag1 = true;
      }

      if(flag1 && !flag) {
         world.setBlockState(pos, state.withProperty(POWERED_PROPERTY, Boolean.valueOf(true)), 3);
         world.notifyNeighbors(pos, this);
         // Neighbors of the block beneath are told as well as those of the rail itself.
         world.notifyNeighbors(pos.down(), this);
         world.markBlockRangeForRenderUpdate(pos, pos);
      }

      if(!flag1 && flag) {
         world.setBlockState(pos, state.withProperty(POWERED_PROPERTY, Boolean.valueOf(false)), 3);
         world.notifyNeighbors(pos, this);
         world.notifyNeighbors(pos.down(), this);
         world.markBlockRangeForRenderUpdate(pos, pos);
      }

      if(flag1) {
         // Without this reschedule the rail would stay powered after the cart left, since
         // collisions are ignored while powered.
         world.scheduleUpdate(pos, this, this.getTickDelay(world));
      }

      // Runs on every check, even with no state change, because a cart's contents can change while
      // it stays on the rail.
      world.updateComparatorOutputLevel(pos, this);
   }

   @Override
   public Property<RailBlock.Shape> getShapeProperty() {
      return SHAPE_PROPERTY;
   }


   @Override
   public int getComparatorInputOverride(World worldIn, BlockPos pos) {
      if(((Boolean) worldIn.getBlockState(pos).getValue(POWERED_PROPERTY)).booleanValue()) {
         List<CommandBlockMinecart> list = this.findMinecarts(worldIn, pos, CommandBlockMinecart.class, new Predicate[0]);
         if(!list.isEmpty()) {
            // A command-block cart takes priority; the first one found supplies its success count.
            return list.get(0).getCommandBlockLogic().getSuccessCount();
         }

         // Only carts passing HAS_INVENTORY are searched, and the first one's fill level becomes
         // the signal.
         List<Minecart> list1 = this.findMinecarts(worldIn, pos, Minecart.class, EntityFilters.HAS_INVENTORY);
         if(!list1.isEmpty()) {
            return Container.calcRedstoneFromInventory((Inventory)list1.get(0));
         }
      }

      return 0;
   }

   protected <T extends Minecart> List<T> findMinecarts(World world, BlockPos pos, Class<T> classType, Predicate<Entity>... filter) {
      BoundingBox axisalignedbb = this.getInsetBox(pos);
      // With exactly one filter, that filter is applied; any other count queries without a filter.
      return filter.length != 1?world.getEntitiesWithin(classType, axisalignedbb):world.getEntitiesWithin(classType, axisalignedbb, filter[0]);
   }

   // The block space shrunk horizontally and at the top by 0.2 on each side.
   private BoundingBox getInsetBox(BlockPos pos) {
      float f = 0.2F;
      // For pos (10, 64, 5) the box spans x 10.2 to 10.8, y 64 to 64.8 and z 5.2 to 5.8.
      return new BoundingBox(pos.getX() + 0.2F, pos.getY(), pos.getZ() + 0.2F, pos.getX() + 1 - 0.2F, pos.getY() + 1 - 0.2F, pos.getZ() + 1 - 0.2F);
   }

   // The low three bits hold the shape, bit 8 the powered flag.
   @Override
   public BlockState fromMeta(int meta) {
      // Example: meta 9 gives shape byMetadata(9 & 7 = 1) and powered true, since 9 & 8 = 8.
      return this.getDefaultState().withProperty(SHAPE_PROPERTY, RailBlock.Shape.byMetadata(meta & 7)).withProperty(POWERED_PROPERTY, Boolean.valueOf((meta & 8) > 0));
   }

   @Override
   public int toMeta(BlockState state) {
      byte b0 = 0;
      // The shape's metadata forms the low bits, and the powered flag then adds 8, so a powered
      // shape with metadata 2 gives 10.
      int i = b0 | ((RailBlock.Shape)state.getValue(SHAPE_PROPERTY)).getMetadata();
      if(((Boolean)state.getValue(POWERED_PROPERTY)).booleanValue()) {
         i |= 8;
      }

      return i;
   }

   @Override
   protected BlockStateContainer createBlockState() {
      // The state container holds exactly these two properties: shape and powered.
      return new BlockStateContainer(this, new Property[]{SHAPE_PROPERTY, POWERED_PROPERTY});
   }
}
