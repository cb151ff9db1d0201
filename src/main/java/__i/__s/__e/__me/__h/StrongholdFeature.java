/*
 * Decides which chunks hold strongholds and builds their piece layouts. On the first
 * isFeatureChunk call it places every stronghold once from the world seed, on rings around the
 * origin, and may shift each one toward a nearby land biome; later calls only look the chunk up in
 * the stored array. The map constructor can override the ring distance, the stronghold count and
 * the spread before that placement runs. createStart rebuilds a layout until it contains a portal
 * room, and getBoundingBoxes reports one point per placed chunk.
 */
package __i.__s.__e.__me.__h;

import com.google.common.collect.Lists;

import __i.__s.__e.ChunkPosition;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.biome.Biome;
import __i.__s.__r.NumberParser;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class StrongholdFeature extends StructureFeature {
    /**
     * Candidate biomes that findBiome may move a stronghold into.
     */
    private List<Biome> biomes;
    private boolean generated;
    private ChunkPosition[] positions;
    private double distance;
    private int spread;

    public StrongholdFeature() {
        // One slot per stronghold; these slots are filled only when isFeatureChunk first runs.
        this.positions = new ChunkPosition[3];
        this.distance = 32.0;
        this.spread = 3;
        this.biomes = Lists.newArrayList();
        for (Biome biome : Biome.getBiomes()) {
            // Only biomes with a positive base height (land) are eligible stronghold locations.
            if (biome == null || !(biome.baseHeight > 0.0f)) continue;
            this.biomes.add(biome);
        }
    }

    public StrongholdFeature(Map<String, String> settings) {
        this();
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            if (entry.getKey().equals("distance")) {
                this.distance = NumberParser.parseDouble(entry.getValue(), this.distance, 1.0);
                continue;
            }
            if (entry.getKey().equals("count")) {
                // The array is replaced, not resized, which is harmless because no position has
                // been placed yet.
                this.positions = new ChunkPosition[NumberParser.parseInt(entry.getValue(), this.positions.length, 1)];
                continue;
            }
            if (!entry.getKey().equals("spread")) continue;
            this.spread = NumberParser.parseInt(entry.getValue(), this.spread, 1);
        }
    }

    @Override
    public String getName() {
        return "Stronghold";
    }

    @Override
    protected boolean isFeatureChunk(int x, int z) {
        // The flag makes the placement run once, so every later query reuses the same positions.
        if (!this.generated) {
            // Place all strongholds once, in rings around the origin, from the world seed
            Random random = new Random();
            random.setSeed(this.world.getSeed());
            double angle = random.nextDouble() * Math.PI * 2.0;
            int j = 1;
            int placedInRing = 0;
            for (int k = 0; k < this.positions.length; ++k) {
                // Ring radius in chunks. With j = 1, distance 32 and a random draw of 0.5, d =
                // (1.25 + 0.5) * 32 * 1 = 56.
                double d = (1.25 * (double)j + random.nextDouble()) * this.distance * (double)j;
                int chunkX = (int)Math.round(Math.cos(angle) * d);
                int chunkZ = (int)Math.round(Math.sin(angle) * d);
                // Searches 112 blocks around the chunk's centre block for an eligible biome; on a
                // hit the stronghold moves to that block's chunk, otherwise the ring point is
                // kept.
                BlockPos pos = this.world.getBiomeSource().findBiome((chunkX << 4) + 8, (chunkZ << 4) + 8, 112, this.biomes, random);
                if (pos != null) {
                    chunkX = pos.getX() >> 4;
                    chunkZ = pos.getZ() >> 4;
                }
                this.positions[k] = new ChunkPosition(chunkX, chunkZ);
                // With j = 1 and spread 3 the angle advances 2π/3, or 120 degrees.
                angle += (Math.PI * 2 * (double)j) / (double)this.spread;
                // A new ring starts once spread strongholds are placed on this one. With the
                // defaults (count 3, spread 3) all three share one ring 120 degrees apart. The
                // spread field keeps its grown value after generation.
                if (++placedInRing != this.spread) continue;
                placedInRing = 0;
                // The next ring is 2 to 6 steps further out, and it holds 1 or 2 more strongholds
                // than the last one.
                j += 2 + random.nextInt(5);
                this.spread += 1 + random.nextInt(2);
            }
            this.generated = true;
        }
        // After placement every slot is non-null, because the loop above fills each index.
        for (ChunkPosition position : this.positions) {
            if (x != position.x || z != position.z) continue;
            return true;
        }
        return false;
    }

    @Override
    protected List<BlockPos> getBoundingBoxes() {
        List<BlockPos> boxes = Lists.newArrayList();
        for (ChunkPosition chunkPosition : this.positions) {
            // Slots are still null if this runs before the first isFeatureChunk call.
            if (chunkPosition == null) continue;
            boxes.add(chunkPosition.getCenterBlock(64));
        }
        return boxes;
    }

    @Override
    protected StructureStart createStart(int x, int z) {
        StrongholdStart start;
        // Regenerate until the layout contains a portal room
        for (start = new StrongholdStart(this.world, this.random, x, z); start.getPieces().isEmpty() || ((StrongholdPieces.Start)start.getPieces().get(0)).portalRoom == null; start = new StrongholdStart(this.world, this.random, x, z)) {
        }
        return start;
    }

    public static class StrongholdStart
    extends StructureStart {
        public StrongholdStart() {
        }

        public StrongholdStart(World world, Random random, int chunkX, int chunkZ) {
            super(chunkX, chunkZ);
            // Called before the start piece is made, so each layout begins from StrongholdPieces'
            // reset state.
            StrongholdPieces.reset();
            // The layout origin is block offset 2 within the chunk (chunk * 16 + 2).
            StrongholdPieces.Start start = new StrongholdPieces.Start(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
            this.pieces.add(start);
            start.addChildren(start, this.pieces, random);
            List<StructurePiece> pendingPieces = start.pendingPieces;
            // Pieces are expanded in random order. addChildren may queue new pieces, so the loop
            // runs until nothing is pending.
            while (!pendingPieces.isEmpty()) {
                int index = random.nextInt(pendingPieces.size());
                StructurePiece piece = pendingPieces.remove(index);
                piece.addChildren(start, this.pieces, random);
            }
            this.updateBounds();
            this.adjustToBounds(world, random, 10);
        }
    }

}
