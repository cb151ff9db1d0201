// Stand-in for the game's snow golem: a mob of that kind, built from snow blocks and a pumpkin.
package game.core.entity.golem;

import game.core.entity.Mob;
import game.core.world.World;

public class SnowGolem extends Mob {
    public SnowGolem(World world) {
        super(world, "SnowMan");
        setSize(0.7F, 1.9F);
    }
}
