// Stand-in for the game's record of the local player's statistics, handed to the player that the
// controller makes (the player stand-in counts its stats itself).
package game.base.stats;

public class StatsWriter {
}
