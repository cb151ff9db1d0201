/*
 * Runs a five-slot minecart that acts as a hopper while it is enabled and on a rail. On the
 * server, each tick, it pulls items through HopperTile, and when that fails it takes item entities
 * next to the cart. Redstone power turns it off. transferCooldown depends on lastPos: entering a
 * new block clears it, and staying in the same block counts it down. A successful HopperTile pull
 * then sets a 4-tick wait, so a cart standing still pulls only on every fourth tick.
 */
package game.core.entity.misc;

import game.core.world.Level;
import game.core.nbt.CompoundTag;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import game.core.entity.item.EntityItem;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.util.EntitySelector;
import game.core.movement.MinecartMover;
import game.core.movement.Mover;
import game.core.tileentity.HopperLike;
import game.core.tileentity.HopperTile;
import game.core.entity.minecart.MinecartVisitor;
import game.core.entity.minecart.RailAccessor;
import java.util.List;

public class HopperMinecart extends AbstractMinecart implements HopperLike {
   private boolean enabled = true;
   /**
    * Starts at -1. It is saved under TransferCooldown, while enabled and lastPos are not saved.
    */
   private int transferCooldown = -1;
   private BlockPos lastPos;

   public HopperMinecart(Level level) {
      super(level);
      // Sets lastPos to BlockPos.ZERO so it is never null. On the first tick the cart gets a
      // cooldown of 0 unless it sits in the zero block.
      this.lastPos = BlockPos.ZERO;
   }

   public HopperMinecart(Level level, double x, double y, double z) {
      super(level, x, y, z);
      this.lastPos = BlockPos.ZERO;
   }

   public client.game.entity.vehicle.Minecart.Type getMinecartType() {
      return client.game.entity.vehicle.Minecart.Type.HOPPER;
   }

   public BlockState getDisplayBlockState() {
      return Blocks.HOPPER.defaultBlockState();
   }

   public int getDisplayOffset() {
      return 1;
   }

   public int getContainerSize() {
      return 5;
   }

   public boolean acceptVisitor(MinecartVisitor visitor) {
      // Only server instances are passed to the visitor, but true is returned on both sides.
      if (!this.level.isClientSide) {
         visitor.visit(this);
      }

      return true;
   }

   public void onRedstoneChange(int x, int y, int z, boolean powered) {
      // A powered rail signal disables the cart, and an unpowered one enables it.
      boolean enable = !powered;
      if (enable != this.isEnabled()) {
         this.setEnabled(enable);
      }

   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean value) {
      this.enabled = value;
   }

   public Level getLevel() {
      return this.level;
   }

   public double getX() {
      return this.x;
   }

   public double getYCenter() {
      // Adds half a block to the cart's y, so a cart at y = 64.0 reports 64.5 as its hopper
      // centre.
      return this.y + (double)0.5F;
   }

   public double getZ() {
      return this.z;
   }

   public void tick() {
      super.tick();
      if (!this.level.isClientSide && this.isOnRail() && this.isEnabled()) {
         BlockPos cur = new BlockPos(this);
         // Take a cooldown of 4 after a pull. The next three ticks in the same block count it down
         // to 3, 2 and 1, and the fourth tick reaches 0, so a pull can happen again.
         if (cur.equals(this.lastPos)) {
            --this.transferCooldown;
         } else {
            this.setTransferCooldown(0);
         }
         this.lastPos = cur;

         if (!this.isOnCooldown()) {
            // Clamps a negative value, such as the starting -1, back to 0 before trying to pull.
            this.setTransferCooldown(0);
            if (this.pullItems()) {
               this.setTransferCooldown(4);
               this.setChanged();
            }
         }
      }

   }

   public boolean pullItems() {
      if (HopperTile.pullItems(this)) {
         return true;
      } else {
         // Looks in the cart's bounding box widened by 0.25 on x and z only, and keeps only
         // entities that are still alive.
         List<EntityItem> items = this.level.getEntitiesOfClass(EntityItem.class, this.getBoundingBox().inflate((double)0.25F, (double)0.0F, (double)0.25F), EntitySelector.ENTITY_STILL_ALIVE);
         if (items.size() > 0) {
            // Only the first item entity in the list is taken. This branch returns false whatever
            // pullEntity does, so tick sets no cooldown for this path.
            HopperTile.pullEntity(this, (EntityItem)items.get(0));
         }

         return false;
      }
   }

   public void die(DamageSource source) {
      super.die(source);
      // The hopper item drops only when the doEntityDrops game rule is on.
      if (this.level.getGameRules().getBoolean("doEntityDrops")) {
         this.spawnAtLocation(ItemStack.create(Blocks.HOPPER), 1, 0.0F);
      }

   }

   protected void addAdditionalSaveData(CompoundTag tag) {
      super.addAdditionalSaveData(tag);
      tag.putInt("TransferCooldown", this.transferCooldown);
   }

   protected void readAdditionalSaveData(CompoundTag tag) {
      super.readAdditionalSaveData(tag);
      this.transferCooldown = tag.getInt("TransferCooldown");
   }

   public void setTransferCooldown(int value) {
      this.transferCooldown = value;
   }

   public boolean isOnCooldown() {
      // Zero and negative values both count as ready.
      if (this.transferCooldown > 0) {
         return true;
      } else {
         return false;
      }
   }

   public String getName() {
      return "minecraft:hopper";
   }

   public Mover createMover(RailAccessor rails, MinecartVisitor visitor) {
      return new MinecartMover(rails, this, visitor);
   }
}
