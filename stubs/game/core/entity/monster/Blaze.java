// Stand-in for the game's blaze: a mob of that kind that fire does not harm.
package game.core.entity.monster;

import game.core.entity.Mob;
import game.core.world.World;

public class Blaze extends Mob {
    public Blaze(World world) {
        super(world, "Blaze");
    }

    public boolean isImmuneToFire() {
        return true;
    }
}
