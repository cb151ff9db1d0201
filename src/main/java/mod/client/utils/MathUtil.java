package mod.client.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

import game.core.client.GameClient;
import game.core.potion.Potion;

public final class MathUtil {
	
	/**
	 * Returns a value in [min, max) when max > min, and min when they are equal. Note that max
	 * comes first, so randomInt(5, 2) yields 2, 3 or 4.
	 */
	public static int randomInt(int max, int min) {
		return (int) (Math.random() * (max - min)) + min;
	}

	public static double roundTo(double value, int places) {
		if (places < 0)
			return value;

		// BigDecimal keeps the double's exact binary value, so 2.675 rounds to 2.67 at two places.
		// Negative places return the value unchanged.
		BigDecimal decimals = new BigDecimal(value);
		decimals = decimals.setScale(places, RoundingMode.HALF_UP);
		return decimals.doubleValue();
	}

	public static double roundToStep(double value, double step) {
		// With step 0.5 there are 2 steps per unit, so 1.3 becomes round(2.6) / 2 = 1.5.
		double stepsPerUnit = 1/step;
		return Math.round(value * stepsPerUnit)/stepsPerUnit;
	}

	public static boolean isWhole(Double percents) {
		// NaN fails this test, but infinity equals its own floor, so it needs the separate check
		// below. A null argument throws on unboxing.
		if (percents != Math.floor(percents))
			return false;

		if (Double.isInfinite(percents))
			return false;

		return true;
	}

	public static int getJumpBoostLevel() {
		// Amplifiers start at zero, so amplifier 0 is reported as level 1. Level 0 means the
		// effect is not active.
		if (GameClient.player.isPotionActive(Potion.jumpBoost))
			return GameClient.player.getActivePotionEffect(Potion.jumpBoost).getAmplifier() + 1;
		return 0;
	}

	public static int getSpeedLevel() {
		if (GameClient.player.isPotionActive(Potion.moveSpeed))
			return GameClient.player.getActivePotionEffect(Potion.moveSpeed).getAmplifier() + 1;
		return 0;
	}

	public static boolean hasGroundBelow(double depth) {
		// True when the player's box, moved down by depth, overlaps any collision box.
		if (!GameClient.world.getCollisionBoxes(GameClient.player, GameClient.player.getBoundingBox().offset(0, -depth, 0)).isEmpty())
			return true;
		return false;
	}

	// Sets horizontal motion from the current movement input, relative to the player's yaw.
	public static void setMotionFromYaw(double speed) {
		double forward = GameClient.player.movementInput.moveForward, strafe = GameClient.player.movementInput.moveStrafe;
		float yaw = GameClient.player.rotationYaw;
		
		if (forward == 0 && strafe == 0) {
			GameClient.player.motionX = 0;
			GameClient.player.motionZ = 0;
		} else {
			// Diagonal input becomes a 45 degree turn of yaw, and strafe is cleared. Forward
			// becomes ±1 so that speed alone sets the magnitude.
			if (forward != 0) {
				if (strafe > 0) {
					yaw += (forward > 0 ? -45 : 45);
				} else if (strafe < 0) {
					yaw += (forward > 0 ? 45 : -45);
				}
				strafe = 0;
				if (forward > 0) {
					forward = 1;
				} else if (forward < 0) {
					forward = -1;
				}
			}
			GameClient.player.motionX = forward * speed * Math.cos(Math.toRadians(yaw + 90.0F)) + strafe * speed * Math.sin(Math.toRadians(yaw + 90.0F));
			GameClient.player.motionZ = forward * speed * Math.sin(Math.toRadians(yaw + 90.0F)) - strafe * speed * Math.cos(Math.toRadians(yaw + 90.0F));
		}
	}
	
	public static double randomBetween(double min, double max) {
		Random r = new Random();
	    double randomValue = (max - min) * r.nextDouble();
	    if (randomValue > max)
	    	randomValue = max;
	    randomValue += min;
	    // If max < min, the sum can pass max and is clamped to it.
	    if (randomValue > max)
	    	randomValue = max;
	    return randomValue;
	}
	
	public static double getSprintSpeed() {
		double baseSpeed = 0.2873D;
		GameClient.getInstance();
		if (GameClient.player.isPotionActive(Potion.moveSpeed)) {
			GameClient.getInstance();
			int s = GameClient.player.getActivePotionEffect(Potion.moveSpeed).getAmplifier();
			// Each level adds 20%: amplifier 1 gives 0.2873 × 1.4 = 0.40222.
			baseSpeed *= 1.0 + 0.2 * ((double)s + 1);
		}
		return baseSpeed; 
	}
}
