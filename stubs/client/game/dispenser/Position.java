// Stand-in for the game's point in a world (where a dispenser puts what it dispenses).
package client.game.dispenser;

public interface Position {
    double getX();

    double getY();

    double getZ();
}
