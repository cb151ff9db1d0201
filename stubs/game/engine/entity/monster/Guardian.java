// Stand-in for the game's guardian: a plain mob of its own kind (id 68, spawn egg), drawn by GuardianRenderer.
package game.engine.entity.monster;

import app.engine.entity.mob.MobEntity;
import game.core.world.World;

public class Guardian extends MobEntity {
    public Guardian(World world) {
        super(world);
    }
}
