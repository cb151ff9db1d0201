package __f.__s.__t;

import java.util.Random;
import __i.__s.__o.Minecraft;
import __i.__s.__r.MathHelper;
import __i.__s.__z.Entity;
import __i.__s.__z.EntityPlayer;
import __i.__s.__z.__mi.Animal;
import __i.__s.__z.__mi.Monster;
import __i.__s.__z.__mk.Boat;
import __i.__s.__z.__ms.Cart;
import __i.__s.__z.__ms.Minecart;
import __i.__s.__z.__ms.Raft;
import __i.__s.__z.__mm.LivingEntity;
import __i.__s.__z.__mp.Arrow;
import __i.__s.__z.__mp.Projectile;

public class AimUtil {

	public static Minecraft mc = Minecraft.getInstance();
	public static boolean aimActive;
	public static float smoothYaw;
	public static float smoothPitch;

	public static synchronized float getDistance(EntityPlayer check) {
		float distance = mc.player.distanceTo(check);
		return distance;
	}

	public static void aimAt(EntityPlayer entity) {

		float[] rotation = getRotations(entity);
		if (rotation == null)
			return;

		mc.getInstance().player.rotationYaw = rotation[0];
		mc.getInstance().player.rotationPitch = rotation[1] - (float) 8;
	}

	public static float[] getRotations(Entity entity) {
		double entX = entity.posX;
		double entZ = entity.posZ;
		double entY = entity.boundingBox.maxY - 4.5d;
		return getRotationsToPoint(entX, entZ, entY);
	}

	public static float[] getAimRotations(Entity entity) {
		if (entity == null)
			return null;
		double deltaX = entity.posX - mc.player.posX;
		double deltaY;
		if (entity instanceof EntityPlayer) {
			EntityPlayer living = (EntityPlayer) entity;
			deltaY = living.posY + living.getEyeHeight() * 0.9 - (mc.player.posY + mc.player.getEyeHeight());
		} else {
			deltaY = (entity.boundingBox.minY + entity.boundingBox.maxY) / 2 - (mc.player.posY + mc.player.getEyeHeight());
		}
		double deltaZ = entity.posZ - mc.player.posZ;
		double distanceXZ = MathHelper.sqrt(deltaX * deltaX + deltaZ * deltaZ);
		float yaw = (float) (Math.atan2(deltaZ, deltaX) * 180.0D / Math.PI) - 90.0f;
		float pitch = (float) (-(Math.atan2(deltaY, distanceXZ) * 180.0D / Math.PI));
		return new float[] { mc.player.rotationYaw + MathHelper.wrapDegrees(yaw - mc.player.rotationYaw),
				mc.player.rotationPitch + MathHelper.wrapDegrees(pitch - mc.player.rotationPitch) };
	}

	public static synchronized void smoothAimAt(EntityPlayer entity) {
		float yaw;
		float pitch;

		float[] rotation = getAimRotations(entity);

		if (rotation != null) {
			yaw = rotation[0];
		} else {
			return;
		}

		pitch = rotation[1];

		float speed = 55.0f;

		smoothYaw = approach(mc.player.lastYaw, yaw, speed);

		smoothPitch = pitch;

		aimActive = true;

	}

	private final static float approach(float current, float target, float step) {
		float diff = target - current;

		if (diff > step)
			diff = step;
		else if (diff < -step)
			diff = -step;

		return current + diff;
	}

	public static float[] getRotationsToPoint(double x, double z, double y) {
		double xDiff = x - mc.player.posX;
		double zDiff = z - mc.player.posZ;
		double yDiff = y - (mc.player.posY + mc.player.getEyeHeight());

		double dist = (double) MathHelper.sqrt(xDiff * xDiff + zDiff * zDiff);

		// both angles get a small random jitter
		float yaw = (float) ((float) (Math.atan2(zDiff, xDiff) * 180.0D / Math.PI) - 90.0F + Math.random() + Math.random() + Math.random() + Math.random() + Math.random() + Math.random());
		float pitch = (float) (-(Math.atan2(yDiff, dist) * 180.0D / Math.PI + Math.random() + Math.random()));
		return new float[] { yaw, pitch };
	}

