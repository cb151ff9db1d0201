// Stand-in for the game's rideable animal (the horse's base): tame or not, tamed by a player, with its
// temper (raised by each failed ride) and the most it can have, and rearing up (its front legs up for 20 ticks).
package game.core.entity.animal;

import game.core.entity.Creature;
import game.core.entity.player.Player;
import game.core.world.World;

public class RideableMob extends Creature {
    private boolean tame;
    private Player owner;
    private int temper;
    public int rearingTicks;

    public RideableMob(World world, String entityName) {
        super(world, entityName);
    }

    public boolean isTame() {
        return tame;
    }

    public Player getOwner() {
        return owner;
    }

    public void tameBy(Player player) {
        tame = true;
        owner = player;
    }

    public int getTemper() {
        return temper;
    }

    public int getMaxTemper() {
        return 100;
    }

    public void addTemper(int amount) {
        temper = Math.max(0, Math.min(temper + amount, getMaxTemper()));
    }

    public void rearUp() {
        rearingTicks = 20;
    }

    @Override
    public void livingTick() {
        if (rearingTicks > 0) {
            rearingTicks--;
        }
        super.livingTick();
    }
}
