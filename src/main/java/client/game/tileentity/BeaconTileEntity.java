/*
 * Runs a beacon block entity that, every 80 ticks of world time, rescans the column above it and
 * the pyramid below it, then gives potion effects to nearby players. buildBeam fills the shared
 * segments, active and levels state, and applyEffects reads that state, so the two always run in
 * that order through updateBeam. getBeamProgress keeps its own animation state apart from the
 * scan. The block also holds a one-slot payment inventory and exposes levels and the two effect
 * ids as container fields, with effect ids passed through validateEffect whenever they are loaded
 * or set.
 */
package client.game.tileentity;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

import __i.__s.__i.Items;
import __i.__s.__t.Achievements;
import app.game.item.DyeColor;
import client.game.block.BlockStainedGlass;
import client.game.block.BlockStainedGlassPane;
import client.game.entity.passive.Sheep;
import client.game.init.Blocks;
import client.game.inventory.BeaconContainer;
import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.entity.player.InventoryPlayer;
import game.core.entity.player.Player;
import game.core.inventory.Container;
import game.core.inventory.Inventory;
import game.core.nbt.CompoundTag;
import game.core.potion.Potion;
import game.core.potion.PotionEffect;
import game.core.tileentity.LockableTile;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Tickable;

public class BeaconTileEntity extends LockableTile implements Tickable, Inventory {
   /**
    * Four rows of potions grouped by tier; validateEffect accepts exactly these six potions,
    * though it compares them one by one rather than reading this table.
    */
   public static final Potion[][] effectTiers = new Potion[][]{
      {Potion.MOVE_SPEED, Potion.DIG_SPEED},
      {Potion.RESISTANCE, Potion.JUMP},
      {Potion.DAMAGE_BOOST},
      {Potion.REGENERATION}
   };
   /**
    * Rebuilt on every scan and emptied when an opaque block blocks the column, so an inactive
    * beacon exposes an empty list.
    */
   private final List<Segment> segments = Lists.newArrayList();
   /**
    * Together with beamProgress, only getBeamProgress reads and writes this.
    */
   private long lastUpdateTime;
   private float beamProgress;
   private boolean active;
   /**
    * Starts at -1 so the first scan that finds four layers counts as an increase and can trigger
    * the achievement check.
    */
   private int levels = -1;
   /**
    * Potion id, with 0 meaning no effect; both effect ids pass through validateEffect when read
    * from NBT or set through setField.
    */
   private int primaryEffect;
   private int secondaryEffect;
   private ItemStack paymentStack;
   private String customName;

   public void tick() {
      // Scans only when world time is a multiple of 80, so time 160 triggers an update and 161
      // does not.
      if(this.world.getWorldTime() % 80L == 0L) {
         this.updateBeam();
      }

   }

   public void updateBeam() {
      // The beam must be rebuilt first because applyEffects reads the active and levels values
      // that buildBeam has just computed.
      this.buildBeam();
      this.applyEffects();
   }

   private void applyEffects() {
      // Effects are applied only on the server, and only when there is a complete pyramid, a clear
      // beam and a chosen primary effect.
      if(this.active && this.levels > 0 && !this.world.isRemote && this.primaryEffect > 0) {
         // Range grows by 10 per layer; for example, two layers give 2 * 10 + 10 = 30 blocks.
         double range = this.levels * 10 + 10;
         int amplifier = 0;
         // With four layers, choosing the same effect twice raises the primary effect to amplifier
         // 1 instead of adding a second effect.
         if(this.levels >= 4 && this.primaryEffect == this.secondaryEffect) {
            amplifier = 1;
         }

         int x = this.pos.getX();
         int y = this.pos.getY();
         int z = this.pos.getZ();
         // The single block around the beacon is grown by range on every axis and then stretched
         // on the vertical axis by world.getOffsetY().
         BoundingBox area = (new BoundingBox(x, y, z, x + 1, y + 1, z + 1)).expand(range, range, range).addCoord(0.0D, this.world.getOffsetY(), 0.0D);
         List<Player> players = this.world.getEntitiesWithinAABB(Player.class, area);
         Iterator primaryIterator = players.iterator();

         while(primaryIterator.hasNext()) {
            Player player = (Player)primaryIterator.next();
            // A duration of 180 ticks is longer than the 80-tick refresh, so a player who stays in
            // range keeps the effect without a gap.
            player.addPotionEffect(new PotionEffect(this.primaryEffect, 180, amplifier, true, true));
         }

         // The secondary effect needs four layers, a nonzero id and a value different from the
         // primary, and it always applies at amplifier 0.
         if(this.levels >= 4 && this.primaryEffect != this.secondaryEffect && this.secondaryEffect > 0) {
            Iterator secondaryIterator = players.iterator();

            while(secondaryIterator.hasNext()) {
               Player player = (Player)secondaryIterator.next();
               player.addPotionEffect(new PotionEffect(this.secondaryEffect, 180, 0, true, true));
            }
         }

      }
   }

