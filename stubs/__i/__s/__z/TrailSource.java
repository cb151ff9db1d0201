// Stand-in for the game's mob with heads that look their own ways (the wither): the body's yaw
// that their turns are measured from.
package __i.__s.__z;

import game.core.entity.Mob;
import game.core.world.World;

public abstract class TrailSource extends Mob {
    /** The body's yaw this tick (degrees). */
    public float originX;

    protected TrailSource(World world, String entityName) {
        super(world, entityName);
    }
}
