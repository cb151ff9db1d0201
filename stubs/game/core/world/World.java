// Stand-in for the game's world: flat ground (solid below groundLevel) and the entities in it,
// which it ticks.
package game.core.world;

import game.core.entity.Entity;

import java.util.ArrayList;
import java.util.List;

public class World {
    public final int groundLevel;
    public final List<Entity> loadedEntityList = new ArrayList<>();

    public World(int groundLevel) {
        this.groundLevel = groundLevel;
    }

    public void spawnEntityInWorld(Entity entity) {
        loadedEntityList.add(entity);
    }

    /** The height of the ground under a point. */
    public double getGroundLevel(double x, double y, double z) {
        return groundLevel;
    }

    public void tick() {
        for (Entity entity : new ArrayList<>(loadedEntityList)) {
            entity.onUpdate();
        }
    }
}
