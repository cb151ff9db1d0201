// Stand-in for the game's source of random numbers.
package game.core.random;

import java.util.Random;

public class RandomSource extends Random {
}
