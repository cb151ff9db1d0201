/*
 * Launches a projectile instead of dropping an item. activate gets the projectile from the
 * subclass's createProjectile, aims it along the actor's direction with a slight upward tilt, adds
 * it to the world and takes one item off the slot.
 */
package app.game.behavior;

public abstract class AbstractEntityEmitter extends Emitter {

    @Override
    public client.game.item.ItemStack activate(app.game.behavior.Entity actor, client.game.item.ItemStack sourceSlot) {
        var level = actor.world();
        var origin = app.game.placement.Placements.outputPosition(actor);
        var facing = app.game.placement.Placements.direction(actor.index());
        var projectile = this.createProjectile(level, origin);

        projectile.shoot(facing.stepX(), facing.stepY() + 0.1F, facing.stepZ(), this.velocity(), this.inaccuracy());

        level.addEntity((game.core.entity.Entity) projectile);
        sourceSlot.split(1);

        return sourceSlot;
    }

    @Override
    protected void playClick(app.game.behavior.Entity actor) {
        actor.world().playEvent(1002, actor.position(), 0);
    }

    /**
     * Called once per activation at the output position; the result must also be a
     * game.core.entity.Entity, because activate casts it before adding it to the world.
     */
    protected abstract game.core.entity.Projectile createProjectile(game.core.world.World level, app.game.behavior.Vec3 pos);

    /**
     * Subclasses override velocity and inaccuracy to change how fast and how spread out each shot
     * is.
     */
    protected float velocity() {
        return 1.1F;
    }

    protected float inaccuracy() {
        return 6.0F;
    }
}
