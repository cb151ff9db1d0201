/*
 * Stops a mob standing at a village door from opening or passing doors while it is not day. canUse
 * looks for a village within 16 of the mob's block and a door at that block, stores it in the door
 * field, and requires a distance under 1.5 squared (2.25). tick increments that door's counter.
 * stop restores both door permissions and clears the field.
 */
package __i.__s.__z.__mb;

import client.game.pathfinder.GroundPathNavigation;
import game.core.entity.Mob;
import game.core.entity.ai.Goal;
import game.core.util.BlockPos;
import game.core.village.Village;
import game.core.village.VillageDoorInfo;

public class RestrictOpenDoorGoal extends Goal {

	private Mob mob;
	private VillageDoorInfo door;
	
	public RestrictOpenDoorGoal(Mob mob) {
		this.mob = mob;
		// The casts in start and stop depend on this check.
		if (!(mob.getNavigation() instanceof GroundPathNavigation)) {
			throw new IllegalArgumentException("Unsupported mob type for RestrictOpenDoorGoal");
		}
	}
	
    @Override
	public boolean canUse() {
    	if (mob.level.isDay()) {
			return false;
		}
		BlockPos pos = new BlockPos(mob);
		Village village = mob.level.getPoiManager().findVillageNear(pos, 16);
		if (village == null) {
			return false;
		}
		door = village.getDoorAt(pos);
		if (door == null) {
			return false;
		}
		return door.getDistanceTo(pos) < (1.5 * 1.5);
    }

    @Override
	public boolean canContinueToUse() {
    	if (mob.level.isDay()) {
			return false;
		}
		// Ends once the door is detached or the mob's block is no longer inside it.
		return !door.isDetached() && door.isInside(new BlockPos(mob));
	}
    
    @Override
    public void start() {
		((GroundPathNavigation)(mob.getNavigation())).setCanOpenDoors(false);
		((GroundPathNavigation)(mob.getNavigation())).setCanPassDoors(false);
    }
    
    @Override
    public void stop() {
		((GroundPathNavigation)(mob.getNavigation())).setCanOpenDoors(true);
		((GroundPathNavigation)(mob.getNavigation())).setCanPassDoors(true);
		door = null;
    }
    
    @Override
    public void tick() {
		door.incrementCounter();
    }

}
