// Stand-in for the game's exploding mob (the creeper, entity 50): it finds the nearest player it sees,
// walks up to him, and swells while its fuse state is 1 (TrackTargetGoal sets it), shrinking while it
// is -1; swollen for 30 ticks, it explodes (power 3) and is gone.
package game.core.entity.monster;

import client.game.entity.goal.FloatGoal;
import client.game.entity.goal.MeleeAttackGoal;
import core.game.entity.ai.WanderGoal;
import game.core.entity.mob.PersistentMob;
import game.core.entity.ai.NearestAttackableGoal;
import game.core.entity.ai.TrackTargetGoal;
import game.core.entity.player.Player;
import game.core.world.World;

public class ExplodingMob extends PersistentMob {
    private int fuseState = -1;
    private int swell;

    public ExplodingMob(World world) {
        super(world, "Creeper");
        goalSelector.addGoal(1, new FloatGoal(this));
        goalSelector.addGoal(2, new TrackTargetGoal(this));
        goalSelector.addGoal(4, new MeleeAttackGoal(this, Player.class, 1.0D, false));
        goalSelector.addGoal(5, new WanderGoal(this, 0.8D));
        targetSelector.addGoal(1, new NearestAttackableGoal<>(this, Player.class, true, null));
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        getAttribute(game.base.entity.SharedAttributes.movementSpeed).setBaseValue(0.25D);
    }

    public int getFuseState() {
        return fuseState;
    }

    public void setFuseState(int state) {
        fuseState = state;
    }

    public int getSwell() {
        return swell;
    }

    /** How far it has swollen towards its explosion, 0 to 1: it flashes. */
    @Override
    public float getFlash(float partialTicks) {
        return swell / 30.0F;
    }

    @Override
    public void livingTick() {
        swell = Math.max(0, swell + fuseState);
        if (swell >= 30) {
            worldObj.explode(this, posX, posY, posZ, 3.0F, true);
            remove();
            return;
        }
        super.livingTick();
    }
}
