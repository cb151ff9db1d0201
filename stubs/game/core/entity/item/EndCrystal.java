// Stand-in for the game's end crystal: an entity that, hurt, is gone (dead) in an explosion of power 6.
package game.core.entity.item;

import game.core.entity.Entity;
import game.core.util.DamageSource;
import game.core.world.World;

public class EndCrystal extends Entity {
    public boolean dead;
    /** The crystal's turn and bob, a tick each. */
    public int innerRotation;

    public EndCrystal(World world) {
        super(world);
        setSize(2.0F, 2.0F);
        noGravity = true;
    }

    public EndCrystal(World world, double x, double y, double z) {
        this(world);
        setPosition(x, y, z);
    }

    @Override
    public void onUpdate() {
        // It only spins here; in the End the game's crystal also keeps a fire in its block.
        innerRotation++;
        super.onUpdate();
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!dead) {
            dead = true;
            setDead();
            worldObj.newExplosion(null, posX, posY, posZ, 6.0F, false, true);
        }
        return true;
    }
}
