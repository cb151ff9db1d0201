/*
 * Checks that leaf and grass colours come from the two 65536-entry colormaps held by ColorLookup
 * and GrassColorizer, looked up by a biome's temperature and rainfall. The tests install a table
 * whose entries equal their index, so each colour read back shows which entry was chosen. Both
 * tables are static, so the AfterEach hook puts all-zero tables back to keep them from carrying
 * over to later tests.
 */
package game.core.world.biome;

import app.game.world.ColorLookup;
import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.World;
import game.engine.color.GrassColorizer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class BiomeColorsTest {
    @TempDir
    File dir;

    @AfterEach
    void blankColormaps() {
        ColorLookup.setLookup(new int[65536]);
        GrassColorizer.setColormap(new int[65536]);
    }

    /** A colormap whose entry is its own index. */
    static int[] indexed() {
        int[] table = new int[65536];
        for (int i = 0; i < table.length; i++) {
            table[i] = i;
        }
        return table;
    }

    @Test
    void leavesAndGrassTakeTheirBiomesColourFromTheColormapsByClimate() {
        Main.start(dir, false);
        World world = GameClient.world;
        ColorLookup.setLookup(indexed());
        GrassColorizer.setColormap(indexed());
        BlockPos pos = new BlockPos(0, 3, 0);
        Biome biome = world.getBiome(pos);
        // The expected foliage colour is read straight from the table using the biome's
        // temperature at pos and its rainfall.
        int foliage = ColorLookup.getColor(biome.getFloatTemperature(pos), biome.rainfall);
        assertEquals(foliage, Blocks.LEAVES.colorMultiplier(world, pos, 0), "nine columns of one biome average to its colour");
        assertEquals(biome.getGrassColorAt(pos), Blocks.GRASS.colorMultiplier(world, pos, 0));
        assertEquals(0x48B518, Blocks.LEAVES.getRenderColor(Blocks.LEAVES.getDefaultState()));
    }

    @Test
    void theFoliageTableIsReadByTemperatureAndHumidityTimesTemperature() {
        ColorLookup.setLookup(indexed());
        // With entries equal to their index, the result is the index itself. Temperature 1 with
        // humidity 1 reads entry 0. Temperature 0.5 with humidity 1 reads high byte 127 and low
        // byte 127, which is 32639. Temperature 0 reads the last entry, 65535.
        assertEquals(0, ColorLookup.getColor(1.0, 1.0), "hot and wet: the table's first entry");
        assertEquals(127 << 8 | 127, ColorLookup.getColor(0.5, 1.0), "humidity is scaled by temperature");
        assertEquals(255 << 8 | 255, ColorLookup.getColor(0.0, 1.0));
    }
}
