/*
 * A tamed mob's goal that walks it toward its owner once the owner is at least startDistance away.
 * It keeps going until the path is done, the mob is within stopDistance, or the mob sits. canUse
 * stores the owner that tick and the other methods then use. start saves and turns off water
 * avoidance on the ground navigator, and stop restores it, so the two must pair. Every tenth tick,
 * tick asks for a new path. If none is found, the mob is unleashed and it is at least 12 blocks
 * away, it teleports to a standable spot around the owner.
 */
package client.game.entity.ai;

import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.entity.LivingEntity;
import game.core.entity.ai.Goal;
import client.game.entity.passive.TameableMob;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.MathHelper;
import client.game.pathfinder.GroundPathNavigation;
import client.game.init.Blocks;
import game.core.world.World;

public class FollowOwnerGoal extends Goal {
   private TameableMob mob;
   private LivingEntity owner;
   World level;
   private double speed;
   private GroundPathNavigation navigation;
   private int timer;
   float stopDistance;
   float startDistance;
   private boolean previousAvoidWater;

   public FollowOwnerGoal(TameableMob mob, double speed, float startDistance, float stopDistance) {
      this.mob = mob;
      this.level = mob.world;
      this.speed = speed;
      this.navigation = mob.getNavigator();
      this.startDistance = startDistance;
      this.stopDistance = stopDistance;
      this.setControlFlags(3);
      // The casts in start and stop depend on this check; any other navigator type is rejected
      // here.
      if (!(mob.getNavigator() instanceof GroundPathNavigation)) {
         throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
      }
   }

   @Override
   public boolean canUse() {
      LivingEntity candidate = this.mob.getOwner();
      if (candidate == null) {
         return false;
      } else if (candidate instanceof Player && ((Player)candidate).isSpectator()) {
         return false;
      } else if (this.mob.isSitting()) {
         return false;
      } else if (this.mob.distanceToSqr(candidate) < this.startDistance * this.startDistance) {
         return false;
      } else {
         this.owner = candidate;
         return true;
      }
   }

   @Override
   public boolean canContinueToUse() {
      if (!this.navigation.isDone() && this.mob.distanceToSqr(this.owner) > this.stopDistance * this.stopDistance && !this.mob.isSitting()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void start() {
      // Starting at 0 makes the first tick decrement it to -1, so the first path request happens
      // at once.
      this.timer = 0;
      this.previousAvoidWater = ((GroundPathNavigation)this.mob.getNavigator()).getAvoidsWater();
      ((GroundPathNavigation)this.mob.getNavigator()).setAvoidsWater(false);
   }

   @Override
   public void stop() {
      this.owner = null;
      this.navigation.stop();
      ((GroundPathNavigation)this.mob.getNavigator()).setAvoidsWater(this.previousAvoidWater);
   }

   /**
    * Air or any block that is not a full cube counts as room for the mob's body.
    */
   private boolean isWalkable(BlockPos pos) {
      BlockState state = this.level.getBlockState(pos);
      Block block = state.getBlock();
      return block == Blocks.AIR ? true : !block.isFullCube();
   }

   @Override
   public void tick() {
      this.mob.getLookControl().setLookAt(this.owner, 10.0F, this.mob.getVerticalFaceSpeed());
      if (!this.mob.isSitting() && --this.timer <= 0) {
         this.timer = 10;
         // 144 is 12 squared, so teleporting is tried only when moveTo fails and the owner is 12
         // or more blocks away.
         if (!this.navigation.moveTo(this.owner, this.speed) && !this.mob.isLeashed() && this.mob.distanceToSqr(this.owner) >= 144.0) {
            // The offsets span a 5 by 5 grid from two blocks before to two after the owner's
            // block; for example, posX 10.7 gives x 8 and columns 8 to 12.
            int x = MathHelper.floor(this.owner.posX) - 2;
            int z = MathHelper.floor(this.owner.posZ) - 2;
            int y = MathHelper.floor(this.owner.getBoundingBox().minY);

            // teleport to a free spot on the ring around the owner
            for(int dx = 0; dx <= 4; ++dx) {
               for(int dz = 0; dz <= 4; ++dz) {
                  // The inner 3 by 3 cells (offsets 1 to 3) are skipped, so only the 16 border
                  // cells are tried. Each one needs a solid top below and walkable blocks for feet
                  // and head.
                  if ((dx < 1 || dz < 1 || dx > 3 || dz > 3) && World.hasSolidTop(this.level, new BlockPos(x + dx, y - 1, z + dz)) && this.isWalkable(new BlockPos(x + dx, y, z + dz)) && this.isWalkable(new BlockPos(x + dx, y + 1, z + dz))) {
                     // The +0.5 centers the mob in the cell and keeps its rotation. The first
                     // fitting cell ends the search, and if none fits, the mob stays until the
                     // next attempt.
                     this.mob.setLocationAndAngles(x + dx + 0.5F, y, z + dz + 0.5F, this.mob.rotationYaw, this.mob.rotationPitch);
                     this.navigation.stop();
                     return;
                  }
               }
            }

         }
      }
   }
}
