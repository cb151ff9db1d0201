/*
 * A point in space that also knows which world it is in.
 */
package app.game.behavior;

public interface Located extends Vec3 {
    abstract game.core.world.World world();
}
