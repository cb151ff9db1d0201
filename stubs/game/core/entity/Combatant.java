// Stand-in for the game's multi-part entity under the dragon's name: its world (getDescriptor's
// other name), the damage that a part passes on, and the effects of its hits (the stand-in's damage
// already hands the target's thorns back; it has no other hit enchantments).
package game.core.entity;

import app.core.attribute.AttributeOwner;
import game.core.world.World;

public interface Combatant extends AttributeOwner {
    World getWorld();

    @Override
    default World getDescriptor() {
        return getWorld();
    }

    default void applyHitEffects(LivingEntity attacker, Entity target) {
    }
}
