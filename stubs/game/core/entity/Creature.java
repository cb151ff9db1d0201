// Stand-in for the game's creature (PathfinderMob): a mob that picks where to walk by its block
// path weight, with the ticks since it last did something (its idle time) and its attack target.
package game.core.entity;

import game.core.world.World;

public class Creature extends Mob {
    private int idleTime;
    private LivingEntity target;

    public Creature(World world, String entityName) {
        super(world, entityName);
    }

    /** A creature whose kind names itself after its construction. */
    public Creature(World world) {
        super(world, null);
    }

    public int getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(int idleTime) {
        this.idleTime = idleTime;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
