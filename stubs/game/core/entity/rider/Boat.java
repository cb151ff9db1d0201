// Stand-in for the game's riding kind that the ground navigator lets stand while it rides a horse (no mob in the stand-in is one).
package game.core.entity.rider;

public interface Boat {
}
