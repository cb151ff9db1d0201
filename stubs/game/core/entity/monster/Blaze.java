// Stand-in for the game's blaze: a mob of that kind that fire does not harm. Every 60 ticks it
// shoots a small fireball at the nearest player within 16 blocks that it sees.
package game.core.entity.monster;

import game.core.entity.Mob;
import game.core.entity.player.Player;
import game.core.entity.projectile.SmallGriefingMob;
import game.core.world.World;

public class Blaze extends Mob {
    private int attackTime;

    public Blaze(World world) {
        super(world, "Blaze");
    }

    public boolean isImmuneToFire() {
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        Player target = worldObj.getClosestPlayer(posX, posY, posZ, 16.0D);
        if (target == null || !canSee(target)) {
            attackTime = 0;
        } else if (++attackTime >= 60) {
            attackTime = 0;
            double y = posY + height / 2.0F;
            SmallGriefingMob fireball = new SmallGriefingMob(worldObj, this, target.posX - posX, target.posY + target.height / 2.0F - y, target.posZ - posZ);
            fireball.setPosition(posX, y + 0.5D, posZ);
            worldObj.spawnEntity(fireball);
        }
    }
}