   private void buildBeam() {
      int oldLevels = this.levels;
      int x = this.pos.getX();
      int y = this.pos.getY();
      int z = this.pos.getZ();
      this.levels = 0;
      this.segments.clear();
      this.active = true;
      // The first segment is white with a count of 1, which covers the beacon block itself before
      // any glass.
      Segment segment = new Segment(Sheep.getDyeRgb(DyeColor.WHITE));
      this.segments.add(segment);
      // The first piece of glass replaces the white outright; every later piece is averaged with
      // the current segment colour.
      boolean first = true;
      BlockPos.Mutable mutablePos = new BlockPos.Mutable();

      // Scan upward from the beacon, merging glass colours into beam segments.
      int level;
      for(level = y + 1; level < 256; ++level) {
         BlockState state = this.world.getBlockState(mutablePos.set(x, level, z));
         float[] color;
         if(state.getBlock() == Blocks.STAINED_GLASS) {
            color = Sheep.getDyeRgb((DyeColor)state.getValue(BlockStainedGlass.COLOR));
         } else {
            if(state.getBlock() != Blocks.STAINED_GLASS_PANE) {
               // A block with light opacity of 15 or more, other than bedrock, stops the beam: the
               // beacon turns inactive and all segments are dropped. Any other non-glass block
               // just lengthens the current segment.
               if(state.getBlock().getLightOpacity() >= 15 && state.getBlock() != Blocks.BEDROCK) {
                  this.active = false;
                  this.segments.clear();
                  break;
               }

               segment.increment();
               continue;
            }

            color = Sheep.getDyeRgb((DyeColor)state.getValue(BlockStainedGlassPane.COLOR));
         }

         if(!first) {
            // Each channel is averaged; for example, a segment colour of (0.8, 0.2, 0.2) and glass
            // of (0.2, 0.2, 0.8) give (0.5, 0.2, 0.5). Repeating the same glass gives (c + c) / 2
            // = c, so the segment continues.
            color = new float[]{(segment.getColor()[0] + color[0]) / 2.0F, (segment.getColor()[1] + color[1]) / 2.0F, (segment.getColor()[2] + color[2]) / 2.0F};
         }

         if(Arrays.equals(color, segment.getColor())) {
            segment.increment();
         } else {
            segment = new Segment(color);
            this.segments.add(segment);
         }

         first = false;
      }

      // Count the complete pyramid layers below the beacon.
      if(this.active) {
         // Layer n sits at y - n and must be a full (2n+1) by (2n+1) square of the four mineral
         // blocks, so layer 1 is 3x3 and layer 4 is 9x9. levels keeps the last complete layer, and
         // the loop stops at the first incomplete layer or below y 0.
         for(level = 1; level <= 4; ++level) {
            int layerY = y - level;
            if(layerY < 0) {
               break;
            }

            boolean valid = true;

            // The inner break only leaves the z loop; the valid test in this loop's condition then
            // ends the x loop as well.
            for(int checkX = x - level; checkX <= x + level && valid; ++checkX) {
               for(int checkZ = z - level; checkZ <= z + level; ++checkZ) {
                  Block block = this.world.getBlockState(new BlockPos(checkX, layerY, checkZ)).getBlock();
                  if(block != Blocks.EMERALD_BLOCK && block != Blocks.GOLD_BLOCK && block != Blocks.DIAMOND_BLOCK && block != Blocks.IRON_BLOCK) {
                     valid = false;
                     break;
                  }
               }
            }

            if(!valid) {
               break;
            }

            this.levels = level;
         }

         // Without even one complete layer, the beacon stays inactive even when the sky above is
         // clear.
         if(this.levels == 0) {
            this.active = false;
         }
      }

      // The achievement fires only when the count rises to four from a lower value, so a beacon
      // that stays at four does not fire it again on each scan.
      if(!this.world.isRemote && this.levels == 4 && oldLevels < this.levels) {
         // The search box runs from the beacon down four blocks and is widened by 10 on both
         // horizontal axes and by 5 vertically.
         Iterator nearbyPlayers = this.world.getEntitiesWithinAABB(Player.class, (new BoundingBox(x, y, z, x, y - 4, z)).expand(10.0D, 5.0D, 10.0D)).iterator();

         while(nearbyPlayers.hasNext()) {
            Player player = (Player)nearbyPlayers.next();
            player.triggerAchievement(Achievements.FULL_BEACON);
         }
      }

   }

