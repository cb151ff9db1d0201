// Stand-in for the game's creature (PathfinderMob): a mob that picks where to walk by its block
// path weight, with the ticks since it last did something (its idle time) and its attack target.
package game.core.entity;

import game.core.world.World;

public class Creature extends PathfinderMob {
    private int idleTime;

    public Creature(World world, String entityName) {
        super(world, entityName);
    }

    /** A creature named after its construction (the entity list names the mobs it makes). */
    public Creature(World world) {
        super(world, null);
    }

    public int getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(int idleTime) {
        this.idleTime = idleTime;
    }

    /** What it runs from: the living entity that last hurt it. */
    public LivingEntity getMoveTarget() {
        return getAttacker();
    }

    /** Whether it is stuck against a block. */
    public boolean isStuck() {
        return isCollidedHorizontally;
    }

}
