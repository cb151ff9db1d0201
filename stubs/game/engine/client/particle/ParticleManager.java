// Stand-in for the game's particle manager: the world hands it each particle spawned by name; it
// makes those whose kind has a factory, ticks them with the game and draws them in the render pass.
package game.engine.client.particle;

import game.core.client.render.GlState;
import game.core.client.render.Tessellator;
import game.core.client.render.entity.RenderManager;
import game.core.entity.Entity;
import game.core.world.World;
import org.lwjgl.opengl.GL11;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParticleManager {
    private final Map<String, ParticleFactory> factories = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    /** The live particles, oldest first. */
    public final List<Particle> particles = new ArrayList<>();

    public ParticleManager() {
        register("note", new RisingParticle.Factory());
        register("drip_water", new WaterDropParticle.SecondFactory());
        register("drip_lava", new WaterDropParticle.FirstFactory());
    }

    public void register(String name, ParticleFactory factory) {
        ids.put(name, ids.size());
        factories.put(name, factory);
    }

    /** Makes and adds a particle of the named kind; null where no factory makes that kind. */
    public Particle spawnParticle(String name, World world, double x, double y, double z, double vx, double vy, double vz, int... data) {
        ParticleFactory factory = factories.get(name);
        if (factory == null) {
            return null;
        }
        Particle particle = factory.createParticle(ids.get(name), world, x, y, z, vx, vy, vz, data);
        if (particle != null) {
            particles.add(particle);
        }
        return particle;
    }

    /** Adds a particle made elsewhere (the item pickup's). */
    public void addEffect(Particle particle) {
        particles.add(particle);
    }

    /** A tick: each particle updates; the expired ones go. */
    public void updateEffects() {
        for (Particle particle : new ArrayList<>(particles)) {
            particle.onUpdate();
        }
        particles.removeIf(Particle::isExpired);
    }

    public void clearEffects() {
        particles.clear();
    }

    /** Draws the particles as squares facing the viewer, relative to the camera. */
    public void renderParticles(Entity viewer, float partialTicks) {
        if (particles.isEmpty()) {
            return;
        }
        Particle.interpPosX = RenderManager.renderPosX;
        Particle.interpPosY = RenderManager.renderPosY;
        Particle.interpPosZ = RenderManager.renderPosZ;
        float yaw = (float) Math.toRadians(viewer.rotationYaw);
        float pitch = (float) Math.toRadians(viewer.rotationPitch);
        float x = (float) Math.cos(yaw), z = (float) Math.sin(yaw);
        float y = (float) Math.cos(pitch), dx = -z * (float) Math.sin(pitch), dy = x * (float) Math.sin(pitch);
        Tessellator tessellator = Tessellator.getInstance();
        tessellator.getBuffer().begin(GL11.GL_QUADS, 0);
        for (Particle particle : particles) {
            if (particle.getRenderType() != 3) {
                particle.render(tessellator.getBuffer(), viewer, partialTicks, x, y, z, dx, dy);
            }
        }
        GlState.disableTexture2D();
        tessellator.draw();
        GlState.enableTexture2D();
        game.main.client.particle.Effect.setOffset(Particle.interpPosX, Particle.interpPosY, Particle.interpPosZ);
        for (Particle particle : particles) {
            if (particle.getRenderType() == 3) {
                particle.render(tessellator.getBuffer(), viewer, partialTicks, x, y, z, dx, dy);
            }
        }
    }
}
