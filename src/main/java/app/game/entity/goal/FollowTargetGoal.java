/*
 * Drives a breeding approach for an in-love animal: canUse picks the nearest same-class entity
 * within 8 blocks that the mob can mate with, and tick walks the mob toward it while looking at
 * it. After 60 ticks of pursuit, a partner closer than 3 blocks yields a child, stat credit,
 * parent cooldowns, particles and an optional experience orb. The goal state lives in target and
 * ticks, which stop clears for the next run.
 */
package app.game.entity.goal;

import java.util.List;
import java.util.Random;

import game.core.entity.AgeableMob;
import game.core.entity.animal.LoveAnimal;
import game.base.entity.monster.HostileMob;
import game.core.entity.item.ExperienceOrb;
import game.core.entity.player.Player;
import app.game.stats.Flag;
import app.game.stats.MonsterFlag;
import game.core.entity.ai.Goal;
import game.core.util.ParticleTypes;
import game.core.world.World;

public class FollowTargetGoal extends Goal {
    private LoveAnimal mob;
    World level;
    /**
     * Set only by canUse and cleared by stop, so tick and canContinueToUse rely on canUse having
     * succeeded first.
     */
    private LoveAnimal target;
    /**
     * Counts ticks of the current pursuit; 60 is both the breeding moment and the cutoff in
     * canContinueToUse.
     */
    int ticks;
    double speed;

    public FollowTargetGoal(LoveAnimal pMob, double pSpeed) {
        this.mob = pMob;
        this.level = pMob.world;
        this.speed = pSpeed;
        this.setFlags(3);
    }

    @Override
    public boolean canUse() {
        if (this.mob.isInLove()) {
            // The target is searched again on every canUse check while the mob is in love, so a
            // closer partner can replace an earlier one.
            this.target = this.findNearestTarget();
            if (this.target != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        // Also ends when the partner's love is reset, which spawnReward does after a successful
        // birth.
        if (this.target.isAlive() && this.target.isInLove() && ticks<60) {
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
        this.mob.getLookControl().setLookAt(this.target, 10.0F, this.mob.getMaxHeadYRot());
        this.mob.getNavigation().moveTo(this.target, speed);

        ticks++;
        if(ticks >= 60) {
            // Squared distance 9 means 3 blocks; a partner 4 blocks away at tick 60 (16 ≥ 9) gives
            // no child and the goal then ends.
            if(this.mob.distanceToSqr(this.target) < 9) {
                spawnReward();
            }
        }
    }

    private LoveAnimal findNearestTarget() {
        float range = 8F;
        // Only entities of the mob's own runtime class inside its box grown by 8 blocks on every
        // axis are candidates.
        List<? extends LoveAnimal> targets = this.level.getEntitiesWithin(this.mob.getClass(), this.mob.getBoundingBox().inflate(range, range, range));
        double nearest = Double.MAX_VALUE;
        LoveAnimal near = null;
        for (LoveAnimal target : targets) {
            // The unbraced nested if means only mate-compatible candidates take part in the
            // distance comparison; with squared distances 25 and 16 the 16 wins.
            if(this.mob.canMateWith(target))
            if (this.mob.distanceToSqr(target) < nearest) {
                near = target;
                nearest = this.mob.distanceToSqr(target);
            }
        }
        return near;
    }

    private void spawnReward() {
        AgeableMob partner = this.mob.makeChild(this.target);
        // When makeChild returns null nothing else happens, so both animals stay in love.
        if (partner != null) {
            Player owner = mob.getLoveCause();
            // Credit falls back to the partner's love cause when the mob has none.
            if (owner == null) {
                if (this.target.getLoveCause() != null) {
                    owner = this.target.getLoveCause();
                }
            }
            if (owner != null) {
                owner.addStat(Flag.BRED_CREATURE);
                // Casting to Object lets the instanceof compile even where the compiler sees
                // LoveAnimal and HostileMob as unrelated types.
                if(((Object) this.mob) instanceof HostileMob) owner.addStat(MonsterFlag.BRED_MONSTER);
            }
            mob.setAge(6000);
            this.target.setAge(6000);
            mob.resetLove();
            this.target.resetLove();
            // A negative age marks the child as young, while the parents get a positive 6000
            // cooldown.
            partner.setAge(-24000);
            partner.moveTo(this.mob.x, this.mob.y, this.mob.z, 0, 0);
            this.level.spawnEntityInWorld(partner);
            Random randomsource = this.mob.getRandom();
            for(int i = 0; i < 7; ++i) {
                double d0 = randomsource.nextGaussian() * 0.02D;
                double d1 = randomsource.nextGaussian() * 0.02D;
                double d2 = randomsource.nextGaussian() * 0.02D;
                // Horizontal offsets span minus width to plus width around the mob and vertical
                // ones 0.5 to 0.5 plus height above it.
                double d3 = randomsource.nextDouble() * this.mob.width * 2.0D - this.mob.width;
                double d4 = 0.5D + randomsource.nextDouble() * this.mob.height;
                double d5 = randomsource.nextDouble() * this.mob.width * 2.0D - this.mob.width;
                this.level.addParticle(ParticleTypes.POOF, this.mob.x + d3, this.mob.y + d4, this.mob.z + d5, d0, d1, d2, new int[0]);
            }
            if (this.level.getGameRules().getBoolean("doMobLoot")) {
                // The orb's value is 1 to 7, since nextInt(7) yields 0 to 6.
                this.level.spawnEntityInWorld(new ExperienceOrb(this.level, this.mob.x, this.mob.y, this.mob.z, randomsource.nextInt(7) + 1));
            }
        }
    }
}
