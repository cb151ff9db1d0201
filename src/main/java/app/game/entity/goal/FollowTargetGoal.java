package app.game.entity.goal;

import java.util.List;
import java.util.Random;

import app.game.entity.AgeableEntity;
import app.game.entity.animal.Creature;
import app.game.entity.animal.Monster;
import app.game.entity.item.ItemEntity;
import app.game.entity.player.Player;
import app.game.stats.Flag;
import app.game.stats.MonsterFlag;
import app.game.util.ParticleTypes;
import app.game.world.ServerLevel;

public class FollowTargetGoal extends BaseGoal {
    private Creature mob;
    ServerLevel level;
    private Creature target;
    int ticks;
    double speed;

    public FollowTargetGoal(Creature pMob, double pSpeed) {
        this.mob = pMob;
        this.level = pMob.level;
        this.speed = pSpeed;
        this.setFlags(3);
    }

    @Override
    public boolean canUse() {
        // Searches only while the mob itself reports hasTarget.
        if (this.mob.hasTarget()) {
            this.target = this.findNearestTarget();
            if (this.target != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        // Also ends once ticks reaches 60, which is the tick on which tick() may spawn the reward.
        if (this.target.isAlive() && this.target.hasTarget() && ticks<60) {
            return true;
        }
        return false;
    }

    @Override
    public void stop() {
        this.target = null;
        this.ticks = 0;
    }

    @Override
    public void tick() {
        this.mob.getLookControl().setLookAt(this.target, 10.0F, this.mob.getSpeed());
        this.mob.getNavigation().moveTo(this.target, speed);

        ticks++;
        if(ticks >= 60) {
            // The reward needs both the full 60 ticks and a distance under 3 blocks (9 squared).
            if(this.mob.distanceToSqr(this.target) < 9) {
                spawnReward();
            }
        }
    }

    private Creature findNearestTarget() {
        float range = 8F;
        // Looks only at entities of the mob's own class within 8 blocks on each axis. Returns null
        // when none can be attacked, and the first one found wins ties.
        List<Creature> targets = this.level.getEntities(this.mob.getClass(), this.mob.getBoundingBox().inflate(range, range, range));
        double nearest = Double.MAX_VALUE;
        Creature near = null;
        for (Creature target : targets) {
            if(this.mob.canAttack(target))
            if (this.mob.distanceToSqr(target) < nearest) {
                near = target;
                nearest = this.mob.distanceToSqr(target);
            }
        }
        return near;
    }

    private void spawnReward() {
        AgeableEntity partner = this.mob.findPartner(this.target);
        if (partner != null) {
            Player owner = mob.getOwnerMonster();
            if (owner == null) {
                // Falls back to the target's owner when the mob has none.
                if (this.target.getOwnerMonster() != null) {
                    owner = this.target.getOwnerMonster();
                }
            }
            if (owner != null) {
                owner.setFlag(Flag.BRED_CREATURE);
                if(((Object) this.mob) instanceof Monster) owner.setFlag(MonsterFlag.BRED_MONSTER);
            }
            mob.setRemainingFireTicks(6000);
            this.target.setRemainingFireTicks(6000);
            mob.clearFire();
            this.target.clearFire();
            partner.setRemainingFireTicks(-24000);
            partner.moveTo(this.mob.x, this.mob.y, this.mob.z, 0, 0);
            this.level.addEntity(partner);
            Random randomsource = this.mob.getRandom();
            for(int i = 0; i < 7; ++i) {
                double d0 = randomsource.nextGaussian() * 0.02D;
                double d1 = randomsource.nextGaussian() * 0.02D;
                double d2 = randomsource.nextGaussian() * 0.02D;
                // Horizontal offsets fall in [-radius, radius) and height in [0.5, 0.5 + height).
                double d3 = randomsource.nextDouble() * this.mob.radius * 2.0D - this.mob.radius;
                double d4 = 0.5D + randomsource.nextDouble() * this.mob.height;
                double d5 = randomsource.nextDouble() * this.mob.radius * 2.0D - this.mob.radius;
                this.level.addParticle(ParticleTypes.POOF, this.mob.x + d3, this.mob.y + d4, this.mob.z + d5, d0, d1, d2, new int[0]);
            }
            if (this.level.getGameRules().getBoolean("doMobLoot")) {
                // Drops between 1 and 7 items.
                this.level.addEntity(new ItemEntity(this.level, this.mob.x, this.mob.y, this.mob.z, randomsource.nextInt(7) + 1));
            }
        }
    }
}
