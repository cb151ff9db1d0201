/*
 * Defines the Nether as a WorldProvider: initProvider sets a single Nether biome, a ceiling and
 * dimension id -1, and the overrides fix the fog colour, build a brightened light table, create a
 * Nether chunk generator, forbid respawning, hold the celestial angle constant and scale the
 * border centre down by 8.
 */
package app.game.world;

import game.core.util.Vec3;
import game.core.world.biome.Biome;
import game.core.world.biome.SingleBiomeProvider;
import game.core.world.WorldBorder;
import app.game.world.chunk.ChunkProvider;
import app.game.world.gen.NetherChunkGenerator;

public class NetherDimension extends WorldProvider
{
    @Override
    public void initProvider()
    {
        this.biomeProvider = new SingleBiomeProvider(Biome.NETHER, 0.0F);
        this.skyLightEnabled = true;
        this.hasCeiling = true;
        this.dimensionId = -1;
    }

    @Override
    public Vec3 getFogColor(float celestialAngle, float partialTicks)
    {
        return new Vec3((double)0.2F, (double)0.03F, (double)0.03F);
    }

    @Override
    protected void buildLightTable()
    {
        float f = 0.1F;

        for (int i = 0; i <= 15; ++i)
        {
            float f1 = 1.0F - (float)i / 15.0F;
            // Brightness rises from 0.1 at i 0 to 1.0 at i 15; e.g. i 5 gives f1 2/3, then (1/3)/3
            // = 0.111, times 0.9 plus 0.1 = 0.2.
            this.lightBrightnessTable[i] = (1.0F - f1) / (f1 * 3.0F + 1.0F) * (1.0F - f) + f;
        }
    }

    @Override
    public ChunkProvider createChunkProvider()
    {
        // The generator receives this world, its map-features flag and its seed.
        return new NetherChunkGenerator(this.world, this.world.getWorldInfo().isMapFeaturesEnabled(), this.world.getSeed());
    }

    @Override
    public boolean hasSkyLight()
    {
        return false;
    }

    @Override
    public boolean canRespawnAt(int x, int z)
    {
        return false;
    }

    @Override
    public float calculateCelestialAngle(long worldTime, float partialTicks)
    {
        return 0.5F;
    }

    @Override
    public boolean hasVoid()
    {
        return false;
    }

    @Override
    public boolean isDaytime(int x, int z)
    {
        return true;
    }

    @Override
    public String getDimensionName()
    {
        return "Nether";
    }

    @Override
    public String getSuffix()
    {
        return "_nether";
    }

    @Override
    public WorldBorder createWorldInfo()
    {
        return new WorldBorder()
            {
                @Override
                public double getCenterX()
                {
                    // The centre reported here is the parent centre divided by 8, so a parent
                    // centre X of 800 reads as 100.
                    return super.getCenterX() / 8.0;
                }

                @Override
                public double getCenterZ()
                {
                    return super.getCenterZ() / 8.0;
                }
            };
    }
}
