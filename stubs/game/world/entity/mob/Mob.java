// Stand-in for the game's mob that mates as villagers do (BreedGoal): an ageing mob whose cooldown is its
// age, willing to act as an adult (to start, when not loving already), loving while it mates (hearts, event
// 12), able to breed again once its cooldown has run out, and making a child of its kind with a partner.
package game.world.entity.mob;

import game.core.entity.AgeableMob;
import game.core.util.ParticleType;
import game.core.world.World;

public abstract class Mob extends game.core.entity.mob.GoalMob {
    private boolean loving;
    private boolean canBreed = true;

    public Mob(World world) {
        super(world);
    }

    public int getCooldown() {
        return getAge();
    }

    public boolean canAct(boolean starting) {
        return getAge() == 0 && !(starting && loving);
    }

    public void setLoving(boolean loving) {
        this.loving = loving;
    }

    public boolean isLoving() {
        return loving;
    }

    public boolean canBreed() {
        return canBreed;
    }

    public void setCanBreed(boolean canBreed) {
        this.canBreed = canBreed;
    }

    /** A child of its kind with the partner. */
    public Mob duplicate(Mob partner) {
        return (Mob) makeChild(partner);
    }

    @Override
    public void livingTick() {
        super.livingTick();
        if (getAge() == 0) {
            canBreed = true;
        }
    }

    @Override
    public void handleStatusUpdate(byte id) {
        if (id == 12) {
            for (int i = 0; i < 5; ++i) {
                worldObj.spawnParticle(ParticleType.HEART, posX + (rand.nextFloat() * 2.0F - 1.0F) * width, posY + 1.0D + rand.nextFloat() * height,
                        posZ + (rand.nextFloat() * 2.0F - 1.0F) * width, rand.nextGaussian() * 0.02D, rand.nextGaussian() * 0.02D, rand.nextGaussian() * 0.02D);
            }
        } else {
            super.handleStatusUpdate(id);
        }
    }
}
