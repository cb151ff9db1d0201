// Stand-in for the game's one-biome source (flat worlds, the nether): the same biome everywhere.
package game.core.world.biome;

public class SingleBiomeProvider extends BiomeProvider {
    private final Biome biome;

    public SingleBiomeProvider(Biome biome, float rainfall) {
        super(0L);
        this.biome = biome;
    }

    @Override
    protected Biome getCellBiome(int cellX, int cellZ) {
        return biome;
    }
}
