/*
 * Makes a young animal (negative age) walk toward the nearest adult of its own class. canUse picks
 * that adult and stores it in parent, and tick re-paths to it. The goal ends when the animal grows
 * up, the parent dies, or the distance leaves the 3 to 16 block band.
 */
package client.game.entity.goal;

import client.game.entity.animal.Animal;
import game.core.entity.ai.Goal;

import java.util.List;

public class FollowParentGoal extends Goal {
    Animal animal;
	Animal parent;
	double speedModifier;
	private int timeToRecalcPath;

	public FollowParentGoal(Animal animal, double speedModifier) {
		this.animal = animal;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean canUse() {
		if (animal.getAge() >= 0) return false;

		// Searches 8 blocks sideways and 4 vertically around the animal's box.
		List<Animal> nearby = animal.level.getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8.0, 4.0, 8.0));
		Animal closest = null;
        double closestDistSqr = Double.MAX_VALUE;
        for (Animal other : nearby) {
            if (other.getAge() < 0) continue;
            double dist = animal.distanceToSqr(other);
            // Uses a strict greater-than, so a later adult at exactly the same distance replaces
            // the earlier one.
            if (dist > closestDistSqr) continue;
            closestDistSqr = dist;
            closest = other;
        }

        if (closest == null) return false;
        // An adult within 3 blocks (9 squared) is already close enough, so the goal does not
        // start.
        if (closestDistSqr < 3 * 3) return false;
        parent = closest;
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		if (animal.getAge() >= 0) return false;
		if (!parent.isAlive()) return false;

		double dist = animal.distanceToSqr(parent);
		if (dist < 3 * 3) return false;
		if (dist > 16 * 16) return false;

		return true;
	}

	@Override
	public void start() {
		timeToRecalcPath = 0;
	}

	@Override
	public void stop() {
		parent = null;
	}

	@Override
	public void tick() {
		// start sets the counter to 0, so the first tick drops it below zero and paths at once.
		// After that it re-paths every 10 ticks.
		if (--timeToRecalcPath <= 0) {
			timeToRecalcPath = 10;
			animal.getNavigation().moveTo(parent, speedModifier);
		}
	}
}