   public List<Segment> getSegments() {
      return this.segments;
   }

   /**
    * Each call adds 0.025, so calls on 40 consecutive ticks move the value from 0 to 1. A gap of
    * more than one tick first subtracts elapsed / 40; for example, a 20-tick gap removes 0.5. The
    * value is clamped to between 0 and 1.
    */
   public float getBeamProgress() {
      if(!this.active) {
         return 0.0F;
      } else {
         int elapsed = (int)(this.world.getWorldTime() - this.lastUpdateTime);
         this.lastUpdateTime = this.world.getWorldTime();
         if(elapsed > 1) {
            this.beamProgress -= elapsed / 40.0F;
            if(this.beamProgress < 0.0F) {
               this.beamProgress = 0.0F;
            }
         }

         this.beamProgress += 0.025F;
         if(this.beamProgress > 1.0F) {
            this.beamProgress = 1.0F;
         }

         return this.beamProgress;
      }
   }

   @Override
   public Packet getDescriptionPacket() {
      CompoundTag tag = new CompoundTag();
      this.writeToNBT(tag);
      // The update packet carries the whole NBT written by writeToNBT, including levels and both
      // effects, with type 3.
      return new S35PacketUpdateTileEntity(this.pos, 3, tag);
   }

   @Override
   public double getMaxRenderDistanceSquared() {
      // 65536 is 256 squared, so the beacon renders from up to 256 blocks away.
      return 65536.0D;
   }

   /**
    * Ids that are out of range, null or not one of the six beacon potions become 0, which means no
    * effect.
    */
   private int validateEffect(int effect) {
      if(effect >= 0 && effect < Potion.potionTypes.length && Potion.potionTypes[effect] != null) {
         Potion tier = Potion.potionTypes[effect];
         return tier != Potion.MOVE_SPEED && tier != Potion.DIG_SPEED && tier != Potion.RESISTANCE && tier != Potion.JUMP && tier != Potion.DAMAGE_BOOST && tier != Potion.REGENERATION?0:effect;
      } else {
         return 0;
      }
   }

   @Override
   public void readFromNBT(CompoundTag tag) {
      super.readFromNBT(tag);
      this.primaryEffect = this.validateEffect(tag.getInteger("Primary"));
      this.secondaryEffect = this.validateEffect(tag.getInteger("Secondary"));
      // Levels is read as stored, with no range check, and stays in place until the next scan.
      this.levels = tag.getInteger("Levels");
   }

   @Override
   public void writeToNBT(CompoundTag tag) {
      super.writeToNBT(tag);
      tag.setInteger("Primary", this.primaryEffect);
      tag.setInteger("Secondary", this.secondaryEffect);
      tag.setInteger("Levels", this.levels);
   }

   @Override
   public int getSizeInventory() {
      return 1;
   }

   @Override
   public ItemStack getStackInSlot(int slot) {
      return slot == 0?this.paymentStack:null;
   }

