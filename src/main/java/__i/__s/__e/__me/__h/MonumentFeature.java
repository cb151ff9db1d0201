/*
 * Places monuments on a grid of cells that are spacing chunks wide, with one candidate chunk per
 * cell that is kept only if the biome checks pass. The map constructor can override spacing and
 * separation. Start lays out one core room from a seed fixed by the level seed and the chunk. It
 * also records the chunks it has processed and saves that set to NBT and loads it back. The layout
 * itself is not saved; it is rebuilt on the first generate after loading.
 */
package __i.__s.__e.__me.__h;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import __i.__s.__e.ChunkCoords;
import __i.__s.__e.Level;
import __i.__s.__e.__mj.Tier;
import __i.__s.__h.CompoundTag;
import __i.__s.__h.ListTag;
import __i.__s.__r.BlockPos;
import __i.__s.__r.Rotation;
import __i.__s.__r.Values;
import __i.__s.__z.__mk.MonumentRoom;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class MonumentFeature extends StructureFeature {
    /**
     * Cell size in chunks. Separation narrows the offset range inside a cell and must stay below
     * spacing, or nextInt throws.
     */
    private int spacing = 32;
    private int separation = 5;
    public static final List<Tier> allowedTiers = Arrays.asList(
            Tier.TYPE_A,
            Tier.TYPE_B,
            Tier.TYPE_C,
            Tier.TYPE_D,
            Tier.TYPE_E
    );
    private static final List<Tier.Entry> spawnEntries = Lists.newArrayList();

    static {
        spawnEntries.add(new Tier.Entry(MonumentRoom.class, 1, 2, 4));
    }

    public MonumentFeature() {
    }

    /**
     * Keys other than spacing and separation are ignored.
     */
    public MonumentFeature(Map<String, String> map) {
        this();
        for(Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getKey().equals("spacing")) {
                this.spacing = Values.parseOrDefault(entry.getValue(), this.spacing, 1);
            } else if (entry.getKey().equals("separation")) {
                this.separation = Values.parseOrDefault(entry.getValue(), this.separation, 1);
            }
        }

    }

    @Override
    public String getName() {
        return "Monument";
    }

    @Override
    protected boolean isFeatureChunk(int x, int z) {
        int i = x;
        int j = z;
        // Shifts negative values so the division rounds down. With spacing 32, x = -1 becomes -32
        // and lands in cell -1 instead of cell 0.
        if (x < 0) {
            x -= this.spacing - 1;
        }

        if (z < 0) {
            z -= this.spacing - 1;
        }

        int k = x / this.spacing;
        int l = z / this.spacing;
        Random random = this.level.getSeededRandom(k, l, 10387313);
        k *= this.spacing;
        l *= this.spacing;
        // Averaging two draws pulls the offset toward the middle of the cell. With the defaults
        // each draw is 0 to 26, so the offset is 0 to 26, and candidates in neighbouring cells
        // stay at least 6 chunks apart.
        k += (random.nextInt(this.spacing - this.separation) + random.nextInt(this.spacing - this.separation)) / 2;
        l += (random.nextInt(this.spacing - this.separation) + random.nextInt(this.spacing - this.separation)) / 2;
        // The original i and j are compared here, because x and z were changed above. The biome is
        // sampled at the chunk's centre block.
        if (i == k && j == l) {
            if (this.level.getBiomeSource().getBiome(new BlockPos(i * 16 + 8, 64, j * 16 + 8), null) != Tier.TYPE_B) {
                return false;
            }

            boolean bl = this.level.getBiomeSource().hasBiomesIn(i * 16 + 8, j * 16 + 8, 29, allowedTiers);
            if (bl) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected StructureStart createStart(int x, int z) {
        return new Start(this.level, this.random, x, z);
    }

    public List<Tier.Entry> getScatteredSpawnEntries() {
        return spawnEntries;
    }

    public static class Start extends StructureStart {
        private Set<ChunkCoords> processed = Sets.newHashSet();
        private boolean layoutDone;

        public Start() {
        }

        public Start(Level level, Random random, int i, int j) {
            super(i, j);
            this.layout(level, random, i, j);
        }

        private void layout(Level level, Random random, int i, int j) {
            // Reseeds the passed random from the level seed and the chunk. This gives the same
            // chunk the same rotation and room every time, including when generate rebuilds it.
            random.setSeed(level.getSeed());
            long l = random.nextLong();
            long m = random.nextLong();
            long n = i * l;
            long o = j * m;
            random.setSeed(n ^ o ^ level.getSeed());
            // Steps 29 blocks back from the chunk centre, so chunk 2 gives 11.
            int k = i * 16 + 8 - 29;
            int p = j * 16 + 8 - 29;
            Rotation rotation = Rotation.Pickers.rotations.pick(random);
            this.pieces.add(new MonumentPieces.CoreRoom(random, k, p, rotation));
            this.calculateBoundingBox();
            this.layoutDone = true;
        }

        @Override
        public void generate(Level level, Random random, BoundingBox box) {
            // A Start made by the no-argument constructor or read from NBT has layoutDone false,
            // because the flag is never saved. Its pieces are therefore rebuilt here.
            if (!this.layoutDone) {
                this.pieces.clear();
                this.layout(level, random, this.getChunkX(), this.getChunkZ());
            }

            super.generate(level, random, box);
        }

        @Override
        public boolean canPlace(ChunkCoords chunkCoords) {
            // A chunk that addChunk has already recorded is rejected before the superclass check
            // runs.
            return this.processed.contains(chunkCoords) ? false : super.canPlace(chunkCoords);
        }

        @Override
        public void addChunk(ChunkCoords chunkCoords) {
            super.addChunk(chunkCoords);
            this.processed.add(chunkCoords);
        }

        @Override
        public void writeToNbt(CompoundTag compoundTag) {
            super.writeToNbt(compoundTag);
            ListTag listTag = new ListTag();

            for(ChunkCoords chunkCoords : this.processed) {
                CompoundTag compoundTag2 = new CompoundTag();
                compoundTag2.putInt("X", chunkCoords.x);
                compoundTag2.putInt("Z", chunkCoords.z);
                listTag.add(compoundTag2);
            }

            compoundTag.put("Processed", listTag);
        }

        @Override
        public void readFromNbt(CompoundTag compoundTag) {
            super.readFromNbt(compoundTag);
            // If there is no Processed list, the set stays empty.
            if (compoundTag.contains("Processed", 9)) {
                ListTag listTag = compoundTag.getList("Processed", 10);

                for(int i = 0; i < listTag.size(); ++i) {
                    CompoundTag compoundTag2 = listTag.get(i);
                    this.processed.add(new ChunkCoords(compoundTag2.getInt("X"), compoundTag2.getInt("Z")));
                }
            }

        }
    }
}
