// Stand-in: the game's client-side player (the local player, LocalPlayer) under the player items' name.
package game.engine.client.player;

public interface ClientPlayer {
}
