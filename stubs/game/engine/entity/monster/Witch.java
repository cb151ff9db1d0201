// Stand-in for the game's witch: a plain mob of its own kind (id 66, spawn egg), drawn by WitchRenderer.
package game.engine.entity.monster;

import game.core.entity.Mob;
import game.core.world.World;

public class Witch extends Mob {
    public Witch(World world) {
        super(world);
    }
}
