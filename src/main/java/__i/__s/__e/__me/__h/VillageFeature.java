/*
 * Picks village chunks on a grid of distance-by-distance chunk regions and builds their layouts.
 * Each region gets one candidate chunk at a seeded offset, and that chunk is accepted only if its
 * centre lies in a plains, desert or savanna biome. createStart grows a layout by draining queues
 * of pending end and side pieces, then marks it valid only when enough non-path pieces were
 * placed; the flag is saved and restored through NBT.
 */
package __i.__s.__e.__me.__h;

import game.core.nbt.CompoundTag;
import game.core.world.World;
import game.core.world.biome.Biome;
import __i.__s.__r.NumberParser;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class VillageFeature extends StructureFeature {
    public static final List<Biome> villageBiomes = Arrays.asList(Biome.PLAINS, Biome.DESERT, Biome.SAVANNA);
    private int size;
    private int distance = 32;
    private int margin = 8;

    public VillageFeature() {
    }

    public VillageFeature(Map<String, String> settings) {
        this();
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            if (entry.getKey().equals("size")) {
                this.size = NumberParser.parseInt(entry.getValue(), this.size, 0);
                continue;
            }
            if (!entry.getKey().equals("distance")) continue;
            // Random.nextInt throws unless distance - margin is positive, which is why margin + 1
            // is the third argument here.
            this.distance = NumberParser.parseInt(entry.getValue(), this.distance, this.margin + 1);
        }
    }

    @Override
    public String getName() {
        return "Village";
    }

    @Override
    protected boolean isFeatureChunk(int x, int z) {
        int originalX = x;
        int originalZ = z;
        // Shifting negatives makes the division below round down. With distance 32, x = -1 becomes
        // -32 and then region -1, whereas plain -1 / 32 would give region 0 and merge regions
        // across the axis.
        if (x < 0) {
            x -= this.distance - 1;
        }
        if (z < 0) {
            z -= this.distance - 1;
        }
        // One candidate chunk per distance-sized region, offset by a seeded random amount
        Random random = this.world.getRandom(x /= this.distance, z /= this.distance, 10387312);
        x *= this.distance;
        z *= this.distance;
        // With the defaults the offset is 0 to 23, so candidates never fall in the last 8 chunks
        // of a region. The short-circuit draws the z offset and checks the biome only once x
        // matches.
        boolean hasBiome = originalX == (x += random.nextInt(this.distance - this.margin)) && originalZ == (z += random.nextInt(this.distance - this.margin)) && (hasBiome = this.world.getBiomeSource().findBiome(originalX * 16 + 8, originalZ * 16 + 8, 0, villageBiomes));
        return hasBiome;
    }

    @Override
    protected StructureStart createStart(int x, int z) {
        return new VillageStart(this.world, this.random, x, z, this.size);
    }

    public static class VillageStart
    extends StructureStart {
        private boolean valid;

        /**
         * Leaves valid false until readNbt restores it.
         */
        public VillageStart() {
        }

        public VillageStart(World world, Random random, int chunkX, int chunkZ, int size) {
            super(chunkX, chunkZ);
            List<VillagePieces.PieceWeight> pieceWeights = VillagePieces.getPieceWeights(random, size);
            VillagePieces.Start start = new VillagePieces.Start(world.getBiomeSource(), 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, pieceWeights, size);
            this.pieces.add(start);
            start.addChildren(start, this.pieces, random);
            List<StructurePiece> pendingEnds = start.pendingEnds;
            List<StructurePiece> pendingSides = start.pendingSides;
            // Sides are expanded only while no end pieces are pending, so ends always take
            // priority.
            while (!pendingEnds.isEmpty() || !pendingSides.isEmpty()) {
                StructurePiece piece;
                int index;
                if (pendingEnds.isEmpty()) {
                    index = random.nextInt(pendingSides.size());
                    piece = pendingSides.remove(index);
                    piece.addChildren(start, this.pieces, random);
                    continue;
                }
                index = random.nextInt(pendingEnds.size());
                piece = pendingEnds.remove(index);
                piece.addChildren(start, this.pieces, random);
            }
            this.updateBounds();
            // A village counts only if it has more than two pieces besides paths
            int count = 0;
            for (StructurePiece piece : this.pieces) {
                if (piece instanceof VillagePieces.Path) continue;
                ++count;
            }
            // For example, three non-path pieces make the village valid, while two do not.
            this.valid = count > 2;
        }

        @Override
        public boolean isValid() {
            return this.valid;
        }

        @Override
        public void writeNbt(CompoundTag nbt) {
            super.writeNbt(nbt);
            nbt.putBoolean("Valid", this.valid);
        }

        @Override
        public void readNbt(CompoundTag nbt) {
            super.readNbt(nbt);
            // The key must match the one that writeNbt uses, or a loaded village reads back as
            // invalid.
            this.valid = nbt.getBoolean("Valid");
        }
    }

}
