// Stand-in for the game's random position finder: ten tries at a spot within the horizontal and
// vertical range of the creature (optionally only on the side toward a point), keeping the one of
// the highest block path weight; null when no try fell on a spot it can stand (air above a solid block).
package game.core.entity.ai;

import game.core.entity.Creature;
import game.core.util.BlockPos;
import game.core.util.Vec3;

import java.util.Random;

public class RandomPos {
    public static Vec3 find(Creature creature, int horizontal, int vertical) {
        return find(creature, horizontal, vertical, null);
    }

    public static Vec3 findRandomTarget(Creature creature, int horizontal, int vertical) {
        return find(creature, horizontal, vertical, null);
    }

    public static Vec3 find(Creature creature, int horizontal, int vertical, Vec3 toward) {
        Random random = creature.getRandom();
        BlockPos best = null;
        float bestWeight = -99999.0F;
        for (int i = 0; i < 10; i++) {
            int dx = random.nextInt(2 * horizontal + 1) - horizontal;
            int dy = random.nextInt(2 * vertical + 1) - vertical;
            int dz = random.nextInt(2 * horizontal + 1) - horizontal;
            if (toward != null && dx * (toward.x - creature.posX) + dz * (toward.z - creature.posZ) < 0.0D) {
                continue;
            }
            BlockPos pos = new BlockPos((int) Math.floor(creature.posX) + dx, (int) Math.floor(creature.posY) + dy, (int) Math.floor(creature.posZ) + dz);
            if (creature.worldObj.getBlockState(pos).getMaterial().isSolid()
                    || !creature.worldObj.getBlockState(new BlockPos(pos.getX(), pos.getY() - 1, pos.getZ())).getMaterial().isSolid()) {
                continue;
            }
            float weight = creature.getBlockPathWeight(pos);
            if (weight > bestWeight) {
                bestWeight = weight;
                best = pos;
            }
        }
        return best == null ? null : new Vec3(best.getX() + 0.5D, best.getY(), best.getZ() + 0.5D);
    }
}
