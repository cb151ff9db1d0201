// Stand-in for the game's player entity: a living entity with a profile name, a food bar, and the
// sounds it plays.
package game.core.entity.player;

import game.core.entity.LivingEntity;
import game.core.sound.SoundEvent;
import game.core.world.World;

public class Player extends LivingEntity {
    private final String name;
    private final FoodStats foodStats = new FoodStats();

    public Player(World world, String name) {
        super(world);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public FoodStats getFoodStats() {
        return foodStats;
    }

    public FoodStats getFoodData() {
        return getFoodStats();
    }

    /** Whether the player may eat: when hungry, or always if told to ignore hunger. */
    public boolean canEat(boolean ignoreHunger) {
        return ignoreHunger || getFoodStats().needFood();
    }

    public void playSound(String name, float volume, float pitch) {
        worldObj.playSoundEffect(posX, posY, posZ, name, volume, pitch);
    }

    public void playSound(SoundEvent sound) {
        playSound(sound.getName(), 1.0F, 1.0F);
    }
}
