// Stand-in for the game's ticking tile entity: the world runs its tick hook each game tick (under
// the name that its one implementer, the mob spawner, writes).
package client.game.util;

public interface Updatable {
    void resetSpawner();
}
