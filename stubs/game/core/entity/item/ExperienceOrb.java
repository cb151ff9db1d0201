// Stand-in for the game's experience orb: an entity holding an amount of experience, which falls where it is dropped.
package game.core.entity.item;

import game.core.entity.Entity;
import game.core.world.World;

public class ExperienceOrb extends Entity {
    public final int xpValue;

    public ExperienceOrb(World world, double x, double y, double z, int xpValue) {
        super(world);
        setSize(0.5F, 0.5F);
        setPosition(x, y, z);
        this.xpValue = xpValue;
    }

    public int getXpValue() {
        return xpValue;
    }
}
