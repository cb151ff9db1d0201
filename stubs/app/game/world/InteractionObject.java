// Stand-in for the game's thing that a player opens a window on: the window's id.
package app.game.world;

public interface InteractionObject {
    String getGuiID();
}
