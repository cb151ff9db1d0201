// Stand-in: the player under the name that the screen files use (the one who opens and uses an inventory).
package app.game.entity.machine;

public interface Machine {
}
