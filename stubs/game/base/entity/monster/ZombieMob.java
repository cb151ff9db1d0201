// Stand-in for the game's zombie: a mob of the zombie's size, with its follow range, speed and
// attack damage.
package game.base.entity.monster;

import game.base.entity.SharedAttributes;
import game.core.entity.Mob;
import game.core.world.World;

public class ZombieMob extends Mob {
    public ZombieMob(World world) {
        super(world, "Zombie");
        setSize(0.6F, 1.95F);
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        getAttributeMap().registerAttribute(SharedAttributes.attackDamage);
        getAttribute(SharedAttributes.followRange).setBaseValue(35.0D);
        getAttribute(SharedAttributes.movementSpeed).setBaseValue(0.23000000417232513D);
        getAttribute(SharedAttributes.attackDamage).setBaseValue(3.0D);
    }
}
