// Stand-in for the game's witch: the mob that spawns in swamp huts (a monster of its own kind, id 66, spawn egg), drawn by
// WitchRenderer.
package game.core.entity.monster;

import game.core.world.World;

public class Witch extends Monster {
    public Witch(World world) {
        super(world);
    }
}
