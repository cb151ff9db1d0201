/*
 * Computes a smoothed colour for grass, foliage or water by sampling the 3x3 square of columns at
 * the same height around a position and averaging each channel. Each public method passes one of
 * three shared resolvers into averageColor, which looks up the biome at every sampled position and
 * asks the resolver for that biome's colour.
 */
package game.core.world.biome;

import game.core.util.BlockPos;
import game.core.world.BiomeReader;

public class BiomeColors {
    private static final ColorResolver grassColorSampler = new ColorResolver()
    {
        @Override
        public int getColor(Biome biome, BlockPos pos)
        {
            return biome.getGrassColorAt(pos);
        }
    };
    private static final ColorResolver foliageColorSampler = new ColorResolver()
    {
        @Override
        public int getColor(Biome biome, BlockPos pos)
        {
            return biome.getFoliageColorAt(pos);
        }
    };
    /**
     * Water reads only the biome's field, so unlike grass and foliage it ignores the position
     * within a biome.
     */
    private static final ColorResolver waterColorSampler = new ColorResolver()
    {
        @Override
        public int getColor(Biome biome, BlockPos pos)
        {
            return biome.waterColor;
        }
    };

    private static int averageColor(BiomeReader reader, BlockPos center, ColorResolver resolver) {
        int red = 0;
        int green = 0;
        int blue = 0;

        // The loop goes over x and z offsets of -1 to 1 with y fixed, so mixed biomes at a border
        // blend together.
        for (BlockPos pos : BlockPos.getAllInBox(center.add(-1, 0, -1), center.add(1, 0, 1))) {
            int color = resolver.getColor(reader.getBiome(pos), pos);
            // Each channel is masked and shifted to 0..255 before summing, so nine samples total
            // at most 2295 per channel and cannot overflow.
            red += (color & 16711680) >> 16;
            green += (color & 65280) >> 8;
            blue += color & 255;
        }

        // the 3x3 area always holds nine positions
        return (red / 9 & 255) << 16 | (green / 9 & 255) << 8 | blue / 9 & 255;
    }

    public static int averageGrassColor(BiomeReader reader, BlockPos pos) {
        return averageColor(reader, pos, grassColorSampler);
    }

    public static int averageFoliageColor(BiomeReader reader, BlockPos pos) {
        return averageColor(reader, pos, foliageColorSampler);
    }

    public static int averageWaterColor(BiomeReader reader, BlockPos pos) {
        return averageColor(reader, pos, waterColorSampler);
    }

    interface ColorResolver {
        int getColor(Biome biome, BlockPos pos);
    }
}
