// Stand-in for the game's view of a world that blocks draw and collide against; the world
// implements it. The stand-in's one world is the server's, never a client's copy.
package game.core.world;

public interface WorldView extends BlockAccess {
    boolean isRemote = false;
}
