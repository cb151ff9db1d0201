// Stand-in: the iron golem's base (IronGolem extends it) under the names of the first commit's flower
// layer (BannerLayer): getDisplayFlags is the ticks the golem still holds a poppy out to a villager,
// 400 from the offer (the world's entity event 11; 34 takes it back), counting down each tick.
package app.game.entity.player;

import game.core.world.World;

public class PlayerEntity extends game.core.entity.monster.GuardMob {
    private int flowerTicks;

    public PlayerEntity(World world) {
        super(world);
    }

    public int getDisplayFlags() {
        return flowerTicks;
    }

    public void setHoldingFlower(boolean holding) {
        worldObj.setEntityState(this, (byte) (holding ? 11 : 34));
    }

    @Override
    public void handleStatusUpdate(byte id) {
        if (id == 11 || id == 34) {
            flowerTicks = id == 11 ? 400 : 0;
        } else {
            super.handleStatusUpdate(id);
        }
    }

    @Override
    public void onUpdate() {
        if (flowerTicks > 0) {
            flowerTicks--;
        }
        super.onUpdate();
    }
}
