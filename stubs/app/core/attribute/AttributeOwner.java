// Stand-in for the game's multi-part entity: the world its parts are made in, and the damage that a part passes on.
package app.core.attribute;

import app.core.attribute.client.ClientAttributeInstance;
import game.core.util.DamageSource;
import game.core.world.World;

public interface AttributeOwner {
    World getDescriptor();

    boolean damagePart(ClientAttributeInstance part, DamageSource source, float amount);
}
