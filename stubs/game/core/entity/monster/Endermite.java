// Stand-in for the game's endermite: a small mob.
package game.core.entity.monster;

import game.core.entity.Mob;
import game.core.world.World;

public class Endermite extends Mob {
    public Endermite(World world) {
        super(world, "Endermite");
        setSize(0.4F, 0.3F);
    }
}
