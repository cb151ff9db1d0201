// Stand-in for the game's ranged attacker: a mob that shoots at its target (the ranged attack goal calls it).
package game.world.entity;

import game.core.entity.LivingEntity;

public interface AttackableMob {
    void performRangedAttack(LivingEntity target, float distanceFactor);
}
