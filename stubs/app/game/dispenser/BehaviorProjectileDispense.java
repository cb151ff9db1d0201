// Stand-in for the game's projectile dispense behaviour: the projectile that a subclass makes at the
// dispense position is shot along the facing (a little upward) and one item is used; the click is event 1002.
package app.game.dispenser;

import client.game.block.Dispenser;
import client.game.dispenser.BlockSource;
import client.game.dispenser.DefaultDispenseBehavior;
import client.game.dispenser.Position;
import client.game.item.ItemStack;
import game.core.entity.Entity;
import game.core.entity.Projectile;
import game.core.util.Direction;
import game.core.world.World;

public abstract class BehaviorProjectileDispense extends DefaultDispenseBehavior {
    @Override
    public ItemStack dispenseStack(BlockSource source, ItemStack stack) {
        World world = source.getWorld();
        Direction facing = Dispenser.directionFromData(source.getBlockMetadata());
        Projectile projectile = execute(world, Dispenser.getDispensePosition(source));
        projectile.shoot(facing.getFrontOffsetX(), facing.getFrontOffsetY() + 0.1F, facing.getFrontOffsetZ(), getHeight(), getWidth());
        world.spawnEntityInWorld((Entity) projectile);
        stack.split(1);
        return stack;
    }

    @Override
    protected void playClickSound(BlockSource source) {
        source.getWorld().playEvent(1002, source.getBlockPos(), 0);
    }

    protected abstract Projectile execute(World world, Position position);

    /** The spread. */
    protected float getWidth() {
        return 6.0F;
    }

    /** The speed. */
    protected float getHeight() {
        return 1.1F;
    }
}
