// Stand-in for the game's hostile mob base (the MONSTER creature type's class).
package game.core.entity.monster;

import game.core.entity.Creature;
import game.core.world.World;

public abstract class Monster extends Creature {
    public Monster(World world) {
        super(world);
    }
}
