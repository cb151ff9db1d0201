// Stand-in for the game's mobs that take a saddle (the pig): a mob that is saddled or not.
package client.game.entity.passive;

import game.core.entity.Mob;
import game.core.world.World;

public class SaddleableEntity extends Mob {
    private boolean saddled;

    public SaddleableEntity(World world, String entityName) {
        super(world, entityName);
    }

    public boolean getSaddled() {
        return saddled;
    }

    public boolean isSaddled() {
        return saddled;
    }

    public void setSaddled(boolean saddled) {
        this.saddled = saddled;
    }
}
