/*
 * Turns entity, block and bounding-box positions into yaw and pitch pairs in degrees, measured
 * from the local player's eyes through the static GameClient.player, which must be set for every
 * method except the pure angle and corner helpers. calcRotationsTo and its block-centre variants
 * use atan2(dz, dx) minus 90 with negative pitch meaning up, while calcAngles and calcAnglesTo use
 * the reversed difference plus 90, which points the same way but can differ by 360. getYawTo and
 * getPitchTo instead give offsets from the current view. The box helpers chain getCorners into
 * getBounds, whose four-value result feeds isInside, getRandomPoint and chooseTarget.
 */
package mod.util.aim;

import game.core.client.GameClient;
import game.core.entity.GameEntity;
import game.core.entity.marker.MarkerEntity;
import game.core.entity.player.PlayerEntity;
import game.core.math.AngleMath;
import game.core.math.BlockPosition;
import game.core.math.BoundingBox;
import game.core.math.RayHit;
import game.core.math.Vector3;

import java.util.Random;

public class AimUtil { 
    public static GameClient mc = GameClient.getInstance();

    /**
     * Aims at the vertical middle of o from the player's eye height. For a target due +X at eye
     * level, atan2(0, -d) gives 180, so yaw is 270 where calcRotationsTo would give -90, and pitch
     * is 90 minus 90, which is 0.
     */
    public static float[] calcAngles(GameEntity o) {
        GameClient.getInstance();
        double x = GameClient.player.posX;
        GameClient.getInstance();
        double posY = GameClient.player.posY;
        GameClient.getInstance();
        double y = posY + GameClient.player.getEyeHeight();
        GameClient.getInstance();
        double z = GameClient.player.posZ;
        double targetX = o.posX;
        double targetY = o.posY + o.height / 2.0F;
        double targetZ = o.posZ;
        double diffX = x - targetX;
        double diffY = y - targetY;
        double diffZ = z - targetZ;
        double dist = Math.sqrt(Math.pow(diffX, 2.0) + Math.pow(diffZ, 2.0));
        double yaw = Math.toDegrees(Math.atan2(diffZ, diffX)) + 90.0;
        double pitch = Math.toDegrees(Math.atan2(dist, diffY));
        return new float[]{(float) yaw, (float) (90.0 - pitch)};
    }

    /**
     * Adds the relative offsets from getYawTo and getPitchTo back onto the current view, giving
     * absolute angles near the player's present rotation.
     */
    private static float[] getRotations(GameEntity entity) {
        return new float[]{getYawTo(entity) + GameClient.player.rotationYaw, getPitchTo(entity) + GameClient.player.rotationPitch};
    }

    // Aims at the block centre moved a quarter block along the hit's side vector.
    public static float[] getRotationsWithJitter(double x, double y, double z, RayHit aim) {
        // The marker is built only to carry a position for getRotations.
        MarkerEntity ms = new MarkerEntity(GameClient.world);
        ms.posX = x + 0.5;
        ms.posY = y + 0.5;
        ms.posZ = z + 0.5;
        ms.posX += aim.getSideVector().getX() * 0.25;
        ms.posY += aim.getSideVector().getY() * 0.25;
        ms.posZ += aim.getSideVector().getZ() * 0.25;
        return getRotations(ms);
    }

    public static float[] calcRotationsFrom(PlayerEntity from, BlockPosition to) {
        double dx = to.getX() - from.posX;
        double dy = to.getY() + 0.5 - (from.posY + from.getEyeHeight());
        double dz = to.getZ() - from.posZ;
        double horizDist = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f;
        float pitch = (float) (-Math.atan2(dy, horizDist) * 180.0 / Math.PI);
        return new float[]{yaw, pitch};
    }

    /**
     * Picks a formula by the quadrant of the horizontal offset. For x = -1 and z = -1, atan(1) is
     * 45, so angle is 135. When z is 0 the else branch divides by zero, and atan of the infinite
     * result gives plus or minus 90. The result is the current yaw's offset to the target, passed
     * through wrapDegrees.
     */
    public static float getYawTo(GameEntity pos) {
        double x = pos.posX - GameClient.player.posX;
        double z = pos.posZ - GameClient.player.posZ;
        double angle = 0.0;
        if (z < 0.0 && x < 0.0) angle = 90.0 + Math.toDegrees(Math.atan(z / x));
        else if (z < 0.0 && x > 0.0) angle = -90.0 + Math.toDegrees(Math.atan(z / x));
        else angle = Math.toDegrees(-Math.atan(x / z));
        return AngleMath.wrapDegrees(-GameClient.player.rotationYaw - (float) angle);
    }

