// Stand-in for a mob that the fortress's spawn list names by a placeholder (Stairs): a monster of its own.
package __i.__s.__z.__mk;

import game.core.entity.monster.Monster;
import game.core.world.World;

public class Stairs extends Monster {
    public Stairs(World world) {
        super(world);
    }
}
