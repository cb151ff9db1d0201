/*
 * Turns a requested target point into yaw and move speed for the mob, one request at a time.
 * setTarget stores the point and speed and sets updating. The next update call uses the request
 * once and clears the flag. Every update first zeroes forward movement, so the mob stops unless
 * setTarget is called again before the next update.
 */
package game.core.entity.ai;

import game.base.entity.SharedAttributes;
import game.core.entity.Mob;
import game.core.util.MathUtil;

public class MoveHelper {
	protected Mob mob;
	protected double targetX;
	protected double targetY;
	protected double targetZ;
	protected double speed;
	protected boolean updating;
	
	public MoveHelper(Mob mob) {
		this.mob = mob;
		this.targetX = mob.posX;
		this.targetY = mob.posY;
		this.targetZ = mob.posZ;
	}
	
	public boolean isUpdating() {
		return updating;
	}
	
	public double getSpeed() {
		return speed;
	}
	
	public void setTarget(double x, double y, double z, double newSpeed) {
		this.targetX = x;
		this.targetY = y;
		this.targetZ = z;
		this.speed = newSpeed;
		this.updating = true;
	}
	
	public void update() {
		mob.setMoveForward(0.0F);
		
		if (updating) {
			updating = false;
			// The height difference is measured from the floored foot level (minY + 0.5), not from
			// posY.
			int floorY = MathUtil.floor(mob.getBoundingBox().minY + 0.5D);
			double dx = targetX - mob.posX;
			double dz = targetZ - mob.posZ;
			double dy = targetY - (double) floorY;
			double distSq = dx * dx + dy * dy + dz * dz;
			// This squared threshold equals a distance of about 0.0005 blocks. Below it, the mob
			// does not turn or set a speed.
			if (distSq < (double) 2.5000003E-7F) {
				return;
			}
			
			// A target straight along +z gives atan2 = 90 degrees, so the yaw is 0.
			float yaw = (float) (MathUtil.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
			mob.rotationYaw = rotateTowards(mob.rotationYaw, yaw, 30.0F);
			
			// The requested speed is a multiplier on the mob's movement speed attribute.
			float velocity = (float) (speed * mob.getAttribute(SharedAttributes.movementSpeed).getValue());
			mob.setMoveSpeed(velocity);
			
			// jump when the target is above and nearly reached horizontally
			if (dy > 0.0D && dx * dx + dz * dz < 1.0D) {
				mob.getJumpControl().setJumping();
			}
		}
	}
	
	/**
	 * Turns by at most maxStep degrees, taking the shorter way around. From 350 toward 20, the
	 * wrapped difference is 30, so the sum is 380 and the result is 20. Only one 360 correction is
	 * applied.
	 */
	protected float rotateTowards(float current, float target, float maxStep) {
		float delta = MathUtil.wrapDegrees(target - current);
		if (delta > maxStep) {
			delta = maxStep;
		}
		
		if (delta < -maxStep) {
			delta = -maxStep;
		}
		
		float result = current + delta;
		if (result < 0.0F) {
			result += 360.0F;
		} else if (result > 360.0F) {
			result -= 360.0F;
		}
		
		return result;
	}
	
	public double getTargetX() {
		return targetX;
	}
	
	public double getTargetY() {
		return targetY;
	}
	
	public double getTargetZ() {
		return targetZ;
	}
}
