// Stand-in: the enderman (EntityEnderman, which extends it) under the held-block layer's names.
package app.game.entity.monster;

import game.core.block.state.BlockState;
import game.core.entity.Mob;
import game.core.world.World;

public abstract class Enderman extends Mob {
    protected Enderman(World world, String name) {
        super(world, name);
    }

    public abstract BlockState getHeldBlockState();
}
