// Stand-in for the game's village guard (the iron golem's base): a golem that belongs to the village
// it stands in (looked up every 70 ticks; it keeps to the village's centre and radius).
package game.core.entity.monster;

import game.base.entity.monster.GolemMob;
import game.core.util.BlockPos;
import game.core.village.Village;
import game.core.world.World;

public class GuardMob extends GolemMob {
    private Village village;
    private int villageCheck;

    public GuardMob(World world) {
        super(world);
    }

    public Village getVillage() {
        return village;
    }

    @Override
    protected void updateAi() {
        if (--villageCheck <= 0) {
            villageCheck = 70 + getRandom().nextInt(50);
            village = worldObj.villages.getNearestVillage(new BlockPos(this), 32);
            if (village != null) {
                setHomeArea(village.getCenter(), (int) (village.getRadius() * 0.6F));
            }
        }
        super.updateAi();
    }
}
