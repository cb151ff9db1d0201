// Stand-in for the game's pathfinding mob (Creature's base): a mob that may keep to a home (a centre
// and a radius) and likes the blocks to walk to by its block path weight.
package game.core.entity;

import game.core.util.BlockPos;
import game.core.world.World;

public class PathfinderMob extends Mob {
    private BlockPos home = BlockPos.ORIGIN;
    private float homeRadius = -1.0F;

    public PathfinderMob(World world, String entityName) {
        super(world, entityName);
    }

    public boolean hasHome() {
        return homeRadius != -1.0F;
    }

    public BlockPos getHome() {
        return home;
    }

    public float getHomeRadius() {
        return homeRadius;
    }

    public void setHomeArea(BlockPos home, int radius) {
        this.home = home;
        this.homeRadius = radius;
    }

    public boolean isWithinHome(BlockPos pos) {
        return !hasHome() || home.distanceSq(pos) < homeRadius * homeRadius;
    }

    /** How much it likes to walk to pos (its block path weight). */
    public float getWalkTargetValue(BlockPos pos) {
        return getBlockPathWeight(pos);
    }
}