	public static float[] getSmoothRotations(Entity ent, float yawSpeed, float pitchSpeed, boolean random) {
		double xDiff = ent.posX - mc.player.posX;
		double zDiff = ent.posZ - mc.player.posZ;
		double yDiff;
		if (ent instanceof EntityPlayer) {
			EntityPlayer elb = (EntityPlayer) ent;
			yDiff = elb.posY + elb.getEyeHeight() - (mc.player.posY + mc.player.getEyeHeight());
		} else {
			yDiff = (ent.getBoundingBox().minY + ent.getBoundingBox().maxY) / 2.0 - (mc.player.posY + mc.player.getEyeHeight());
		}

		final Random rand = new Random();
		double dist = (double) MathHelper.sqrt(xDiff * xDiff + zDiff * zDiff);

		float yaw = (float) (Math.atan2(zDiff, xDiff) * 180.0D / Math.PI) - 90.0F;
		float pitch = (float) -(Math.atan2(yDiff - (ent instanceof LivingEntity ? 0.25 : 0.0), dist) * 180.0D / Math.PI);

		float newPitch = (float) approachAngle(mc.player.rotationPitch, pitch, pitchSpeed);

		float newYaw = approachAngle(mc.player.rotationYaw, yaw, yawSpeed);

		return new float[] { newYaw, newPitch };
	}

	public static float approachAngle(float angle, float angle2, float approach) {
		float wrappedAngleDelta = MathHelper.wrapDegrees(angle2 - angle);
		if (wrappedAngleDelta > approach) wrappedAngleDelta = approach;
		if (wrappedAngleDelta < -approach) wrappedAngleDelta = -approach;
		return angle + wrappedAngleDelta;
	}

	public static Entity findClosestTarget(double maxDistance) {
		Entity closestEntity = null;
		double closestAngleDiff = 360;

		for (Object obj : mc.getInstance().world.loadedEntities) {
			Entity entity = (Entity) obj;
			if (!(entity instanceof LivingEntity)) {
				continue;
			}

			double entityX = entity.posX;
			double entityZ = entity.posZ;
		    double deltaX = entityX - mc.getInstance().player.posX;
			double deltaZ = entityZ - mc.getInstance().player.posZ;
		    float angleToEntity = (float) (Math.toDegrees(Math.atan2(deltaZ, deltaX)) - 90);

			double angleDiff = Math.abs(angleDifference(angleToEntity, mc.getInstance().player.rotationYaw));
			if (entity != mc.getInstance().player && mc.getInstance().player.distanceTo(entity) <= maxDistance
				&& (entity instanceof LivingEntity) && angleDiff < closestAngleDiff) {
				closestAngleDiff = angleDiff;
				closestEntity = entity;
			}
		}
		return closestEntity;
	}

	// signed difference wrapped to [-180, 180)
	public static double angleDifference(double angle1, double angle2) {
		return ((angle1 - angle2) % 360.0 + 540.0) % 360.0 - 180.0;
	}

	public static boolean isInFieldOfView(Entity entity, float fov) {
		fov *= 0.5;
		double yaw = angleDifference(mc.player.rotationYaw, getAnglesTo(entity)[0]);
		return yaw > 0 && yaw < fov || -fov < yaw && yaw < 0;
	}

