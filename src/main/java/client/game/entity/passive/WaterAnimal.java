/*
 * Base for mobs that live in water: persistent, spawning wherever no entity collides, worth 1 to 3
 * experience, and drowning in air. Out of water their air drains every tick until drown damage is
 * dealt.
 */
package client.game.entity.passive;

import game.core.entity.Mob;
import game.core.entity.player.Player;
import game.core.util.DamageSource;
import game.core.world.World;

public abstract class WaterAnimal extends Mob implements WaterAnimalTrait {

    public WaterAnimal(World level) {
        super(level);
    }

    public boolean isPersistent() {
        return true;
    }

    @Override
    public boolean getCanSpawnHere() {
        return true;
    }

    public boolean checkSpawnRules() {
        return world.checkNoEntityCollision(getBoundingBox(), this);
    }

    public int getSpawnInterval() {
        return 120;
    }

    protected boolean isSpawnAllowed() {
        return true;
    }

    protected int getExperiencePoints(Player player) {
        return 1 + world.rand.nextInt(3);
    }

    @Override
    public void onEntityUpdate() {
        // Air is read before the parent update so that update's own change to it is overridden;
        // from the 300 refilled in water, 320 dry ticks pass before the first 2-point hit, then
        // one every 20 ticks.
        int air = getAir();
        super.onEntityUpdate();
        if (isEntityAlive() && !isInWater()) {
            air--;
            setAir(air);
            if (getAir() == -20) {
                setAir(0);
                attackEntityFrom(DamageSource.DROWN, 2.0F);
            }
        } else {
            setAir(300);
        }
    }

    public boolean isNeutral() {
        return false;
    }
}
