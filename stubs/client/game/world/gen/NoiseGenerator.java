// Stand-in for the game's noise generator base type.
package client.game.world.gen;

public abstract class NoiseGenerator {
}
