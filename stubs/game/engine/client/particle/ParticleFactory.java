// Stand-in for the game's particle factory: makes one kind of particle for the ParticleManager.
package game.engine.client.particle;

import game.core.world.World;

public interface ParticleFactory {
    Particle createParticle(int id, World world, double x, double y, double z, double vx, double vy, double vz, int... data);
}
