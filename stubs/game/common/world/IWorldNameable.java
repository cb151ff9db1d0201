// Stand-in for the game's contract of a thing in the world that has a name, maybe a custom one.
package game.common.world;

public interface IWorldNameable {
    String getName();

    boolean hasCustomName();
}
