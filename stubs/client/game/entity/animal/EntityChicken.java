// Stand-in for the animal that the jungle's spawn list names EntityChicken: an animal tempted by wheat.
package client.game.entity.animal;

import game.core.registry.Items;
import game.core.world.World;

public class EntityChicken extends Animal {
    public EntityChicken(World world) {
        super(world, "Chicken", Items.WHEAT);
    }
}
