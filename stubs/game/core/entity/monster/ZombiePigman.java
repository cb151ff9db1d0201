// Stand-in for the game's zombie pigman: a mob that carries a golden sword.
package game.core.entity.monster;

import game.core.entity.Mob;
import game.core.world.World;

public class ZombiePigman extends Mob {
    public ZombiePigman(World world) {
        super(world, "PigZombie");
        heldItem = new client.game.item.ItemStack(__i.__s.__i.Items.goldenSword);
    }
}