	public static double[] getAnglesTo(Entity entity) {
		double x = mc.player.posX;

		double y = mc.player.posY + mc.player.getEyeHeight();
		double z = mc.player.posZ;

		double x2 = entity.posX;
		double y2 = entity.posY + (entity.height / 2f);
		double z2 = entity.posZ;
		// offsets between the player and the entity
		double xDistance = x - x2, yDistance = (y - y2), zDistance = (z - z2);

		double distance = Math.sqrt(Math.pow(xDistance, 2) + Math.pow(zDistance, 2));

		// yaw and pitch in degrees
		double tehta = Math.toDegrees(Math.atan2(zDistance, xDistance)) + 90;
		double Phi = Math.toDegrees(Math.atan2(distance, yDistance));
		double Lambda = 90 - Phi;

		return new double[] { tehta, Lambda };
	}

	public static boolean shouldTarget(boolean mob, boolean living, boolean arrow, Entity ent) {

		boolean shouldTarget = false;

		if (isBoat(ent) && !isLiving(ent) && !isMob(ent) && !isArrow(ent) && !isVehicle(ent) && !isProjectile(ent) && !isValidEntity(ent)) {
			shouldTarget = false;
		}
		if (mob &&
			(isMob(ent) && !isBoat(ent) && !isLiving(ent) && !isArrow(ent) && !isVehicle(ent) && !isProjectile(ent) && isValidEntity(ent))) {
			shouldTarget = true;
		}
		if (living && (
			isLiving(ent) && !isBoat(ent) && !isMob(ent) && !isArrow(ent) && !isVehicle(ent) && !isProjectile(ent) && isValidEntity(ent))) {
			shouldTarget = true;
		}
		if (isVehicle(ent) && !isBoat(ent) && !isLiving(ent) && !isArrow(ent) && !isMob(ent) && !isProjectile(ent) && !isValidEntity(ent)) {
			shouldTarget = false;
		}
		if (isArrow(ent) && !isBoat(ent) && !isLiving(ent) && !isVehicle(ent) && !isMob(ent) && !isProjectile(ent)) {
			shouldTarget = false;
		}
		if (arrow &&
			isValidEntity(ent) && mob && isMob(ent) && !isVehicle(ent) && !isLiving(ent) && !isBoat(ent)) {
			shouldTarget = true;
		}
		if (arrow &&
			isValidEntity(ent) && living && isLiving(ent) && !isVehicle(ent) && !isMob(ent) && !isBoat(ent)) {
			shouldTarget = true;
		}
		if (arrow &&
			isValidEntity(ent) && isBoat(ent) && !isVehicle(ent) && !isLiving(ent) && !isMob(ent))  {
			shouldTarget = false;
		}
		return shouldTarget;
	}

	public static boolean isLiving(Entity entity) {
		if (entity instanceof LivingEntity) {
			return true;
		}
		return false;
	}

	public static boolean isValidEntity(Entity entity) {
		if (entity.isValid()) {
			return true;
		}
		return false;
	}

	public static boolean isMob(Entity entity) {
		if (entity instanceof Animal || entity instanceof Monster) {
			return true;
		}
		return false;
	}

	public static boolean isBoat(Entity entity) {
		if (entity instanceof Boat) {
			return true;
		}
		return false;
	}

	public static boolean isVehicle(Entity entity) {
		if (entity instanceof Minecart || entity instanceof Raft) {
			return true;
		}
		return false;
	}
	public static boolean isCart(Entity entity) {
		if (entity instanceof Cart) {
			return true;
		}
		return false;
	}
	public static boolean isProjectile(Entity entity) {
		if (entity instanceof Projectile) {
			return true;
		}
		return false;
	}
	public static double[] interpolatePosition(Entity entity) {
		double partialTicks = Minecraft.getInstance().timer.partialTicks;
		double[] interpolatedPos = new double[] { entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks,
				entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks,
				entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks, };
		return interpolatedPos;
	}

	public static boolean isArrow(Entity entity) {
		if (entity instanceof Arrow) {
			return true;
		}
		return false;
	}

	public static boolean isUnwanted(Entity entity) {
		 if (isMob( entity) || isBoat( entity) || isVehicle( entity) || isProjectile( entity) || isArrow( entity)) {
			return true;
		}
		return false;
	}

}
