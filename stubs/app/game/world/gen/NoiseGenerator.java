// Stand-in for the game's octave noise under the name the mesa uses: the one octave noise,
// client.game.world.gen.NoiseGeneratorPerlin.
package app.game.world.gen;

import java.util.Random;

/**
 * The game's NoiseGenerator is an empty abstract base.
 */
public class NoiseGenerator extends client.game.world.gen.NoiseGeneratorPerlin {
    public NoiseGenerator(Random random, int octaves) {
        super(random, octaves);
    }

    /** getValue's other names. */
    public double noiseAt(double x, double z) {
        return getValue(x, z);
    }

    public double get(double x, double z) {
        return getValue(x, z);
    }
}
