// Stand-in for the game's living entity: an entity with health.
package game.core.entity;

import game.core.world.World;

public class LivingEntity extends Entity {
    public float health = 20.0F;
    /** Where the body and the head turn (the local player's follow its look each tick). */
    public float renderYawOffset;
    public float rotationYawHead;

    public LivingEntity(World world) {
        super(world);
    }
}
