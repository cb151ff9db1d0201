/*
 * Picks a random block near a mob to walk to by scoring up to ten candidates with the mob's walk
 * target value and keeping the best. An optional direction, or a point to flee that becomes one,
 * keeps candidates to the half-plane it points into. A home, when set, pulls offsets toward it and
 * may confine candidates inside it. Returns null if no candidate is accepted.
 */
package game.core.entity.ai;

import java.util.Random;

import game.core.util.BlockPos;
import game.core.util.Mth;
import game.core.util.Vec3;
import game.core.entity.PathfinderMob;

public class RandomPosHelper
{
    private static Vec3 tempVec = new Vec3(0.0D, 0.0D, 0.0D);

    public static Vec3 findRandomPos(PathfinderMob mob, int horizontal, int vertical)
    {
        return findPos(mob, horizontal, vertical, (Vec3)null);
    }

    public static Vec3 findRandomPos(PathfinderMob mob, int horizontal, int vertical, Vec3 direction)
    {
        tempVec = direction.vectorFrom(mob.x, mob.y, mob.z);
        return findPos(mob, horizontal, vertical, tempVec);
    }

    public static Vec3 findRandomPosAway(PathfinderMob mob, int horizontal, int vertical, Vec3 avoidPos)
    {
        // This is the vector from avoidPos to the mob, so the accepted offsets point away from
        // avoidPos.
        tempVec = (new Vec3(mob.x, mob.y, mob.z)).subtract(avoidPos);
        return findPos(mob, horizontal, vertical, tempVec);
    }

    private static Vec3 findPos(PathfinderMob mob, int horizontal, int vertical, Vec3 direction)
    {
        Random random = mob.getRandom();
        boolean flag = false;
        int i = 0;
        int j = 0;
        int k = 0;
        // Any candidate scoring above -99999 replaces this starting value.
        float f = -99999.0F;
        boolean flag1;

        if (mob.hasHome())
        {
            double d0 = mob.getHome().distSqr(Mth.floor(mob.x), Mth.floor(mob.y), Mth.floor(mob.z)) + 4.0D;
            double d1 = (double)(mob.getHomeRadius() + horizontal);
            // Confinement applies only if the mob is already inside home radius plus horizontal,
            // with 4 added to the squared distance; for example, radius 16 and horizontal 10
            // require a squared distance below 672.
            flag1 = d0 < d1 * d1;
        }
        else
        {
            flag1 = false;
        }

        for (int i2 = 0; i2 < 10; ++i2)
        {
            // Offsets span -horizontal..horizontal; with horizontal 10, nextInt(21) - 10 gives
            // -10..10.
            int j2 = random.nextInt(2 * horizontal + 1) - horizontal;
            int i1 = random.nextInt(2 * vertical + 1) - vertical;
            int j1 = random.nextInt(2 * horizontal + 1) - horizontal;

            // A non-negative x/z dot product keeps the offset on the direction's side; with
            // direction (1,0,0), an x offset of -3 is rejected.
            if (direction == null || (double)j2 * direction.x + (double)j1 * direction.z >= 0.0D)
            {
                // horizontal > 1 keeps horizontal / 2 at least 1, since nextInt needs a positive
                // bound; the pull toward home is 0 to horizontal/2 - 1 blocks per axis.
                if (mob.hasHome() && horizontal > 1)
                {
                    BlockPos blockpos = mob.getHome();

                    if (mob.x > (double)blockpos.getX())
                    {
                        j2 -= random.nextInt(horizontal / 2);
                    }
                    else
                    {
                        j2 += random.nextInt(horizontal / 2);
                    }

                    if (mob.z > (double)blockpos.getZ())
                    {
                        j1 -= random.nextInt(horizontal / 2);
                    }
                    else
                    {
                        j1 += random.nextInt(horizontal / 2);
                    }
                }

                j2 = j2 + Mth.floor(mob.x);
                i1 = i1 + Mth.floor(mob.y);
                j1 = j1 + Mth.floor(mob.z);
                BlockPos blockpos1 = new BlockPos(j2, i1, j1);

                if (!flag1 || mob.isWithinHome(blockpos1))
                {
                    float f1 = mob.getWalkTargetValue(blockpos1);

                    if (f1 > f)
                    {
                        f = f1;
                        i = j2;
                        j = i1;
                        k = j1;
                        flag = true;
                    }
                }
            }
        }

        if (flag)
        {
            return new Vec3((double)i, (double)j, (double)k);
        }
        else
        {
            return null;
        }
    }
}
