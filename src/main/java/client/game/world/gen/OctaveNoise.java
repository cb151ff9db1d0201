/*
 * Builds layered noise over a 3D grid of samples by running one ImprovedNoise per octave into the
 * same output buffer. Each later octave has its coordinates, its scales and its final argument
 * halved relative to the one before it. A 2D form reuses the 3D path with a single layer.
 */
package client.game.world.gen;

import game.core.util.MathHelper;

import java.util.Random;

public class OctaveNoise extends NoiseGenerator {
    private ImprovedNoise[] noiseOctaves;
    private int octaveCount;

    public OctaveNoise(Random random, int octaves) {
        this.octaveCount = octaves;
        this.noiseOctaves = new ImprovedNoise[octaves];

        for (int i = 0; i < octaves; ++i) {
            this.noiseOctaves[i] = new ImprovedNoise(random);
        }
    }

    public double[] generateNoise(double[] out, int x, int y, int z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ) {
        // A supplied buffer is reused and cleared, so no values from an earlier call carry over
        // into this one.
        if (out != null) {
            for (int i = 0; i < out.length; ++i) {
                out[i] = 0.0D;
            }
        } else {
            out = new double[sizeX * sizeY * sizeZ];
        }

        // The multiplier halves after each octave, so three octaves use 1, 0.5 and 0.25.
        double amplitude = 1.0D;

        for (int i = 0; i < this.octaveCount; ++i) {
            double px = (double) x * amplitude * scaleX;
            double py = (double) y * amplitude * scaleY;
            double pz = (double) z * amplitude * scaleZ;
            // The x and z integer parts are wrapped modulo 16777216 while the fraction is kept,
            // which keeps far coordinates small enough for double precision; for example
            // 16777217.5 becomes 1.5. The y value is not wrapped.
            long floorX = MathHelper.floorToLong(px);
            long floorZ = MathHelper.floorToLong(pz);
            px -= (double) floorX;
            pz -= (double) floorZ;
            floorX %= 16777216L;
            floorZ %= 16777216L;
            px += (double) floorX;
            pz += (double) floorZ;
            this.noiseOctaves[i].generateNoise(out, px, py, pz, sizeX, sizeY, sizeZ, scaleX * amplitude, scaleY * amplitude, scaleZ * amplitude, amplitude);
            amplitude /= 2.0D;
        }

        return out;
    }

    /**
     * Samples one horizontal layer by fixing y at 10, sizeY at 1 and scaleY at 1.0.
     */
    public double[] generateNoise(double[] out, int xoffset, int zoffset, int sizeX, int sizeZ, double scaleX, double scaleZ, double scale) {
        return generateNoise(out, xoffset, 10, zoffset, sizeX, 1, sizeZ, scaleX, 1.0D, scaleZ);
    }
}
