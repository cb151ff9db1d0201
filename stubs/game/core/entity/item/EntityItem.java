// Stand-in for the game's dropped item: an entity that holds a stack and falls to the ground.
package game.core.entity.item;

import client.game.item.ItemStack;
import game.core.entity.Entity;
import game.core.world.World;

public class EntityItem extends Entity {
    private final ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.width = 0.25F;
        this.height = 0.25F;
        this.stack = stack;
        setPosition(x, y, z);
    }

    public ItemStack getEntityItem() {
        return stack;
    }
}
