// Stand-in for the game's ground navigator: no path search, a straight-line move toward the
// target over the world's blocks (the mob steps toward it at its speed, jumping where a block
// stands in its way), done when the mob is within half a block of it or has been stuck for 60 ticks.
package client.game.pathfinder;

import game.core.entity.Mob;

public class GroundPathNavigation {
    private final Mob mob;
    private boolean moving;
    private double targetX, targetY, targetZ, speed;
    private boolean canFloat;
    private boolean avoidWater;
    private int stuckTicks;

    public GroundPathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean tryMoveTo(double x, double y, double z, double speed) {
        targetX = x;
        targetY = y;
        targetZ = z;
        this.speed = speed;
        stuckTicks = 0;
        moving = true;
        return true;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        return tryMoveTo(x, y, z, speed);
    }

    /** A path to where the entity stands. */
    public Path createPath(game.core.entity.Entity entity) {
        return new Path(entity.posX, entity.posY, entity.posZ);
    }

    public boolean moveTo(Path path, double speed) {
        return path != null && tryMoveTo(path.x, path.y, path.z, speed);
    }

    public boolean moveTo(game.core.entity.Entity entity, double speed) {
        return moveTo(createPath(entity), speed);
    }

    public boolean noPath() {
        return !moving;
    }

    public boolean isDone() {
        return !moving;
    }

    public void clearPath() {
        stop();
    }

    public void stop() {
        moving = false;
    }

    public void setCanFloat(boolean canFloat) {
        this.canFloat = canFloat;
    }

    public boolean getCanFloat() {
        return canFloat;
    }

    public void setAvoidWater(boolean avoidWater) {
        this.avoidWater = avoidWater;
    }

    public void setAvoidsWater(boolean avoidWater) {
        setAvoidWater(avoidWater);
    }

    public boolean getAvoidWater() {
        return avoidWater;
    }

    /** A step toward the target: sets the mob's horizontal motion and its facing. */
    public void tick() {
        if (!moving) {
            return;
        }
        double dx = targetX - mob.posX;
        double dz = targetZ - mob.posZ;
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 0.5D || ++stuckTicks > 60 && mob.isCollidedHorizontally) {
            moving = false;
            return;
        }
        double step = speed * mob.getAttribute(game.base.entity.SharedAttributes.movementSpeed).getValue();
        mob.motionX = dx / distance * step;
        mob.motionZ = dz / distance * step;
        mob.rotationYaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        if (mob.isCollidedHorizontally && mob.onGround) {
            mob.getJumpControl().jump();
        }
    }
}
