/*
 * Moves a stored point toward each new target by a fraction that grows with the milliseconds since
 * the last accepted call, ignoring changes under 0.004 on every axis.
 */
package client;

import game.core.util.Vec3;

public class Smoother
{
    public Vec3 smooth(double x, double y, double z)
    {
        // The first call adopts the target as is, without touching lastTime, so the next delta is
        // measured from construction.
        if (this.last == null) {
            this.last = new Vec3(x, y, z);
            return this.last;
        }
        long now = System.currentTimeMillis();
        long delta = now - this.lastTime;
        // Several calls within the same millisecond get the same stored point back.
        if (delta == 0L) {
            return this.last;
        }
        // Updated before the small-change check, so ignored calls still restart the time
        // measurement.
        this.lastTime = now;

        double maxDelta = 0.004D;
        if ((Math.abs(x - this.last.x) < maxDelta) && (Math.abs(y - this.last.y) < maxDelta)
                && (Math.abs(z - this.last.z) < maxDelta)) {
            return this.last;
        }

        double nearestRateMs = 0.001D;
        // At 0.001 per millisecond, 250 ms gives a rate of 0.25, moving a quarter of the way from
        // last toward the target.
        double rate = delta * nearestRateMs;
        rate = ClientUtil.clamp(rate, 0.0D, 1.0D);

        double deltaX = x - this.last.x;
        double deltaY = y - this.last.y;
        double deltaZ = z - this.last.z;

        double stepX = this.last.x + deltaX * rate;
        double stepY = this.last.y + deltaY * rate;
        double stepZ = this.last.z + deltaZ * rate;
        // The returned Vec3 is also the stored one, shared with the caller.
        this.last = new Vec3(stepX, stepY, stepZ);
        return this.last;
    }

    private Vec3 last = null;
    private long lastTime = System.currentTimeMillis();
}
