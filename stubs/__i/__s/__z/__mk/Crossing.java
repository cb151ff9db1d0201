// Stand-in for a mob that the fortress's spawn list names by a placeholder (Crossing): a monster of its own.
package __i.__s.__z.__mk;

import game.core.entity.monster.Monster;
import game.core.world.World;

public class Crossing extends Monster {
    public Crossing(World world) {
        super(world);
    }
}
