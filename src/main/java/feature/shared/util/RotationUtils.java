/*
 * Turns world positions into yaw and pitch in degrees, aimed from the current player held by
 * Game.getInstance(). Entity helpers work out a target point and pass it to getRotationsTo, so
 * they share its -90 yaw offset, negated pitch and 1.2 eye offset. getYawTo and getPitchToEntity
 * instead return offsets from the player's current yaw and pitch.
 */
package feature.shared.util;

import java.util.List;
import game.core.client.Game;
import game.core.util.MathUtil;
import game.core.util.Rotation;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;

public class RotationUtils {
    /**
     * Aims at half the entity's height above its feet.
     */
    public static float[] getCenterRotations(LivingEntity entity) {
        double x = entity.posX;
        double z = entity.posZ;
        double y = entity.posY + (entity.getHeight() / 2.0f);
        return getRotationsTo(x, z, y);
    }

    public static float[] getAverageRotations(List<LivingEntity> entities) {
        double x = 0.0;
        double y = 0.0;
        double z = 0.0;
        // An empty list gives 0/0, so every averaged coordinate becomes NaN.
        for (Entity entity : entities) {
            x += entity.posX;
            y += entity.posY + entity.getHeight() / 2.0f;
            z += entity.posZ;
        }
        x /= entities.size();
        y /= entities.size();
        z /= entities.size();
        return new float[] {getRotationsTo(x, z, y)[0], getRotationsTo(x, z, y)[1]};
    }

    // Extrapolates the target's last movement over the distance, counted in steps of 0.8 blocks.
    public static float[] getPredictedRotations(Entity target) {
        // The per-tick motion is read from the change between the previous and current position.
        double motionX = target.posX - target.prevX;
        double motionZ = target.posZ - target.prevZ;
        double step = 0.4D * 2.0D;
        double distance = Game.getInstance().player.distanceTo(target);
        // Rounds the distance down to whole steps: 2.0 leaves 2.0 % 0.8 = 0.4, so 1.6, which is
        // two steps; with motionX 0.2 and sprinting, predictX is 2 * 0.2 * 1.25 = 0.5.
        double steppedDistance = distance - distance % step;
        double predictX = 1.0D;
        double predictZ = 1.0D;
        boolean sprinting = target.isSprinting();
        predictX = steppedDistance / step * motionX * (sprinting ? 1.25D : 1.0D);
        predictZ = steppedDistance / step * motionZ * (sprinting ? 1.25D : 1.0D);
        final double deltaX = target.posX + predictX - Game.getInstance().player.posX;
        final double deltaZ = target.posZ + predictZ - Game.getInstance().player.posZ;
        final double deltaY = Game.getInstance().player.posY + Game.getInstance().player.getHeight() - (target.posY + target.getHeight());
        final double targetDistance = Game.getInstance().player.distanceTo(target);
        final float yaw = (float) Math.toDegrees(Math.atan2(deltaZ, deltaX)) - 90.0f;
        // The pitch uses the full 3D distance rather than the horizontal one, and it is not
        // negated as in getRotationsTo.
        final float pitch = (float) Math.toDegrees(Math.atan2(deltaY, targetDistance));
        return new float[]{yaw, pitch};
    }

    public static float[] getRotationsTo(double x, double z, double y) {
        final double deltaX = x - Game.getInstance().player.posX;
        final double deltaZ = z - Game.getInstance().player.posZ;
        // Measured from 1.2 above the player's feet rather than from the feet.
        final double deltaY = y - Game.getInstance().player.posY - 1.2;
        final double horizontalDistance = MathUtil.sqrt(deltaX * deltaX + deltaZ * deltaZ);
        // Subtracting 90 makes yaw 0 face +Z: a target straight along +Z gives atan2(1, 0) = 90,
        // so yaw 0.
        final float yaw = (float) (Math.atan2(deltaZ, deltaX) * 180.0 / Math.PI) - 90.0f;
        // Negated, so a target above the player gives a negative pitch.
        final float pitch = (float) (-(Math.atan2(deltaY, horizontalDistance) * 180.0 / Math.PI));
        return new float[]{yaw, pitch};
    }

    // Launch angle for hitting a point x away and y up at the given speed, with a fixed drop constant of 0.006.
    public static float getTrajectoryPitch(float x, float y, float distance) {
        float velocity = 0.006f;
        float gravity = velocity * (velocity * (x * x) + 2.0f * y * (distance * distance));
        float sqrt = distance * distance * distance * distance - gravity;
        float pitch = (float) Math.toDegrees(Math.atan((distance * distance - Math.sqrt(sqrt)) / (velocity * x)));
        return pitch;
    }

    public static float getYawTo(double targetX, double targetZ) {
        double dx = targetX - Game.getInstance().player.posX;
        double dz = targetZ - Game.getInstance().player.posZ;
        double angle;
        // atan only covers -90 to 90, so the two dz < 0 branches add or subtract 90 to reach the
        // rear quadrants.
        if (dz < 0.0 && dx < 0.0) {
            angle = 90.0 + Math.toDegrees(Math.atan(dz / dx));
        } else if (dz < 0.0 && dx > 0.0) {
            angle = -90.0 + Math.toDegrees(Math.atan(dz / dx));
        } else {
            angle = Math.toDegrees(-Math.atan(dx / dz));
        }
        // The result is the turn needed from the current yaw, not an absolute heading.
        return MathUtil.normalizeAngle(-(Game.getInstance().player.rotationYaw - (float) angle));
    }

    public static float getPitchToEntity(Entity entity, double y) {
        double deltaX = entity.posX - Game.getInstance().player.posX;
        double deltaZ = entity.posZ - Game.getInstance().player.posZ;
        // The target height is offset by 2.2 and the entity's height, and the result below is
        // shifted by a further 2.5 degrees.
        double deltaY = y - 2.2 + entity.getHeight() - Game.getInstance().player.posY;
        double horizontalDistance = MathUtil.sqrt(deltaX * deltaX + deltaZ * deltaZ);
        double pitch = -Math.toDegrees(Math.atan(deltaY / horizontalDistance));
        return -MathUtil.normalizeAngle(Game.getInstance().player.rotationPitch - (float) pitch) - 2.5f;
    }

    public static float wrapAngle(float angle) {
        // Java's % keeps the sign, so the two checks fold the result into -180 to below 180: 540
        // becomes 180 then -180, and -190 becomes 170.
        angle %= 360.0f;
        if (angle >= 180.0f) {
            angle -= 360.0f;
        }
        if (angle < -180.0f) {
            angle += 360.0f;
        }
        return angle;
    }

    public static float angleDifference(float angle1, float angle2) {
        // Gives the shorter way round, from 0 to 180: 350 against 10 gives 340, which folds to 20.
        float diff = Math.abs(angle1 - angle2) % 360.0f;
        if (diff > 180.0f) {
            diff = 360.0f - diff;
        }
        return diff;
    }

    public static float[] getRotations(Rotation rotation) {
        return null;
    }
}
