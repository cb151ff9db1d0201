/*
 * Default dispensing: select runs activate, which drops one item from the slot as a moving item
 * entity, then plays a click event and a smoke event aimed along the actor's direction. select is
 * final, so subclasses that override activate or playClick still get the click and the smoke after
 * each activation.
 */
package app.game.behavior;

public class Emitter implements app.game.behavior.Selector {
    @Override
    public final client.game.item.ItemStack select(app.game.behavior.Entity actor, client.game.item.ItemStack sourceSlot) {
        var moved = this.activate(actor, sourceSlot);

        this.playClick(actor);
        this.playSmoke(actor, app.game.placement.Placements.direction(actor.index()));

        return moved;
    }

    protected client.game.item.ItemStack activate(app.game.behavior.Entity actor, client.game.item.ItemStack sourceSlot) {
        var facing = app.game.placement.Placements.direction(actor.index());
        var origin = app.game.placement.Placements.outputPosition(actor);
        var single = sourceSlot.split(1);

        // The 6 is the spread factor; spawnParticle multiplies each axis's random jitter by it.
        spawnParticle(actor.world(), single, 6, facing, origin);

        return sourceSlot;
    }

    protected void playClick(app.game.behavior.Entity actor) {
        actor.world().playEvent(1000, actor.position(), 0);
    }

    protected void playSmoke(app.game.behavior.Entity actor, game.core.util.Direction facing) {
        actor.world().playEvent(2000, actor.position(), this.smokeIndex(facing));
    }

    // Packs the direction's x and z steps into one event data value.
    private int smokeIndex(game.core.util.Direction facing) {
        // Each step is in -1..1, so every direction maps to 0..8; for example x 1, z 0 gives 2 + 1
        // * 3 = 5.
        return facing.stepX() + 1 + (facing.stepZ() + 1) * 3;
    }

    /**
     * Spawns an item entity just below pos, moving along the facing direction at a horizontal
     * speed of 0.2 to 0.3.
     */
    public static void spawnParticle(game.core.world.World level, client.game.item.ItemStack source, int amount, game.core.util.Direction facing, app.game.behavior.Vec3 pos) {
        var x = pos.x();
        var y = pos.y();
        var z = pos.z();

        if (facing.axis() == game.core.util.Direction.Axis.Y) {
            y -= 0.125;
        } else {
            y -= 0.15625;
        }

        var particle = new game.core.entity.item.EntityItem(level, x, y, z, source);
        var scaled = level.random.nextDouble() * 0.1 + 0.2;

        particle.motionX = facing.stepX() * scaled;
        particle.motionY = 0.20000000298023224D;
        particle.motionZ = facing.stepZ() * scaled;
        // The jitter on each axis has a standard deviation of 0.0075 times amount, so amount 6
        // gives about 0.045.
        particle.motionX += level.random.nextGaussian() * 0.007499999832361937D * (double)amount;
        particle.motionY += level.random.nextGaussian() * 0.007499999832361937D * (double)amount;
        particle.motionZ += level.random.nextGaussian() * 0.007499999832361937D * (double)amount;

        level.addEntity(particle);
    }
}
