// Stand-in for the game's living entity: an entity with health.
package game.core.entity;

import game.core.world.World;

public class LivingEntity extends Entity {
    public float health = 20.0F;

    public LivingEntity(World world) {
        super(world);
    }
}
