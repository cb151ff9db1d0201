// Stand-in for the game's mob: a living entity of a named kind, with head and body yaw, set up by
// its first spawn and making its idle sound.
package game.core.entity;

import game.core.world.World;

public class Mob extends LivingEntity {
    public final String entityName;
    public float rotationYawHead;
    public float renderYawOffset;
    /** The local difficulty that the mob's first spawn saw (-1 until it spawned). */
    public float spawnDifficulty = -1.0F;
    private boolean child;

    public Mob(World world, String entityName) {
        super(world);
        this.entityName = entityName;
    }

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    /** First-spawn setup; returns the data shared with the rest of a spawned group. */
    public Object onInitialSpawn(float difficulty, Object groupData) {
        this.spawnDifficulty = difficulty;
        return groupData;
    }

    public void playLivingSound() {
        worldObj.playSoundAtEntity(this, "mob." + entityName.toLowerCase() + ".say", 1.0F, 1.0F);
    }
}
