// Stand-in: the particle (game.engine.client.particle.Particle) under the item-pickup effect's names.
package game.main.client.particle;

import game.core.world.World;
import game.engine.client.particle.Particle;

public class Effect extends Particle {
    protected Effect(World world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    /** onUpdate's other name; the effect's own tick. */
    public void tick() {
        super.onUpdate();
    }

    @Override
    public void onUpdate() {
        tick();
    }

    /** setExpired's other name. */
    public void remove() {
        setExpired();
    }

    /** getBrightnessForRender's other name. */
    public int packedLightCoords(float partialTicks) {
        return getBrightnessForRender(partialTicks);
    }
}
