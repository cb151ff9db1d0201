// Stand-in for the game's one-octave gradient (Perlin) noise: a permutation and an offset drawn
// from the random it is made with; adds its samples over a box, divided by the octave's amplitude.
package client.game.world.gen;

import java.util.Random;

public class ImprovedNoise {
    private final int[] permutations = new int[512];
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    public ImprovedNoise(Random random) {
        xCoord = random.nextDouble() * 256.0D;
        yCoord = random.nextDouble() * 256.0D;
        zCoord = random.nextDouble() * 256.0D;
        for (int i = 0; i < 256; ++i) {
            permutations[i] = i;
        }
        for (int i = 0; i < 256; ++i) {
            int j = random.nextInt(256 - i) + i;
            int k = permutations[i];
            permutations[i] = permutations[j];
            permutations[j] = k;
            permutations[i + 256] = permutations[i];
        }
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    private static double grad(int hash, double x, double y, double z) {
        int h = hash & 15;
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : (h == 12 || h == 14 ? x : z);
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }

    /** The noise at a point, in about -1..1. */
    public double getValue(double x, double y, double z) {
        x += xCoord;
        y += yCoord;
        z += zCoord;
        int fx = (int) Math.floor(x);
        int fy = (int) Math.floor(y);
        int fz = (int) Math.floor(z);
        int X = fx & 255, Y = fy & 255, Z = fz & 255;
        x -= fx;
        y -= fy;
        z -= fz;
        double u = x * x * x * (x * (x * 6.0D - 15.0D) + 10.0D);
        double v = y * y * y * (y * (y * 6.0D - 15.0D) + 10.0D);
        double w = z * z * z * (z * (z * 6.0D - 15.0D) + 10.0D);
        int[] p = permutations;
        int a = p[X] + Y, aa = p[a] + Z, ab = p[a + 1] + Z, b = p[X + 1] + Y, ba = p[b] + Z, bb = p[b + 1] + Z;
        return lerp(w, lerp(v, lerp(u, grad(p[aa], x, y, z), grad(p[ba], x - 1, y, z)),
                        lerp(u, grad(p[ab], x, y - 1, z), grad(p[bb], x - 1, y - 1, z))),
                lerp(v, lerp(u, grad(p[aa + 1], x, y, z - 1), grad(p[ba + 1], x - 1, y, z - 1)),
                        lerp(u, grad(p[ab + 1], x, y - 1, z - 1), grad(p[bb + 1], x - 1, y - 1, z - 1))));
    }

    /** Adds the samples of the box from (x, y, z), step scale, to out (x, then z, then y innermost). */
    public void generateNoise(double[] out, double x, double y, double z, int sizeX, int sizeY, int sizeZ,
                              double scaleX, double scaleY, double scaleZ, double amplitude) {
        // When sizeY is 1, the game uses a two-dimensional sum with y fixed at 0 and no yCoord;
        // this stub samples in three dimensions at y plus yCoord for every size, so those values
        // differ.
        int index = 0;
        for (int i = 0; i < sizeX; ++i) {
            for (int k = 0; k < sizeZ; ++k) {
                for (int j = 0; j < sizeY; ++j) {
                    out[index++] += getValue(x + i * scaleX, y + j * scaleY, z + k * scaleZ) / amplitude;
                }
            }
        }
    }
}
