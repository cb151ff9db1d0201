// Stand-in for the game's horse: a mob that a player rides (a right click mounts it), with its
// inventory (saddle, armour, then a chest's 15 slots); a horse (type 0) wears armour, a donkey or
// mule (types 1, 2) carries a chest once given one. It has a horse's size (1.4 wide, 1.6 high) and an animal's
// walking speed, and swims up in water as the animals do (FloatGoal). Untamed, a rider it throws off or
// is tamed by (ApproachGoal, which ends with the ride's path); tame, its rider opens its inventory (E).
package game.base.entity.passive;

import __i.__s.__u.ItemStackInventory;
import game.core.world.World;

public class HorseEntity extends game.core.entity.animal.Horse {
    public int horseType;
    public boolean chested;
    public final ItemStackInventory horseChest = new ItemStackInventory("Horse", false, 17);

    public HorseEntity(World world) {
        super(world, "EntityHorse");
        setSize(1.4F, 1.6F);
        getAttribute(game.base.entity.SharedAttributes.movementSpeed).setBaseValue(0.2D);
        goalSelector.addGoal(0, new client.game.entity.goal.FloatGoal(this));
        goalSelector.addGoal(1, new game.core.entity.ai.ApproachGoal(this, 1.2D));
    }

    public boolean hasChest() {
        return chested;
    }

    public boolean canWearArmor() {
        return horseType == 0;
    }

    @Override
    public boolean interact(game.core.entity.player.Player player) {
        // Any right click mounts, where the game's horse first checks food, saddles, chests, foals
        // and sneaking, which opens its inventory.
        player.mountEntity(this);
        return true;
    }
}
