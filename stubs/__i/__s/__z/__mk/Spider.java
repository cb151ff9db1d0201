// Stand-in for the game's cave spider: a small mob.
package __i.__s.__z.__mk;

import game.core.entity.Mob;
import game.core.world.World;

public class Spider extends Mob {
    public Spider(World world) {
        super(world, "CaveSpider");
        setSize(0.7F, 0.5F);
    }
}
