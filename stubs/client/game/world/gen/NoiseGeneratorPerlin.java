// Stand-in for the game's two-dimensional octave noise (the surface depth noise and the mesa
// bands): octaves of gradient noise at y 0, each at twice the frequency and half the weight.
package client.game.world.gen;

import java.util.Random;

public class NoiseGeneratorPerlin extends NoiseGenerator {
    private final ImprovedNoise[] octaves;

    public NoiseGeneratorPerlin(Random random, int octaveCount) {
        octaves = new ImprovedNoise[octaveCount];
        for (int i = 0; i < octaveCount; ++i) {
            octaves[i] = new ImprovedNoise(random);
        }
    }

    public double getValue(double x, double z) {
        double value = 0.0D;
        double frequency = 1.0D;
        for (ImprovedNoise octave : octaves) {
            // The game sums simplex octaves, each at half the previous frequency and twice the
            // weight; this stub uses gradient octaves going the other way.
            value += octave.getValue(x * frequency, 0.0D, z * frequency) / frequency;
            frequency *= 2.0D;
        }
        return value;
    }

    /** The noise of the w x d columns from (x, z), step scale, at index x * d + z. */
    public double[] getRegion(double[] out, double x, double z, int w, int d, double scaleX, double scaleZ, double unused) {
        if (out == null || out.length < w * d) {
            out = new double[w * d];
        }
        for (int i = 0; i < w; ++i) {
            for (int k = 0; k < d; ++k) {
                out[i * d + k] = getValue((x + i) * scaleX, (z + k) * scaleZ);
            }
        }
        return out;
    }
}
