/*
 * Abstract base for goals that pick and keep an attack target for a Mob. The static canTarget
 * applies the shared filters, and canUseTarget adds a reach check plus, when enabled, a
 * path-reachability test whose result is cached for 10 to 14 calls. Once a target is set,
 * canContinueToUse keeps it while it is alive, not on the mob's team, within follow range and seen
 * recently. start resets the per-target counters and stop clears the mob's target.
 */
package app.game.entity.goal;

import org.apache.commons.lang3.StringUtils;

import app.game.entity.Attributes;
import app.game.entity.LivingEntity;
import app.game.entity.Mob;
import app.game.entity.MobView;
import app.game.entity.Nameable;
import app.game.entity.goal.attribute.AttributeInstance;
import app.game.entity.player.Player;
import app.game.pathfinding.Navigation;
import app.game.pathfinding.Path;
import app.game.scoreboard.Team;
import app.game.util.Mth;
import app.game.util.ReachCheck;

public abstract class NearestTargetGoal extends BaseGoal {
    protected final Mob mob;
    /**
     * When true, both the initial selection and continuation require line of sight.
     */
    protected boolean checkVisibility;
    /**
     * Enables the cached path-reachability test in canUseTarget.
     */
    private boolean useCooldown;
    // 0 = not checked yet, 1 = reachable, 2 = unreachable
    private int canReachState;
    /**
     * Countdown of canUseTarget calls until the cached canReachState is recomputed.
     */
    private int reachTimer;
    /**
     * Consecutive checks in which the target was not seen, reset to 0 on each sighting.
     */
    private int unseenTicks;

    public NearestTargetGoal(Mob pMob, boolean pCheckVisibility) {
        this(pMob, pCheckVisibility, false);
    }

    public NearestTargetGoal(Mob pMob, boolean pCheckVisibility, boolean pUseCooldown) {
        this.mob = pMob;
        this.checkVisibility = pCheckVisibility;
        this.useCooldown = pUseCooldown;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity livingentity = this.mob.getTarget();
        if (livingentity == null) {
            return false;
        } else if (!livingentity.isAlive()) {
            return false;
        } else {
            Team team = this.mob.getTeam();
            Team team1 = livingentity.getTeam();
            // Sharing a non-null team with the target drops it, so a target that joins the mob's
            // team is released.
            if (team != null && team1 == team) {
                return false;
            } else {
                double d0 = this.getFollowRange();
                // Squares are compared to avoid a square root, e.g. a range of 16 allows squared
                // distance up to 256.
                if (this.mob.distanceToSqr(livingentity) > d0 * d0) {
                    return false;
                } else {
                    if (this.checkVisibility) {
                        if (this.mob.getSensing().canSee(livingentity)) {
                            this.unseenTicks = 0;
                        } else if (++this.unseenTicks > 60) {
                            return false;
                        }
                    }

                    if (livingentity instanceof Player && ((Player)livingentity).abilities.invulnerable) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    protected double getFollowRange() {
        AttributeInstance attributeinstance = this.mob.getAttribute(Attributes.followRange);
        // A mob without a follow-range attribute falls back to 16 blocks.
        return attributeinstance == null ? 16.0D : attributeinstance.getValue();
    }

    @Override
    public void start() {
        // Forces the first canUseTarget call of a new run to compute reachability instead of
        // reusing an old result.
        this.canReachState = 0;
        this.reachTimer = 0;
        this.unseenTicks = 0;
    }

    @Override
    public void stop() {
        this.mob.setTarget((LivingEntity)null);
    }

    /**
     * Rejects, in order, a null target, the mob itself, dead targets, classes that
     * pMob.isAssignableFrom refuses, teammates, then the name or invulnerability filters and
     * finally line of sight.
     */
    public static boolean canTarget(MobView pMob, LivingEntity pTarget, boolean pAllowInvulnerable, boolean pCheckSight) {
        if (pTarget == null) {
            return false;
        } else if (pTarget == pMob) {
            return false;
        } else if (!pTarget.isAlive()) {
            return false;
        } else if (!pMob.isAssignableFrom(pTarget.getClass())) {
            return false;
        } else {
            Team team = pMob.getTeam();
            Team team1 = pTarget.getTeam();
            if (team != null && team1 == team) {
                return false;
            } else {
                // For a mob with a non-empty name, targets with the same name and the mob's owner
                // are refused, and the invulnerable-player check below is skipped.
                if (pMob instanceof Nameable && StringUtils.isNotEmpty(((Nameable)pMob).getName())) {
                    if (pTarget instanceof Nameable && ((Nameable)pMob).getName().equals(((Nameable)pTarget).getName())) {
                        return false;
                    }

                    if (pTarget == ((Nameable)pMob).getOwner()) {
                        return false;
                    }
                } else if (pTarget instanceof Player && !pAllowInvulnerable && ((Player)pTarget).abilities.invulnerable) {
                    return false;
                }

                if (pCheckSight && !pMob.getSensing().canSee(pTarget)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    protected boolean canUseTarget(LivingEntity pTarget, boolean pAllowInvulnerable) {
        if (!canTarget(this.mob, pTarget, pAllowInvulnerable, this.checkVisibility)) {
            return false;
        } else if (!this.mob.isWithinReach(new ReachCheck(pTarget))) {
            return false;
        } else {
            if (this.useCooldown) {
                // The timer drops on every call, so the cached state expires after the 10 to 14
                // calls set by canReach.
                if (--this.reachTimer <= 0) {
                    this.canReachState = 0;
                }

                if (this.canReachState == 0) {
                    // The cached result is applied to whichever target is passed in until the
                    // timer expires.
                    this.canReachState = this.canReach(pTarget) ? 1 : 2;
                }

                if (this.canReachState == 2) {
                    return false;
                }
            }

            return true;
        }
    }

    // The target counts as reachable when the path ends within 1.5 blocks of it
    private boolean canReach(LivingEntity pTarget) {
        // Each real reachability test restarts the countdown at a random 10 to 14.
        this.reachTimer = 10 + this.mob.getRandom().nextInt(5);
        Navigation path = this.mob.getNavigation().getNavigationTo(pTarget);
        // A missing navigation or a missing path both count as unreachable.
        if (path == null) {
            return false;
        } else {
            Path pathpoint = path.getPath();
            if (pathpoint == null) {
                return false;
            } else {
                int i = pathpoint.x - Mth.floor(pTarget.x);
                int j = pathpoint.z - Mth.floor(pTarget.z);
                // Only horizontal offsets count; 2.25 is 1.5 squared, so offsets (1,1) give 2 and
                // pass, while (2,0) gives 4 and fails.
                return (double)(i * i + j * j) <= 2.25D;
            }
        }
    }
}
