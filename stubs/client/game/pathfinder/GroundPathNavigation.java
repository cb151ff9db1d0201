// Stand-in for the game's ground navigator under the names that the goals call (tryMoveTo, noPath, the
// float and avoid-water options): the first commit's GroundNavigator (paths found around blocks by
// the walking node processor), whose sneaking is the processor's swimming and sprinting its water avoidance.
package client.game.pathfinder;

import game.core.entity.Mob;
import game.core.pathfinding.GroundNavigator;

public class GroundPathNavigation extends GroundNavigator {
    public GroundPathNavigation(Mob mob) {
        super(mob, mob.worldObj);
    }

    public boolean tryMoveTo(double x, double y, double z, double speed) {
        return moveTo(x, y, z, speed);
    }

    public game.core.pathfinding.Path getPathToPos(game.core.util.BlockPos pos) {
        return createPathTo(pos);
    }

    public game.core.pathfinding.Path getPathToXYZ(double x, double y, double z) {
        return createPath(x, y, z);
    }

    public boolean followPath(game.core.pathfinding.Path path, double speed) {
        return moveTo(path, speed);
    }

    public boolean moveToEntity(game.core.entity.Entity entity, double speed) {
        return moveTo(entity, speed);
    }

    /** Whether paths may go through doors (the walking processor's door option, setWalking). */
    public boolean canPassDoors() {
        return isWalking();
    }

    public boolean canEnterDoors() {
        return canPassDoors();
    }

    public void setCanPassDoors(boolean pass) {
        setWalking(pass);
    }

    /** Whether paths may go through closed wooden doors as if open (setJumping). */
    public void setCanOpenDoors(boolean open) {
        setJumping(open);
    }

    /** Lets its paths go through closed wooden doors (setCanOpenDoors, as the rabbit calls it). */
    public void setBreakDoors(boolean breakDoors) {
        setCanOpenDoors(breakDoors);
    }

    /** How near a point it must come for it to count as reached, in widths squared (setSpeedModifier's other name). */
    public void setLookDistance(float distance) {
        setSpeedModifier(distance);
    }

    /** Whether a path to the entity ends in its block. */
    public boolean canReach(game.core.entity.Entity entity) {
        game.core.pathfinding.Path path = createPath(entity);
        return path != null && path.canReach(new game.core.util.Vec3(entity.posX, entity.posY, entity.posZ));
    }

    public boolean noPath() {
        return isDone();
    }

    public void clearPath() {
        stop();
    }

    public void setCanFloat(boolean canFloat) {
        setSneaking(canFloat);
    }

    public boolean getCanFloat() {
        return isSneaking();
    }

    public void setAvoidWater(boolean avoidWater) {
        setSprinting(avoidWater);
    }

    public void setAvoidsWater(boolean avoidWater) {
        setAvoidWater(avoidWater);
    }

    public boolean getAvoidsWater() {
        return getAvoidWater();
    }

    public boolean getAvoidWater() {
        return isSprinting();
    }
}
