// Stand-in: the guardian's base under the guardian model's names: the ticks it has lived (tickOffset),
// its life fading out as it dies (getFade), its tail's swing (getFlap) and its target.
package app.engine.entity.mob;

import game.core.entity.Mob;
import game.core.world.World;

public class MobEntity extends Mob {
    /** The ticks it has lived, as the renderer's age counts them (getAge). */
    public int tickOffset;
    private float flap, prevFlap;

    public MobEntity(World world) {
        super(world);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        tickOffset = getAge();
        prevFlap = flap;
        flap += 0.2F + limbSwingAmount;
    }

    /** 1 while it lives, down to 0 over the 20 ticks of its death. */
    public float getFade(float partialTicks) {
        return deathTime > 0 ? Math.max(0.0F, 1.0F - (deathTime + partialTicks) / 20.0F) : 1.0F;
    }

    /** Its tail's swing (radians), to the frame. */
    public float getFlap(float partialTicks) {
        return prevFlap + (flap - prevFlap) * partialTicks;
    }

    public boolean hasTarget() {
        return getTarget() != null;
    }
}
