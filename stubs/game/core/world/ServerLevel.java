// Stand-in for the game's server-side world type.
package game.core.world;

public class ServerLevel extends World {
    public ServerLevel(int groundLevel) {
        super(groundLevel);
    }

    /** The loaded entity with that id (null: none). */
    public game.core.entity.Entity getEntity(java.util.UUID id) {
        for (game.core.entity.Entity entity : loadedEntityList) {
            if (entity.getUUID().equals(id)) {
                return entity;
            }
        }
        return null;
    }
}
