// Stand-in for the game's dropped item: an entity that holds a stack and falls to the ground.
package game.core.entity.item;

import client.game.item.ItemStack;
import game.core.entity.Entity;
import game.core.world.World;

public class EntityItem extends Entity {
    private ItemStack stack;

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

    public ItemStack getItem() {
        return stack;
    }

    public void setItem(ItemStack stack) {
        this.stack = stack;
    }

    /** Picked up or gone: it leaves the world. */
    public void setDead() {
        isDead = true;
        worldObj.loadedEntityList.remove(this);
    }
}
