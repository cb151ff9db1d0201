// Stand-in for the game's cow under the name that the first commit's Sheep extends: the cow animal
// (tempted by and bred with wheat) with the members that the sheep calls: the block it drops at death,
// a data value, its walking speed, the item it holds, its removal when a copy takes its place, and its
// children (each breeding makes one through createEntityChild), and its grazing: the world's event 10
// (a goal starts eating grass) lowers its head for 40 ticks, nodding while it eats.
package __i.__s.__z.__mi;

import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.entity.AgeableMob;
import game.core.entity.Entity;
import game.core.world.World;

public class LivingEntity extends client.game.entity.animal.Animal implements game.client.entity.animal.AnimationState {
    /** The block whose item it drops at death (null: none). */
    protected Block lootItem;
    public int dataValue;
    /** Ticks of grazing left (40 when it starts). */
    private int grazing;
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
    public void handleStatusUpdate(byte id) {
        if (id == 10) {
            grazing = 40;
        } else {
            super.handleStatusUpdate(id);
        }
    }

    @Override
    public void onUpdate() {
        grazing = Math.max(0, grazing - 1);
        super.onUpdate();
    }

    /** The head goes down over the first 4 ticks, stays down, and comes up over the last 4. */
    @Override
    public float getBob(float partialTicks) {
        float time = grazing - partialTicks;
        return grazing <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, Math.min(time, 40.0F - time) / 4.0F));
    }

    /** While down, the head nods about a fifth of a half turn; otherwise it follows the look. */
    @Override
    public float getHeadYaw(float partialTicks) {
        if (grazing > 4 && grazing <= 36) {
            return (float) Math.PI / 5.0F + 0.22F * (float) Math.sin((grazing - 4 - partialTicks) / 32.0F * 28.7F);
        }
        return grazing > 0 ? (float) Math.PI / 5.0F : (float) Math.toRadians(rotationPitch);
    }

    @Override
    public AgeableMob makeChild(AgeableMob other) {
        return (AgeableMob) createEntityChild(other);
    }

    /**
     * Only the lootItem block's item drops here, and nothing when it is null, unlike the game's
     * cow, which drops leather and beef.
     */
    @Override
    protected void dropFewItems(boolean wasRecentlyHit, int lootingLevel) {
        if (lootItem != null) {
            entityDropItem(new ItemStack(lootItem, 1 + rand.nextInt(2 + lootingLevel)), 0.0F);
        }
    }
}
