/*
 * Holds per-dimension world settings and the sky and time maths built on them. setWorld binds a
 * world, caches its world type and generator options, then calls initProvider and buildLightTable.
 * Most later calls read those cached fields or the world, so setWorld must run first.
 * createChunkProvider and initProvider branch on the world type. calculateCelestialAngle turns
 * ticks into an angle that getSunriseColor and getFogColor consume. forDimension maps a dimension
 * number to a concrete subclass.
 */
package app.game.world;

import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.MathHelper;
import game.core.util.Vec3;
import game.core.world.biome.Biome;
import game.core.world.biome.BiomeProvider;
import game.core.world.biome.SingleBiomeProvider;
import app.game.world.chunk.ChunkProvider;
import app.game.world.gen.DebugChunkProvider;
import game.core.world.gen.FlatLevelSource;
import client.game.world.gen.StructureInfo;
import client.game.world.gen.RandomLevelSource;
import game.core.world.World;
import game.core.world.WorldBorder;

public abstract class WorldProvider {
    /**
     * Eight factors indexed by the 0..7 result of getMoonPhase, falling from 1 at phase 0 to 0 at
     * phase 4 and rising again.
     */
    public static final float[] MOON_PHASE_FACTORS = new float[]{1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
    /**
     * The world object for this provider.
     */
    protected World world;
    /**
     * Cached by setWorld and read by createChunkProvider, getRespawnDimension and
     * getVoidFadeFactor; null before then.
     */
    private WorldType dimensionType;
    private String generatorSettings;
    protected BiomeProvider biomeProvider;
    protected boolean skyLightEnabled;
    protected boolean hasCeiling;
    /**
     * A brightness table (used for lighting)
     */
    protected final float[] lightBrightnessTable = new float[16];
    /**
     * The id for the dimension (ex: 0 is overworld, -1 is the nether in mc)
     */
    protected int dimensionId;
    /**
     * Array for sunrise/sunset colors (RGBA)
     */
    private final float[] sunriseColor = new float[4];

    /**
     * associate an existing world with a World provider
     */
    public final void setWorld(World world) {
        this.world = world;

        this.dimensionType = world.getProperties().getWorldType();
        this.generatorSettings = world.getProperties().getGeneratorOptions();

        // Must follow the world assignment, because initProvider reads this.world's properties;
        // buildLightTable needs no world.
        this.initProvider();
        this.buildLightTable();
    }

    protected void buildLightTable() {
        float f = 0.0f;

        for (int i = 0; i <= 15; ++i) {
            float f1 = 1.0F - (float) i / 15.0F;
            // With f at 0 the trailing terms leave the value unchanged, so entry i is
            // (i/15)/(3·(1−i/15)+1): i=0 gives 0, i=7 gives about 0.179, i=15 gives 1.
            this.lightBrightnessTable[i] = (1.0F - f1) / (f1 * 3.0F + 1.0F) * (1.0F - f) + f;
        }
    }

    protected void initProvider() {
        final WorldType type = this.world.getProperties().getWorldType();
        if (type == WorldType.FLAT) {
            final StructureInfo generator = StructureInfo.parse(this.world.getProperties().getGeneratorOptions());
            // A flat world gets one biome taken from its parsed generator options, with
            // Biome.OCEAN passed to the lookup alongside the parsed id.
            this.biomeProvider = new SingleBiomeProvider(Biome.getBiome(generator.getBiomeId(), Biome.OCEAN), 0.5f);
        } else if (type == WorldType.DEBUG) {
            this.biomeProvider = new SingleBiomeProvider(Biome.PLAINS, 0.0f);
        } else {
            // Any type other than FLAT or DEBUG gets a full BiomeProvider over the world.
            this.biomeProvider = new BiomeProvider(this.world);
        }
    }

    /**
     * Create and return a new IChunkProvider for this world
     */
    public ChunkProvider createChunkProvider() {
        // FLAT gives a FlatLevelSource and DEBUG a DebugChunkProvider. CUSTOMIZED and every other
        // type get a RandomLevelSource with the same seed, map-features flag and options.
        return this.dimensionType == WorldType.FLAT ? (ChunkProvider) new FlatLevelSource(this.world, this.world.getSeed(), this.world.getProperties().isMapFeaturesEnabled(), this.generatorSettings) : (this.dimensionType == WorldType.DEBUG ? (ChunkProvider) new DebugChunkProvider(this.world) : (this.dimensionType == WorldType.CUSTOMIZED ? (ChunkProvider) new RandomLevelSource(this.world, this.world.getSeed(), this.world.getProperties().isMapFeaturesEnabled(), this.generatorSettings) : (ChunkProvider) new RandomLevelSource(this.world, this.world.getSeed(), this.world.getProperties().isMapFeaturesEnabled(), this.generatorSettings)));
    }

    /**
     * Returns true if the ground above sea level at the given column is grass.
     */
    public boolean canRespawnAt(int x, int z) {
        // The column is passed as a BlockPos with y set to 0.
        return this.world.getGroundAboveSeaLevel(new BlockPos(x, 0, z)) == Blocks.GRASS;
    }

    /**
     * Celestial angle for the given world time and partial tick.
     */
    public float calculateCelestialAngle(long worldTime, float partialTicks) {
        // Shifts the day by a quarter and wraps the fraction once each way, so tick 6000 gives 0
        // and tick 0 about 0.785.
        final int dayTicks = (int) (worldTime % 24000L);
        float angle = (dayTicks + partialTicks) / 24000.0f - 0.25f;

        if (angle < 0.0f) {
            ++angle;
        }

        if (angle > 1.0f) {
            --angle;
        }

        final float evenAngle = angle;
        // Eases the angle with a half cosine. Angles 0, 0.5 and 1 map to themselves; 0.25 maps to
        // about 0.146.
        angle = 1.0f - (float) ((Math.cos((double) angle * Math.PI) + 1.0d) / 2.0d);
        // Moves only a third of the way toward the eased value: 0.25 becomes 0.25 + (0.146 −
        // 0.25)/3 ≈ 0.216.
        angle = evenAngle + (angle - evenAngle) / 3.0f;
        return angle;
    }

    /**
     * Days are counted in blocks of 24000 ticks. Adding 8 before the final modulo keeps the phase
     * in 0..7 for negative times: worldTime = -24000 gives -1, then 7.
     */
    public int getMoonPhase(long worldTime) {
        return (int) (worldTime / 24000L % 8L + 8L) % 8;
    }

    public boolean hasSkyLight() {
        return true;
    }

    /**
     * Returns array with sunrise/sunset colors
     */
    public float[] getSunriseColor(float celestialAngle, float partialTicks) {
        float transitionAngle = 0.4F;
        float phaseAngle = MathHelper.cos(celestialAngle * (float) Math.PI * 2.0F) - 0.0F;
        float opacity = -0.0F;

        // Colors exist only while cos(2π·angle) lies within ±0.4, near angles 0.25 and 0.75. At
        // 0.25 the cosine is 0, delta 0.5 and alpha 1, giving red 0.85, green 0.375, blue 0.2.
        if (phaseAngle >= opacity - transitionAngle && phaseAngle <= opacity + transitionAngle) {
            float delta = (phaseAngle - opacity) / transitionAngle * 0.5F + 0.5F;
            float alpha = 1.0F - (1.0F - MathHelper.sin(delta * (float) Math.PI)) * 0.99F;
            alpha = alpha * alpha;
            this.sunriseColor[0] = delta * 0.3F + 0.7F;
            this.sunriseColor[1] = delta * delta * 0.7F + 0.2F;
            // The delta term is multiplied by 0, so blue is always 0.2.
            this.sunriseColor[2] = delta * delta * 0.0F + 0.2F;
            this.sunriseColor[3] = alpha;
            // Returns the same instance array each time, so a later call overwrites values a
            // caller still holds.
            return this.sunriseColor;
        } else {
            return null;
        }
    }

    /**
     * Returns the fog color for the given celestial angle
     */
    public Vec3 getFogColor(float celestialAngle, float partialTicks) {
        float phaseAngle = MathHelper.cos(celestialAngle * (float) Math.PI * 2.0F) * 2.0F + 0.5F;
        // Angle 0 gives 2.5, clamped to 1, for full color. Angle 0.5 gives −1.5, clamped to 0,
        // leaving red about 0.045, green 0.051 and blue 0.09.
        phaseAngle = MathHelper.clamp(phaseAngle, 0.0F, 1.0F);
        float red = 0.7529412F;
        float green = 0.84705883F;
        float blue = 1.0F;
        red *= phaseAngle * 0.94F + 0.06F;
        green *= phaseAngle * 0.94F + 0.06F;
        blue *= phaseAngle * 0.91F + 0.09F;
        return new Vec3(red, green, blue);
    }

    public boolean hasVoid() {
        return true;
    }

    /**
     * Creates a new world provider for the specified dimension id.
     */
    public static WorldProvider forDimension(int dimension) {
        // Only −1, 0 and 1 produce a provider; any other number returns null.
        return dimension == -1 ? new NetherDimension() : (dimension == 0 ? new OverworldDimension() : (dimension == 1 ? new WorldProviderEnd() : null));
    }

    public abstract String getDimensionName();

    public abstract String getSuffix();

    public float getCloudHeight() {
        return 128.0F;
    }

    public boolean hasVisibleSky() {
        return true;
    }

    public BlockPos getSkyRenderer() {
        return null;
    }

    public int getRespawnDimension() {
        // Flat worlds return 4; otherwise sea level plus one, so a sea level of 63 gives 64.
        return this.dimensionType == WorldType.FLAT ? 4 : this.world.getSeaLevel() + 1;
    }

    public double getVoidFadeFactor() {
        // 1.0 for flat worlds, otherwise 1/32.
        return this.dimensionType == WorldType.FLAT ? 1.0D : 0.03125D;
    }

    public boolean isDaytime(int x, int z) {
        return false;
    }

    public BiomeProvider getBiomeProvider() {
        return biomeProvider;
    }

    public boolean isSkyLightEnabled() {
        return skyLightEnabled;
    }

    public boolean hasCeiling() {
        return hasCeiling;
    }

    public float[] getLightBrightnessTable() {
        return lightBrightnessTable;
    }

    public int getDimensionId() {
        return dimensionId;
    }

    public WorldBorder createWorldInfo() {
        return new WorldBorder();
    }
}
