// Stand-in: the player under the name that the screen files use (the one who opens and uses an inventory,
// and takes a window's result: its world, its sounds); the player class extends it.
package app.game.entity.machine;

public abstract class Machine extends game.core.entity.living.FishHook {
    protected Machine(game.core.world.World world) {
        super(world);
    }

    public abstract void playSound(game.core.sound.SoundEvent sound);
}
