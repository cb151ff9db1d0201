// Stand-in: the fireball (game.core.entity.projectile.Fireball extends it) under its renderer's name.
package __i.__s.__z.__ms;

import game.core.entity.Entity;
import game.core.world.World;

public abstract class SpiderLike extends Entity {
    protected SpiderLike(World world) {
        super(world);
    }
}
