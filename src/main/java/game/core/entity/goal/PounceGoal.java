/*
 * Lets a horse that is alive, not dead, able to see and not locked take over when its ride target
 * is within 4 blocks (distanceSqr up to 16) and that target's own target is a Passenger; start
 * halts navigation and stop clears the target.
 */
package game.core.entity.goal;

import game.core.entity.animal.Horse;
import game.core.entity.node.Node;
import game.core.inventory.Passenger;

public class PounceGoal extends BaseGoal {
	
	private Horse horse;
	
	public PounceGoal(Horse horse) {
		this.horse = horse;
		setFlags(5);
	}
	@Override
	public boolean canUse() {
		if (!horse.isAlive()) {
			return false;
		}
		if (horse.isDead()) {
			return false;
		}
		
		if (!horse.canSee) {
			return false;
		}
		if (horse.isLocked) {
			return false;
		}
		
		Node target = horse.getRideTarget();
		
		if (target == null) {
			return false;
		} else if (horse.distanceSqr(target) > 16.0D) {
			return false;
		} else if (!(target.target instanceof Passenger)) {
			return false;
		} else {
			return true;
		}
	}
	@Override
	public void start() {
		horse.getNavigation().stop();
	}
	
	@Override
	public void stop() {
		horse.setTarget((Node)null);
	}
	
}
