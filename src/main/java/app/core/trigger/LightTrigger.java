/*
 * Makes both the idle and hurt sounds Registry.IDLE, then, after the inherited per-tick work,
 * sometimes spawns smoke particles for the entity.
 */
package app.core.trigger;

import app.core.entity.Entity;
import app.core.media.Particle;
import app.core.media.Sound;
import app.core.registry.Registry;
import app.core.trigger.keys.DataKey;
import app.core.trigger.state.Holder;
import app.core.util.Params;

public class LightTrigger extends ModRule {
    @Override
    protected Sound getIdleSound() {
        return Registry.IDLE;
    }

    @Override
    protected Sound getHurtSound() {
        return Registry.IDLE;
    }

    @Override
    public void tick(Entity entity, Params params, Holder data, float ambientLight, int posIdx) {
        super.tick(entity, params, data, ambientLight, posIdx);

        // Smoke needs a live (not removed) entity and a stored LIGHT_LEVEL of at least 7, and
        // nextInt(50) == 0 then gives about a 1-in-50 chance each tick; the stored value must be
        // an Integer for the cast to succeed.
        if (!entity.removed && (Integer) data.get((DataKey) LIGHT_LEVEL) >= 7 && entity.random.nextInt(50) == 0) {
            spawnParticle(entity, params, new Particle(Registry.SMOKE));
        }
    }
}
