// Stand-in for the game's server-side world type.
package game.core.world;

public class ServerLevel extends World {
    public ServerLevel(int groundLevel) {
        super(groundLevel);
    }

    /** Particles of a kind spread about a point (count of them, by the spreads given). */
    public void spawnParticle(game.core.util.ParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... args) {
        for (int i = 0; i < count; i++) {
            spawnParticle(type, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz, 0.0D, speed, 0.0D, args);
        }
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
