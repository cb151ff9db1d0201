// Stand-in for the game's contract of a tile entity that the world updates every tick.
package game.core.util;

public interface Tickable {
    /** Each tick; by default the tick's other name. */
    default void update() {
        tick();
    }

    default void tick() {
    }
}
