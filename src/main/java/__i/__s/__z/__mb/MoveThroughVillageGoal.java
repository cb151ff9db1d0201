/*
 * Walks a villager to the nearest door of its nearest village that it has not reached lately.
 * canUse finds the door and builds a path, start hands that path to the navigation, and
 * canContinueToUse ends the walk near the door. stop then records the door so that later canUse
 * calls pick a different one. The record of doors is kept across runs, and each canUse call trims
 * it first.
 */
package __i.__s.__z.__mb;

import com.google.common.collect.Lists;

import client.game.entity.passive.Villager;
import client.game.pathfinder.GroundPathNavigation;
import game.core.entity.ai.Goal;
import game.core.entity.ai.RandomPos;
import game.core.pathfinding.Path;
import game.core.util.BlockPos;
import game.core.util.Mth;
import game.core.util.Vec3;
import game.core.village.Village;
import game.core.village.VillageDoorInfo;

import java.util.Iterator;
import java.util.List;

public class MoveThroughVillageGoal extends Goal {
   private Villager mob;
   private double speed;
   private Path path;
   private VillageDoorInfo door;
   private boolean requireNight;
   /**
    * Doors reached on earlier runs, oldest first; they are matched by position, not by identity.
    */
   private List<VillageDoorInfo> recentDoors = Lists.newArrayList();

   public MoveThroughVillageGoal(Villager mob, double speed, boolean requireNight) {
      this.mob = mob;
      this.speed = speed;
      this.requireNight = requireNight;
      this.setControlFlags(1);
      // canUse casts the navigation to GroundPathNavigation, so any other navigation type is
      // rejected here rather than failing later.
      if (!(mob.getNavigation() instanceof GroundPathNavigation)) {
         throw new IllegalArgumentException("Unsupported mob for MoveThroughVillageGoal");
      }
   }

   @Override
   public boolean canUse() {
      this.trimRecent();
      // With requireNight set, the goal only starts while the level reports that it is not day.
      if (this.requireNight && this.mob.level.isDay()) {
         return false;
      } else {
         Village village = this.mob.level.getVillages().findNearest(new BlockPos(this.mob), 0);
         if (village == null) {
            return false;
         } else {
            this.door = this.findDoor(village);
            if (this.door == null) {
               return false;
            } else {
               GroundPathNavigation navigation = (GroundPathNavigation)this.mob.getNavigation();
               boolean passDoors = navigation.canPassDoors();
               // Path to the door with the flag cleared, then restore it
               navigation.setCanPassDoors(false);
               this.path = navigation.getPathToPos(this.door.getPos());
               navigation.setCanPassDoors(passDoors);
               if (this.path != null) {
                  return true;
               } else {
                  // When no path reaches the door itself, a point from RandomPos.find around the
                  // door's coordinates is tried instead, again with door passing cleared; if
                  // either step fails the goal does not start.
                  Vec3 target = RandomPos.find(this.mob, 10, 7, new Vec3(this.door.getPos()
					  .getX(), this.door.getPos().getY(), this.door.getPos().getZ()));
                  if (target == null) {
                     return false;
                  } else {
                     navigation.setCanPassDoors(false);
                     this.path = this.mob.getNavigation().getPathToXYZ(target.x, target.y, target.z);
                     navigation.setCanPassDoors(passDoors);
                     if (this.path != null) {
                        return true;
                     } else {
                        return false;
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public boolean canContinueToUse() {
      if (this.mob.getNavigation().isDone()) {
         return false;
      } else {
         // The walk counts as arrived within width + 4 blocks: a width of 0.6 gives 4.6, so the
         // walk stops once distanceSq drops to 21.16 or below, or when the navigation finishes.
         float reach = this.mob.width + 4.0F;
         if (this.mob.distanceSqToPos(this.door.getPos()) > (double)(reach * reach)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public void start() {
      this.mob.getNavigation().followPath(this.path, this.speed);
   }

   @Override
   public void stop() {
      // A door counts as visited if the path finished or the mob ended within 4 blocks (16
      // squared); a run cut short farther away leaves the door open for the next pick.
      if (this.mob.getNavigation().isDone() || this.mob.distanceSqToPos(this.door.getPos()) < 16.0D) {
         this.recentDoors.add(this.door);
      }

   }

   private VillageDoorInfo findDoor(Village village) {
      VillageDoorInfo nearest = null;
      int nearestDistance = Integer.MAX_VALUE;
      Iterator<VillageDoorInfo> iterator = village.getDoors().iterator();

      while(iterator.hasNext()) {
         VillageDoorInfo candidate = (VillageDoorInfo)iterator.next();
         int distance = candidate.getDistanceSquared(Mth.floor(this.mob.x), Mth.floor(this.mob.y), Mth.floor(this.mob.z));
         // The strict less-than keeps the first door met among equal distances; if every door was
         // visited recently, or the village has none, the method returns null.
         if (distance < nearestDistance && !this.visitedRecently(candidate)) {
            nearest = candidate;
            nearestDistance = distance;
         }
      }

      return nearest;
   }

   private boolean visitedRecently(VillageDoorInfo door) {
      Iterator<VillageDoorInfo> iterator = this.recentDoors.iterator();

      VillageDoorInfo visited;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         visited = (VillageDoorInfo)iterator.next();
      } while(!door.getPos().equals(visited.getPos()));

      return true;
   }

   // Forgets the oldest remembered door once more than 15 are kept
   private void trimRecent() {
      if (this.recentDoors.size() > 15) {
         this.recentDoors.remove(0);
      }

   }
}
