// Stand-in for the game's wolf under the name the taiga's spawn list uses: the entity list's "Wolf".
package game.core.entity.animal;

import client.game.entity.passive.TameableMob;
import game.core.world.World;

public class Wolf extends TameableMob {
    public Wolf(World world) {
        super(world, "Wolf");
    }
}
