// Stand-in: the mob spawner's tile entity (the first commit's MobSpawnerTileEntity) under the spawner renderer's names.
package __i.__s.__v;

import client.game.tileentity.MobSpawnerTileEntity;

public class ChestTile extends MobSpawnerTileEntity {
    /** getSpawnerLogic's other name. */
    public ChestData getData() {
        return getSpawnerLogic();
    }
}
