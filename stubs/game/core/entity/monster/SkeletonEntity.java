// Stand-in for the game's skeleton: a mob that carries a bow, of type 0 (a skeleton) or 1 (a
// wither skeleton).
package game.core.entity.monster;

import game.core.entity.Mob;
import game.core.world.World;

public class SkeletonEntity extends Mob {
    private int skeletonType;

    public SkeletonEntity(World world) {
        super(world, "Skeleton");
        heldItem = new client.game.item.ItemStack(__i.__s.__i.Items.bow);
    }

    public int getSkeletonType() {
        return skeletonType;
    }

    public void setSkeletonType(int type) {
        this.skeletonType = type;
    }
}
