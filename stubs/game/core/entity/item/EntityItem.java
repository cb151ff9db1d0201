// Stand-in for the game's dropped item: an entity that holds a stack (in its synched data's slot 10) and falls
// to the ground.
package game.core.entity.item;

import client.game.item.ItemStack;
import game.core.entity.Entity;
import game.core.world.World;

public class EntityItem extends Entity {
    /** Ticks in the world; where in its bob and spin it started (radians). */
    private int age;
    public final float hoverStart = (float) (Math.random() * Math.PI * 2.0D);

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.width = 0.25F;
        this.height = 0.25F;
        entityData.set(10, stack);
        setPosition(x, y, z);
    }

    public ItemStack getEntityItem() {
        return getData().getStack(10);
    }

    public ItemStack getStack() {
        return getEntityItem();
    }

    public int getAge() {
        return age;
    }

    @Override
    public void onEntityUpdate() {
        // Age only counts up here; the game's dropped item vanishes at 6000 ticks and merges with
        // like items nearby.
        age++;
        super.onEntityUpdate();
        if (!isDead && age > PICKUP_DELAY) {
            for (game.core.entity.player.Player player : worldObj.getEntitiesWithinAABB(game.core.entity.player.Player.class, getEntityBoundingBox().expand(1.0D, 0.5D, 1.0D))) {
                onCollideWithPlayer(player);
            }
        }
    }

    /** Ticks before a player can take it. */
    public static final int PICKUP_DELAY = 10;

    /** The player takes the whole stack where his inventory has room; it leaves the world. */
    public void onCollideWithPlayer(game.core.entity.player.Player player) {
        ItemStack stack = getEntityItem();
        int count = stack.stackSize;
        if (!isDead && player.inventory.addItemStackToInventory(stack)) {
            player.onItemPickup(this, count);
            setDead();
        }
    }

    public ItemStack getItem() {
        return getEntityItem();
    }

    public void setItem(ItemStack stack) {
        entityData.set(10, stack);
    }

    /** Picked up or gone: it leaves the world. */
    public void setDead() {
        isDead = true;
        worldObj.removeLoadedEntity(this);
    }
}
