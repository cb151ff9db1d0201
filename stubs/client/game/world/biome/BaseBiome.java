// Stand-in for the game's biome base under the name the variant biome uses: the one biome base (Biome), with
// its members under the variant biome's names: the creature spawns (populators), the decorator (features), the
// double plants (surface), the tree pick (pickSubBiome; PLAIN: the plain tree), the mutation (createVariant), and
// the decoration and surface forms that take a chunk's corner (ChunkSource) and primer (ChunkGen).
package client.game.world.biome;

import client.game.math.ChunkSource;
import client.game.world.chunk.ChunkGen;
import client.game.world.gen.feature.AbstractPlantFeature;
import client.game.world.gen.feature.Decorator;
import client.game.world.gen.feature.DoublePlantFeature;
import game.core.util.BlockPos;
import game.core.world.Level;
import game.core.world.World;
import game.core.world.biome.Biome;
import game.core.world.chunk.ChunkPrimer;

import java.util.List;
import java.util.Random;

public class BaseBiome extends Biome {
    protected static final Decorator PLAIN = new Decorator(false);
    protected final List<SpawnListEntry> populators = spawnableCreatureList;
    protected final Features features = new Features();
    protected final DoublePlantFeature surface = flowerGenerator;
    private final BaseBiome parent;

    public BaseBiome(int id) {
        super(id);
        this.parent = null;
    }

    /** The mutation of parent under another id: its name (plus " M"), climate, heights, surface and colour. */
    public BaseBiome(int id, BaseBiome parent) {
        super(id);
        this.parent = parent;
        // The game's mutated biome also copies the parent's spawn lists and raises its heights;
        // this stub does neither.
        setBiomeName(parent.biomeName + " M").setTemperatureRainfall(parent.temperature, parent.rainfall).setHeight(parent.baseHeight, parent.heightVariation);
        this.topBlock = parent.topBlock;
        this.fillerBlock = parent.fillerBlock;
        this.color = parent.color;
    }

    /** The biome's decorator under the variant biome's name; its counts are kept, read by nothing (the code does not show
     *  which of the decorator's counts they are). */
    public class Features {
        public int minCount;
        public int maxCount;
        public int rarity;

        public void apply(Level level, Random random, Biome biome, BlockPos chunk) {
            decorator.decorate((World) level, random, biome, chunk);
        }
    }

    @Override
    public void decorate(World world, Random random, BlockPos pos) {
        decorate((Level) world, random, new ChunkSource(pos));
    }

    /** Decorates the chunk whose corner is chunk: the decorator's trees, plants, ores and springs. */
    public void decorate(Level level, Random random, ChunkSource chunk) {
        super.decorate((World) level, random, chunk);
    }

    @Override
    public void buildSurface(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
        buildSurface((Level) world, random, (ChunkGen) primer, x, z, noise);
    }

    public void buildSurface(Level level, Random random, ChunkGen chunk, int x, int z, double noise) {
        placeSurface(level, random, chunk, x, z, noise);
    }

    /** The surface that every biome's ends in (generateBiomeTerrain). */
    protected void placeSurface(Level level, Random random, ChunkGen chunk, int x, int z, double noise) {
        generateBiomeTerrain((World) level, random, (ChunkPrimer) chunk, x, z, noise);
    }

    @Override
    public AbstractPlantFeature getRandomTreeConfig(Random random) {
        return pickSubBiome(random);
    }

    /** The tree the decorator grows next: a mutation's parent's, else the plain tree. */
    public Decorator pickSubBiome(Random random) {
        // The game's base biome picks the big oak one time in ten; this stub never does, while a
        // mutation still follows its parent as in the game.
        return parent != null ? parent.pickSubBiome(random) : PLAIN;
    }

    @Override
    protected Biome createMutatedBiome(int id) {
        return createVariant(id);
    }

    protected BaseBiome createVariant(int id) {
        // The game returns a new mutated copy of this biome here; this stub's base gives null.
        return null;
    }
}
