// Stand-in for the game's experience orb: an entity holding an amount of experience, which falls where it is dropped;
// a player that touches it gets its experience, and it is gone.
package game.core.entity.item;

import game.core.entity.Entity;
import game.core.entity.player.Player;
import game.core.world.World;

public class ExperienceOrb extends Entity {
    public final int xpValue;

    public ExperienceOrb(World world, double x, double y, double z, int xpValue) {
        super(world);
        setSize(0.5F, 0.5F);
        setPosition(x, y, z);
        this.xpValue = xpValue;
    }

    /** The largest orb size that fits in an amount of experience. */
    public static int getSplitValue(int xp) {
        int[] sizes = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3};
        for (int size : sizes) {
            if (xp >= size) {
                return size;
            }
        }
        return 1;
    }

    @Override
    public void onEntityUpdate() {
        super.onEntityUpdate();
        // Any player in reach takes it at once; the game's orb waits out a pickup delay and the
        // player's cooldown between orbs.
        for (Player player : worldObj.getEntitiesWithinAABB(Player.class, getEntityBoundingBox().expand(1.0D, 0.5D, 1.0D))) {
            if (!isDead) {
                player.addExperience(xpValue);
                setDead();
            }
        }
    }

    public int getXpValue() {
        return xpValue;
    }
}