    public static float getPitchTo(GameEntity pos) {
        double x = pos.posX - GameClient.player.posX;
        double z = pos.posZ - GameClient.player.posZ;
        // Compares the target's eye level, taken as its feet plus its eye height minus 1.6, with
        // the player's feet rather than eyes.
        double y = pos.posY - 1.6 + pos.getEyeHeight() - GameClient.player.posY;
        double xz = AngleMath.sqrt(x * x + z * z);
        double angle = -Math.toDegrees(Math.atan(y / xz));
        return -AngleMath.wrapDegrees(GameClient.player.rotationPitch - (float) angle);
    }

    /**
     * Aims from the player's eyes at the exact point. A point one block +Z gives atan2(1, 0) of 90
     * and yaw 0, while one block +X gives yaw -90.
     */
    public static float[] calcRotationsTo(double x, double y, double z) {
        GameClient.getInstance();
        double dx = x - GameClient.player.posX;
        GameClient.getInstance();
        double dz = z - GameClient.player.posZ;
        GameClient.getInstance();
        double dy = y - GameClient.player.posY;
        GameClient.getInstance();
        dy -= GameClient.player.getEyeHeight();
        double horizDist = AngleMath.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f;
        float pitch = (float) (-(Math.atan2(dy, horizDist) * 180.0 / Math.PI));
        return new float[]{yaw, pitch};
    }

    /**
     * Same aim as calcRotationsTo, but at the centre of the block whose corner is x, y, z.
     */
    public static float[] calcSmoothRotations(double x, double y, double z) {
        GameClient.getInstance();
        double dx = x + 0.5 - GameClient.player.posX;
        GameClient.getInstance();
        double dz = z + 0.5 - GameClient.player.posZ;
        GameClient.getInstance();
        double posY = GameClient.player.posY;
        GameClient.getInstance();
        double dy = y + 0.5 - (posY + GameClient.player.getEyeHeight());
        double horizDist = AngleMath.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f;
        float pitch = (float) (-(Math.atan2(dy, horizDist) * 180.0 / Math.PI));
        float[] rot = new float[2];
        GameClient.getInstance();
        float currentYaw = GameClient.player.rotationYaw;
        GameClient.getInstance();
        // The wrapped difference is added to the current angle, so the result is expressed around
        // the present yaw rather than in the -180 to 180 range that atan2 gives.
        rot[0] = currentYaw + AngleMath.wrapDegrees(yaw - GameClient.player.rotationYaw);
        GameClient.getInstance();
        float currentPitch = GameClient.player.rotationPitch;
        GameClient.getInstance();
        rot[1] = currentPitch + AngleMath.wrapDegrees(pitch - GameClient.player.rotationPitch);
        return rot;
    }

    // Yaw is offset by 120 to 121 degrees from the direct rotation.
    public static float[] calcRandomizedRotations(double x, double y, double z) {
        GameClient.getInstance();
        double dx = x + 0.5 - GameClient.player.posX;
        GameClient.getInstance();
        double dz = z + 0.5 - GameClient.player.posZ;
        GameClient.getInstance();
        double posY = GameClient.player.posY;
        GameClient.getInstance();
        double dy = y + 0.5 - (posY + GameClient.player.getEyeHeight());
        double horizDist = AngleMath.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f;
        float pitch = (float) (-(Math.atan2(dy, horizDist) * 180.0 / Math.PI));
        float[] rot = new float[2];
        GameClient.getInstance();
        // nextInt(2) yields 0 or 1, and a new Random is made on every call.
        rot[0] = GameClient.player.rotationYaw + AngleMath.wrapDegrees(yaw - (120 + new Random().nextInt(2)) - GameClient.player.rotationYaw);
        GameClient.getInstance();
        float currentPitch = GameClient.player.rotationPitch;
        GameClient.getInstance();
        rot[1] = currentPitch + AngleMath.wrapDegrees(pitch - GameClient.player.rotationPitch);
        return rot;
    }

