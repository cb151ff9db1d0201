/*
 * Defines a sheep-like living entity with its own size, loot block and a block-breaking AI goal at
 * priority 5. Interaction checks the held stack first: shears are swapped for, or supplemented
 * with, damaged shears; a repair-shears item spawns a plain copy plus five wool drops; anything
 * else defers to the parent. Breeding hooks all return a fresh Sheep.
 */
package __i.__s.__z.__mi;

import game.core.world.World;
import __i.__s.__i.Blocks;
import __i.__s.__i.Items;
import client.game.item.ItemStack;
import game.core.util.ParticleTypes;
import game.core.entity.Entity;
import game.core.entity.player.Player;
import game.core.entity.item.EntityItem;
import core.game.entity.ai.BlockBreakGoal;

public class Sheep extends LivingEntity
{
    public Sheep(World world)
    {
        super(world);
        setSize(0.9F, 1.3F);
        this.lootItem = Blocks.SHEEP_LOOT;
        tasks.addTask(5, new BlockBreakGoal(this));
    }

    @Override
    public boolean interact(Player player)
    {
        ItemStack item = player.inventory.getHeldItem();

        // getAge() >= 0 gates both item branches, so negative ages fall through to super.interact.
        if (item != null && item.getItem() == Items.SHEARS && getAge() >= 0)
        {
            // A stack of exactly one shears is replaced in the current slot, so no damage is
            // applied on this path.
            if (item.stackSize == 1) {
                ItemStack newItem = new ItemStack(Items.SHEARS_DAMAGED);
                player.inventory.setSlot(player.inventory.currentItem, newItem);
                return true;
            }
            ItemStack shears = new ItemStack(Items.SHEARS_DAMAGED);
            // If the add fails or the player is in creative mode, this branch does not return and
            // control continues to the next check.
            if (player.inventory.addItemStackToInventory(shears) && !player.abilities.isCreativeMode) {
                player.inventory.damageItem(player.inventory.currentItem, 1);
                return true;
            }
        }
        if (item != null && item.getItem() == Items.SHEARS_REPAIR && getAge() >= 0) {
            clearTarget();
            world.spawnParticle(ParticleTypes.SHEAR, this.posX, this.posY + (double)(this.height / 2.0F), this.posZ, 0.0D, 0.0D, 0.0D);
            // Entity spawning, drops, item damage and sound run only when world.isRemote is false,
            // while the client side still returns true.
            if (!world.isRemote) {
                // Replace this entity with a plain copy and drop five items
                LivingEntity copy =  new LivingEntity(world);
                copy.setPositionAndRotation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
                copy.setSpeed(this.getSpeed());
                copy.dataValue = this.dataValue;
                if (this.hasItem()) {
                        copy.setItem(this.getItem());
                    }
                world.spawnEntity(copy);
                for (int i = 0; i < 5; i++) {
                    this.world.spawnEntity(new EntityItem(world, this.posX, this.posY + (double)this.height, this.posZ, new ItemStack(Blocks.WOOL)));
                }
                item.damage(1, player);
                playSound("mob.sheep.shear", 1.0F, 1.0F);
                return true;
            }
            return true;
        }
        return super.interact(player);
    }

    /**
     * Both child hooks delegate here, so every breeding path yields a new Sheep in the same world,
     * ignoring mate.
     */
    public Sheep createChild(Entity mate)
    {
        return new Sheep(world);
    }

    @Override
    public LivingEntity createLivingChild(Entity mate)
    {
        return createChild(mate);
    }

    @Override
    public Entity createEntityChild(Entity mate)
    {
        return createChild(mate);
    }
}
