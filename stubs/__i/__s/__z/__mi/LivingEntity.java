// Stand-in for the game's cow under the name that the first commit's Sheep extends: the cow animal
// (tempted by and bred with wheat) with the members that the sheep calls: the block it drops at death,
// a data value, its walking speed, the item it holds, its removal when a copy takes its place, and its
// children (each breeding makes one through createEntityChild).
package __i.__s.__z.__mi;

import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.entity.AgeableMob;
import game.core.entity.Entity;
import game.core.world.World;

public class LivingEntity extends client.game.entity.animal.Animal {
    /** The block whose item it drops at death (null: none). */
    protected Block lootItem;
    public int dataValue;
    private ItemStack item;

    public LivingEntity(World world) {
        super(world, "Cow", __i.__s.__i.Items.wheat);
        if (getClass() != LivingEntity.class) {
            entityName = getClass().getSimpleName();
        }
    }

    public float getSpeed() {
        return (float) getAttribute(game.base.entity.SharedAttributes.movementSpeed).getBaseValue();
    }

    public void setSpeed(float speed) {
        getAttribute(game.base.entity.SharedAttributes.movementSpeed).setBaseValue(speed);
    }

    public boolean hasItem() {
        return item != null;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    /** Takes it out of its world (a copy takes its place). */
    public void clearTarget() {
        setDead();
    }

    public LivingEntity createLivingChild(Entity mate) {
        return new LivingEntity(world);
    }

    public Entity createEntityChild(Entity mate) {
        return createLivingChild(mate);
    }

    @Override
    public AgeableMob makeChild(AgeableMob other) {
        return (AgeableMob) createEntityChild(other);
    }

    @Override
    protected void dropFewItems(boolean wasRecentlyHit, int lootingLevel) {
        if (lootItem != null) {
            entityDropItem(new ItemStack(lootItem, 1 + rand.nextInt(2 + lootingLevel)), 0.0F);
        }
    }
}
