/*
 * Makes a mob follow the nearest player within 10 blocks who holds temptItem in the main hand.
 * start turns off water avoidance and saves the previous setting. stop restores it, halts
 * navigation and sets a cooldown of 100 canUse calls. The constructor rejects mobs without
 * GroundPathNavigation, which the casts in start and stop need.
 */
package client.game.entity.goal;

import game.core.entity.Creature;
import game.core.entity.ai.Goal;
import game.core.entity.player.Player;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.pathfinder.GroundPathNavigation;

public class TemptGoal extends Goal {
	private Creature mob;
	private double speedModifier;
	private double lastPlayerX;
	private double lastPlayerY;
	private double lastPlayerZ;
	private double lastPlayerXOld;
	private double lastPlayerZOld;
	private Player player;
	private int cooldown;
	private boolean isRunning;
	private Item temptItem;
	private boolean mustSee;
	private boolean oldAvoidWater;
	
	public TemptGoal(Creature mob, double speedModifier, Item temptItem, boolean mustSee) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.temptItem = temptItem;
		this.mustSee = mustSee;

		setFlags(3);
		if (!(mob.getNavigation() instanceof GroundPathNavigation)) {
			throw new IllegalArgumentException("Unsupported mob type for TemptGoal");
		}
	}

	@Override
	public boolean canUse() {
		// The cooldown drops by one per canUse call, so it counts calls rather than ticks.
		if (cooldown > 0) {
			cooldown--;
			return false;
		}

		// The player is stored even when the item check fails. start and tick use it.
		player = mob.level.getNearestPlayer(mob, 10);
		if (player == null) return false;

		ItemStack itemStack = player.getMainHandItem();
		if (itemStack == null) return false;
		if (itemStack.getItem() == temptItem) return true;

		return false;
	}

	@Override
	public boolean canContinueToUse() {
		// With mustSee, within 6 blocks the goal ends if the player has moved more than 0.1 from
		// the stored position, or if xOld or zOld jumped by more than 5. Farther away, the stored
		// position just follows the player.
		if (mustSee) {
			if (mob.distanceToSqr(player) < 6 * 6) {
				if (player.distanceToSqr(lastPlayerX, lastPlayerY, lastPlayerZ) > 0.1 * 0.1) return false;
				if (Math.abs(player.xOld - lastPlayerXOld) > 5.0) return false;
				if (Math.abs(player.zOld - lastPlayerZOld) > 5.0) return false;
			} else {
				lastPlayerX = player.x;
				lastPlayerY = player.y;
				lastPlayerZ = player.z;
			}

			lastPlayerXOld = player.xOld;
			lastPlayerZOld = player.zOld;
		}
		// Re-runs canUse, so the nearest player can change mid-goal, and the goal stops once they
		// lower the item.
		return canUse();
	}

	@Override
	public void start() {
		lastPlayerX = player.x;
		lastPlayerY = player.y;
		lastPlayerZ = player.z;
		isRunning = true;
		oldAvoidWater = ((GroundPathNavigation) mob.getNavigation()).getAvoidWater();
		((GroundPathNavigation) mob.getNavigation()).setAvoidWater(false);
	}

	@Override
	public void stop() {
		player = null;
		mob.getNavigation().stop();
		cooldown = 100;
		isRunning = false;
		((GroundPathNavigation) mob.getNavigation()).setAvoidWater(oldAvoidWater);
	}

	@Override
	public void tick() {
		mob.getLookControl().setLookAt(player, 30, mob.getMaxHeadYRot());
		// Stops within 2.5 blocks (6.25 squared) so the mob halts beside the player instead of
		// pushing into them.
		if (mob.distanceToSqr(player) < 2.5 * 2.5) {
			mob.getNavigation().stop();
		} else {
			mob.getNavigation().moveTo(player, speedModifier);
		}
	}

	/**
	 * True only between start and stop.
	 */
	public boolean isRunning() {
		return isRunning;
	}
}
