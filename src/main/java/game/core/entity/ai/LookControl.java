/*
 * Turns a mob's head toward a point set by setLookAt, a bounded number of degrees per tick.
 * setLookAt only records the point and raises a flag, and tick consumes that flag, so callers must
 * set the point again every tick to keep looking; otherwise the head eases back toward the body's
 * yaw. While the mob is navigating, the head is held within 75 degrees of the body.
 */
package game.core.entity.ai;

import game.core.util.MathHelper;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.Mob;

public class LookControl
{
    private Mob mob;
    private float yRotMax;
    private float xRotMax;
    private boolean hasWanted;
    private double wantedX;
    private double wantedY;
    private double wantedZ;

    public LookControl(Mob entitylivingIn)
    {
        this.mob = entitylivingIn;
    }

    public void setLookAt(Entity entity, float yRotMax, float xRotMax)
    {
        this.wantedX = entity.x;

        if (entity instanceof LivingEntity)
        {
            this.wantedY = entity.y + (double)entity.getEyeHeight();
        }
        else
        {
            // Non-living entities are aimed at the vertical middle of their bounding box, since
            // they have no eye height to use.
            this.wantedY = (entity.getBoundingBox().maxY + entity.getBoundingBox().minY) / 2.0D;
        }

        this.wantedZ = entity.z;
        this.yRotMax = yRotMax;
        this.xRotMax = xRotMax;
        this.hasWanted = true;
    }

    public void setLookAt(double x, double y, double z, float yRotMax, float xRotMax)
    {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.yRotMax = yRotMax;
        this.xRotMax = xRotMax;
        this.hasWanted = true;
    }

    public void tick()
    {
        // Pitch is reset to level every tick, so the pitch step below starts from 0 and the head
        // tilts at most xRotMax degrees.
        this.mob.xRot = 0.0F;

        if (this.hasWanted)
        {
            this.hasWanted = false;
            double d0 = this.wantedX - this.mob.x;
            double d1 = this.wantedY - (this.mob.y + (double)this.mob.getEyeHeight());
            double d2 = this.wantedZ - this.mob.z;
            double d3 = (double)MathHelper.sqrt(d0 * d0 + d2 * d2);
            // Yaw 0 faces +z: a target straight along +x gives atan2 of 0, so yaw -90, and one
            // straight along +z gives 90 - 90 = 0.
            float f = (float)(MathHelper.atan2(d2, d0) * 180.0D / Math.PI) - 90.0F;
            // Targets above the eyes give negative pitch; for example, 1 up and 1 across gives
            // -45.
            float f1 = (float)(-(MathHelper.atan2(d1, d3) * 180.0D / Math.PI));
            this.mob.xRot = this.rotlerp(this.mob.xRot, f1, this.xRotMax);
            this.mob.yHeadRot = this.rotlerp(this.mob.yHeadRot, f, this.yRotMax);
        }
        else
        {
            this.mob.yHeadRot = this.rotlerp(this.mob.yHeadRot, this.mob.yBodyRot, 10.0F);
        }

        float f2 = MathHelper.wrapDegrees(this.mob.yHeadRot - this.mob.yBodyRot);

        if (!this.mob.getNavigation().isDone())
        {
            if (f2 < -75.0F)
            {
                this.mob.yHeadRot = this.mob.yBodyRot - 75.0F;
            }

            if (f2 > 75.0F)
            {
                this.mob.yHeadRot = this.mob.yBodyRot + 75.0F;
            }
        }
    }

    private float rotlerp(float a, float b, float max)
    {
        // The step toward b is clamped to plus or minus max; for example, a=0, b=50, max=30
        // returns 30, and the next call from 30 returns 50.
        float f = MathHelper.wrapDegrees(b - a);

        if (f > max)
        {
            f = max;
        }

        if (f < -max)
        {
            f = -max;
        }

        return a + f;
    }

    /**
     * Returns whether a look target has been set and not yet applied
     */
    public boolean isLookingAtTarget()
    {
        return this.hasWanted;
    }

    public double getWantedX()
    {
        return this.wantedX;
    }

    public double getWantedY()
    {
        return this.wantedY;
    }

    public double getWantedZ()
    {
        return this.wantedZ;
    }
}