    /**
     * The start point x, y, z is given as feet, but the eye height added to it is always the local
     * player's.
     */
    public static float[] calcRotationsRaw(double x, double y, double z, double tx, double ty, double tz) {
        double dx = (tx + 0.5) - x;
        double dz = (tz + 0.5) - z;
        GameClient.getInstance();
        double dy = (ty + 0.5) - (y + GameClient.player.getEyeHeight());
        double horizDist = AngleMath.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f;
        float pitch = (float) (-(Math.atan2(dy, horizDist) * 180.0 / Math.PI));
        return new float[]{yaw, pitch};
    }

    // Low-arc launch angle in degrees for a projectile under gravity 0.006.
    public static float calcArcPitch(float h, float d, float v) {
        // h stands where horizontal distance goes in the usual launch-angle formula, and d where
        // the height gain goes. The minus root picks the flatter arc. Example: v = 1, h = 10, d =
        // 0 gives disc 0.9964, ratio about 0.03 and about 1.72 degrees. If disc is negative the
        // target is out of reach and Math.sqrt returns NaN.
        float g = 0.006f;
        float disc = v * v * v * v - g * (g * (h * h) + 2 * d * (v * v));
        return (float) Math.toDegrees(Math.atan((v * v - Math.sqrt(disc)) / (g * h)));
    }

    public static float normalizeAngle(float angle) {
        // Java's % keeps the dividend's sign, so the angle is first in (-360, 360) and the two
        // checks bring it to [-180, 180). Example: 540 becomes 180, then -180.
        angle = angle % 360.0f;
        if (angle >= 180.0f) angle -= 360.0f;
        if (angle < -180.0f) angle += 360.0f;
        return angle;
    }

    public static float angleDifference(float a, float b) {
        // Gives the shorter way round, from 0 to 180. Example: 350 and 10 give 340, then 20.
        float diff = Math.abs(a - b) % 360;
        if (diff > 180.0f) diff = 360.0f - diff;
        return diff;
    }

    public static Vector3[] getCorners(BoundingBox box) {
        // All eight min/max combinations. getBounds uses the first, the all-min corner, as its yaw
        // reference.
        return new Vector3[] {
                new Vector3(box.minX, box.minY, box.minZ),
                new Vector3(box.maxX, box.minY, box.minZ),
                new Vector3(box.minX, box.maxY, box.minZ),
                new Vector3(box.minX, box.minY, box.maxZ),
                new Vector3(box.maxX, box.maxY, box.minZ),
                new Vector3(box.minX, box.maxY, box.maxZ),
                new Vector3(box.maxX, box.minY, box.maxZ),
                new Vector3(box.maxX, box.maxY, box.maxZ)
        };
    }

    /**
     * If any corner of candidate falls strictly inside current's angular bounds, the boxes overlap
     * on screen and the one whose centre is nearer wins, with ties keeping current. Otherwise
     * candidate is returned.
     */
    public static BoundingBox chooseTarget(BoundingBox current, BoundingBox candidate) {
        Vector3[] corners = getCorners(candidate);
        for (Vector3 corner : corners) {
            float[] rot = calcRotationsTo(corner.x, corner.y, corner.z);
            if (isInside(rot, current)) {
                return closerCenter(candidate) < closerCenter(current) ? candidate : current;
            }
        }
        return candidate;
    }

    /**
     * Distance from the player's position to the box's geometric centre.
     */
    public static double closerCenter(BoundingBox aabb) {
        GameClient.getInstance();
        return GameClient.player.getDistance((aabb.minX + aabb.maxX) / 2.0, (aabb.minY + aabb.maxY) / 2.0, (aabb.minZ + aabb.maxZ) / 2.0);
    }

    public static boolean isInside(float[] rot, BoundingBox aabb) {
        float[] bounds = getBounds(aabb);
        float midYaw = (bounds[0] + bounds[1]) / 2.0f;
        // Re-expresses rot's yaw around the middle of the yaw span, matching the way getBounds
        // unwrapped corner yaws around one reference. The comparisons below are strict, so a point
        // exactly on an edge counts as outside.
        float yaw = midYaw + AngleMath.wrapDegrees(rot[0] - midYaw);
        if (bounds[0] < yaw && bounds[2] < rot[1] && bounds[1] > yaw && bounds[3] > rot[1]) {
            return true;
        }
        return false;
    }

    public static float[] getRandomPoint(BoundingBox aabb) {
        float[] bounds = getBounds(aabb);
        float minYaw = bounds[0];
        float maxYaw = bounds[1];
        float minPitch = bounds[2];
        float maxPitch = bounds[3];
        // Yaw and pitch are drawn independently within the box's span, each with a new Random.
        float randX = (float) AngleMath.randomInRange(new Random(), minYaw, maxYaw);
        float randY = (float) AngleMath.randomInRange(new Random(), minPitch, maxPitch);
        return new float[]{randX, randY};
    }