   @Override
   public ItemStack decrStackSize(int slot, int amount) {
      // Asking for at least the full stack size hands over the stored stack itself; a smaller
      // amount shrinks the stored stack and returns a new stack with the same item and metadata.
      if(slot == 0 && this.paymentStack != null) {
         if(amount >= this.paymentStack.stackSize) {
            ItemStack result = this.paymentStack;
            this.paymentStack = null;
            return result;
         } else {
            this.paymentStack.stackSize -= amount;
            return new ItemStack(this.paymentStack.getItem(), amount, this.paymentStack.getMetadata());
         }
      } else {
         return null;
      }
   }

   public ItemStack removeStackFromSlot(int slot) {
      if(slot == 0 && this.paymentStack != null) {
         ItemStack stack = this.paymentStack;
         this.paymentStack = null;
         return stack;
      } else {
         return null;
      }
   }

   @Override
   public void setInventorySlotContents(int slot, ItemStack stack) {
      if(slot == 0) {
         this.paymentStack = stack;
      }

   }

   @Override
   public String getName() {
      // Falls back to a fixed name when no custom name is set, or when the custom name is empty.
      return this.hasCustomName()?this.customName:"container.beacon";
   }

   @Override
   public boolean hasCustomName() {
      if(this.customName != null && this.customName.length() > 0) {
         return true;
      } else {
         return false;
      }
   }

   public void setCustomName(String name) {
      this.customName = name;
   }

   public int getInventoryStackLimit() {
      return 1;
   }

   public boolean isUsableByPlayer(Player player) {
      // The player may use the beacon only while this object is still the tile entity at its
      // position and the player is within 8 blocks (64 is 8 squared) of the block centre.
      return this.world.getTileEntity(this.pos) != this?false:player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
   }

   public void openInventory(Player player) {
   }

   public void closeInventory(Player player) {
   }

   @Override
   public boolean isItemValidForSlot(int slot, ItemStack stack) {
      // The slot number is not checked; only emerald, diamond, gold ingot and iron ingot are
      // accepted.
      return stack.getItem() == Items.EMERALD?true:(stack.getItem() == Items.DIAMOND?true:(stack.getItem() == Items.GOLD_INGOT?true:stack.getItem() == Items.IRON_INGOT));
   }

   public String getGuiID() {
      return "minecraft:beacon";
   }

   public Container createContainer(InventoryPlayer playerInventory, Player player) {
      return new BeaconContainer(playerInventory, this);
   }

   @Override
   public int getField(int id) {
      // Field ids are 0 for levels, 1 for primary and 2 for secondary, matching getFieldCount; any
      // other id reads as 0.
      switch(id) {
      case 0:
         return this.levels;
      case 1:
         return this.primaryEffect;
      case 2:
         return this.secondaryEffect;
      default:
         return 0;
      }
   }

   public void setField(int id, int value) {
      switch(id) {
      case 0:
         this.levels = value;
         break;
      case 1:
         // Values set through the container go through validateEffect, so ids outside the six
         // beacon potions are stored as 0.
         this.primaryEffect = this.validateEffect(value);
         break;
      case 2:
         this.secondaryEffect = this.validateEffect(value);
      }

   }

   public int getFieldCount() {
      return 3;
   }

   /**
    * Only the payment slot is emptied; the effects and levels are kept.
    */
   public void clear() {
      this.paymentStack = null;
   }

   @Override
   public boolean receiveClientEvent(int id, int type) {
      // Event id 1 rebuilds the beam and reapplies effects at once, without waiting for the
      // 80-tick cycle.
      if(id == 1) {
         this.updateBeam();
         return true;
      } else {
         return super.receiveClientEvent(id, type);
      }
   }

   /**
    * Stores a run of consecutive blocks in the column that share one colour; the count starts at 1
    * and the colour array is kept as passed in.
    */
   public static class Segment {
      private final float[] color;
      private int count;

      public Segment(float[] color) {
         this.color = color;
         this.count = 1;
      }

      protected void increment() {
         ++this.count;
      }

      public float[] getColor() {
         return this.color;
      }

      public int getCount() {
         return this.count;
      }
   }
}
