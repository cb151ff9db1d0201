// Stand-in: the mob spawner's logic (client.game.tileentity.MobSpawnerLogic) under the spawner renderer's names.
package __i.__s.__v;

import game.core.entity.Entity;
import game.core.world.World;

public interface ChestData {
    /** The spawner's mob as it is shown spinning inside it (null when its name makes none). */
    Entity getModel(World world);

    /** getSpawnerWorld's other name. */
    World getItemIndex();

    double prevRotation();

    double rotation();
}