    public static float[] getBounds(BoundingBox aabb) {
        // Large sentinels that the first corner always replaces.
        float minYaw = 2.1474836E9F;
        float maxYaw = -2.1474836E9F;
        float minPitch = 2.1474836E9F;
        float maxPitch = -2.1474836E9F;
        Vector3[] corners = getCorners(aabb);
        float refYaw = calcRotationsTo(corners[0].x, corners[0].y, corners[0].z)[0];
        for (Vector3 corner : corners) {
            float[] rot = calcRotationsTo(corner.x, corner.y, corner.z);
            // Each corner yaw is wrapped relative to the first corner, so a box spanning the yaw
            // seam does not gain a 360-degree jump between its corners.
            rot[0] = refYaw + AngleMath.wrapDegrees(rot[0] - refYaw);
            if (rot[0] < minYaw) minYaw = rot[0];
            if (rot[0] > maxYaw) maxYaw = rot[0];
            if (rot[1] < minPitch) minPitch = rot[1];
            if (rot[1] > maxPitch) maxPitch = rot[1];
        }
        // The layout is minYaw, maxYaw, minPitch, maxPitch, and isInside and getRandomPoint index
        // it this way.
        return new float[]{minYaw, maxYaw, minPitch, maxPitch};
    }

    public static BoundingBox shrinkFromTop(BoundingBox aabb, double percent) {
        // Turns a percentage into a remaining fraction. For example, 25 gives 0.75 times the X and
        // Z widths, 0 keeps the full width and 100 gives 0. The vertical amount is always 0.12.
        percent = 1 - percent / 100;
        return aabb.shrinkTop((aabb.maxX - aabb.minX) * percent, 0.12D, (aabb.maxZ - aabb.minZ) * percent);
    }

    public static BoundingBox shrinkFromBottom(BoundingBox aabb, double percent) {
        percent = 1 - percent / 100;
        return aabb.shrinkBottom((aabb.maxX - aabb.minX) * percent, 0.12D, (aabb.maxZ - aabb.minZ) * percent);
    }

    public static float normalizeYaw(float yaw, float playerYaw) {
        // Returns playerYaw minus yaw, brought into about (-180, 180]. Example: with playerYaw 0
        // and yaw 10, diff is 170, which is positive, so the result is -10. With yaw 190, diff is
        // -10, so the result is 170. A yaw exactly opposite the player gives 180.
        float center = playerYaw + 180.0f;
        float diff = center - yaw;
        diff = diff % 360.0f;
        if (diff > 0.0f) {
            diff = diff - 180.0f;
        } else {
            diff = diff + 180.0f;
        }
        return diff;
    }

    public static float normalizePitch(float pitch, float playerPitch) {
        // Same scheme on a 180 period: with playerPitch 0 and pitch 30, diff is 60, giving -30.
        float center = playerPitch + 90.0f;
        float diff = center - pitch;
        diff = diff % 180.0f;
        if (diff > 0.0f) {
            diff = diff - 90.0f;
        } else {
            diff = diff + 90.0f;
        }
        return diff;
    }

    public static float[] calcAnglesTo(Object to) {
        // A non-GameEntity argument throws ClassCastException here. The rest repeats calcAngles.
        GameEntity p = (GameEntity) to;
        GameClient.getInstance();
        double x = GameClient.player.posX;
        GameClient.getInstance();
        double posY = GameClient.player.posY;
        GameClient.getInstance();
        double y = posY + GameClient.player.getEyeHeight();
        GameClient.getInstance();
        double z = GameClient.player.posZ;
        double targetX = p.posX;
        double targetY = p.posY + p.height / 2.0F;
        double targetZ = p.posZ;

        double diffX = x - targetX;
        double diffY = y - targetY;
        double diffZ = z - targetZ;

        double dist = Math.sqrt(Math.pow(diffX, 2) + Math.pow(diffZ, 2));

        double yaw = Math.toDegrees(Math.atan2(diffZ, diffX)) + 90.0;
        double pitch = Math.toDegrees(Math.atan2(dist, diffY));
        return new float[]{(float) yaw, (float) (90.0 - pitch)};
    }
}
