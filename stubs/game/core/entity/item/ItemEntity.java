// Stand-in: the iron golem's base under ItemTargetGoal's names (the poppy it holds out is what a villager child
// comes for): its age is the ticks it still holds the flower out; made unpickable, it has given it away.
package game.core.entity.item;

import game.core.world.World;

public abstract class ItemEntity extends app.game.entity.player.PlayerEntity {
    public ItemEntity(World world) {
        super(world);
    }

    public int getAge() {
        return getDisplayFlags();
    }

    public void setPickable(boolean pickable) {
        setHoldingFlower(pickable);
    }
}
