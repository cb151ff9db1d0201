// Stand-in for the game's zombie: a mob of the zombie's size, with its follow range, speed and
// attack damage; it swims up out of liquids, wanders, and finds the nearest player it sees, chases him and hits him;
// hurt, it turns on whoever hurt it and calls the zombies near it to do the same. Its paths go through
// wooden doors, which it breaks down (FuseGoal: on hard difficulty, with mob griefing on). One in 20 spawns in villager form.
package game.base.entity.monster;

import game.base.entity.SharedAttributes;
import client.game.entity.goal.FloatGoal;
import core.game.entity.ai.WanderGoal;
import client.game.entity.goal.MeleeAttackGoal;
import game.core.entity.ai.CallForHelpGoal;
import game.core.entity.ai.NearestAttackableGoal;
import game.core.entity.mob.PersistentMob;
import game.core.entity.player.Player;
import game.core.world.World;

public class ZombieMob extends PersistentMob implements HostileMob {
    public ZombieMob(World world) {
        super(world, "Zombie");
        setSize(0.6F, 1.95F);
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new game.core.entity.ai.FuseGoal(this));
        getNavigation().setCanOpenDoors(true);
        goalSelector.addGoal(2, new MeleeAttackGoal(this, Player.class, 1.0D, false));
        goalSelector.addGoal(7, new WanderGoal(this, 1.0D));
        targetSelector.addGoal(1, new CallForHelpGoal(this, true));
        // Targets only players, where the game's zombie also targets villagers and iron golems.
        targetSelector.addGoal(2, new NearestAttackableGoal<>(this, Player.class, true, null));
    }

    /** Whether it is a zombie in villager form (drawn by ZombieVillagerRenderer). */
    private boolean villager;

    public boolean isVillager() {
        return villager;
    }

    public void setVillager(boolean villager) {
        this.villager = villager;
    }

    /** One zombie in 20 spawns in villager form. */
    @Override
    public Object onInitialSpawn(float difficulty, Object groupData) {
        setVillager(rand.nextFloat() < 0.05F);
        return super.onInitialSpawn(difficulty, groupData);
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        getAttributeMap().registerAttribute(SharedAttributes.attackDamage);
        getAttribute(SharedAttributes.followRange).setBaseValue(35.0D);
        getAttribute(SharedAttributes.movementSpeed).setBaseValue(0.23000000417232513D);
        getAttribute(SharedAttributes.attackDamage).setBaseValue(3.0D);
    }
}
