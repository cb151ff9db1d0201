// Stand-in for the game's player entity: a living entity with a profile name.
package game.core.entity.player;

import game.core.entity.LivingEntity;
import game.core.world.World;

public class Player extends LivingEntity {
    private final String name;

    public Player(World world, String name) {
        super(world);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
