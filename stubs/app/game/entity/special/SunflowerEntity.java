// Stand-in for the mob that the End's decorator puts above chunk (0, 0) (the code names it
// SunflowerEntity, which does not say which mob it is): a plain mob of its own name.
package app.game.entity.special;

import game.core.entity.Mob;
import game.core.world.World;

public class SunflowerEntity extends Mob {
    public SunflowerEntity(World world) {
        super(world);
        this.entityName = "SunflowerEntity";
    }
}
