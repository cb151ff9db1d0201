// Stand-in for the game's projectile dispense behaviour under the names that the bootstrap uses (execute,
// getWidth = the spread, getHeight = the speed): it is the first commit's AbstractEntityEmitter, and a
// dispense behaviour of the dispenser.
package app.game.dispenser;

import app.game.behavior.AbstractEntityEmitter;
import app.game.behavior.Vec3;
import client.game.dispenser.BlockSource;
import client.game.dispenser.DispenseBehavior;
import client.game.dispenser.Position;
import client.game.dispenser.PositionImpl;
import client.game.item.ItemStack;
import game.core.entity.Projectile;
import game.core.world.World;

public abstract class BehaviorProjectileDispense extends AbstractEntityEmitter implements DispenseBehavior {
    @Override
    public ItemStack dispense(BlockSource source, ItemStack stack) {
        return select(source, stack);
    }

    @Override
    protected Projectile createProjectile(World world, Vec3 pos) {
        return execute(world, new PositionImpl(pos.x(), pos.y(), pos.z()));
    }

    protected abstract Projectile execute(World world, Position position);

    @Override
    protected float inaccuracy() {
        return getWidth();
    }

    @Override
    protected float velocity() {
        return getHeight();
    }

    /** The spread. */
    protected float getWidth() {
        return super.inaccuracy();
    }

    /** The speed. */
    protected float getHeight() {
        return super.velocity();
    }
}
