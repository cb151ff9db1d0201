// Stand-in for the game's particle under the effect's names: tick() moves it on, remove() ends it, offsetX..Z
// are the camera position it is drawn relative to, and layer 3 effects are drawn on their own by the manager.
package game.main.client.particle;

import game.core.world.World;
import game.engine.client.particle.Particle;

public abstract class Effect extends Particle {
    protected static double offsetX, offsetY, offsetZ;

    protected Effect(World world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    /** The camera position that effects are drawn relative to (set by the manager before drawing). */
    public static void setOffset(double x, double y, double z) {
        offsetX = x;
        offsetY = y;
        offsetZ = z;
    }

    public void tick() {
        super.onUpdate();
    }

    @Override
    public void onUpdate() {
        tick();
    }

    public void remove() {
        setExpired();
    }

    public int packedLightCoords(float partialTicks) {
        return getBrightnessForRender(partialTicks);
    }
}
