// Stand-in for the game's client world as the render chunks see it: the world, with block updates still scheduled.
package game.core.client.multiplayer;

public interface ClientWorld {
    boolean isUpdatePending();
}
