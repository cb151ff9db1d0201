// Stand-in: the game's arrow (EntityArrow) under the stuck-arrows layer's name.
package game.engine.entity.projectile;

import game.core.world.World;

public class Arrow extends __i.__s.__z.__ms.EntityArrow {
    public Arrow(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
