// Stand-in for the game's structure generator base: while chunks are generated, each chunk within
// range whose feature rule holds gets a start (its pieces laid out then); when a chunk is populated,
// the part of each start inside it is built. Starts are saved in the world's data under the
// structure's name (TempleSavedData, "Features" by chunk) and laid out again from it after a
// restart; the world keeps each start's centre by name for locating.
package __i.__s.__e.__me.__h;

import app.game.world.chunk.ChunkProvider;
import client.game.world.ChunkPos;
import client.game.world.gen.structure.TempleSavedData;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.world.Level;
import game.core.world.World;
import game.core.world.biome.Biome;
import game.core.world.chunk.ChunkPrimer;
import game.core.world.gen.MapGenBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class StructureFeature extends MapGenBase {
    protected final Map<Long, StructureStart> structureMap = new HashMap<>();
    private TempleSavedData structureData;

    public abstract String getName();

    /** Whether a structure begins in that chunk. */
    protected abstract boolean isFeatureChunk(int chunkX, int chunkZ);

    protected abstract StructureStart createStart(int chunkX, int chunkZ);

    /** Positions of this structure known before they are generated (none by default). */
    protected List<BlockPos> getBoundingBoxes() {
        return null;
    }

    @Override
    public void generate(ChunkProvider provider, Level level, int chunkX, int chunkZ, ChunkPrimer primer) {
        loadStarts((World) level);
        super.generate(provider, level, chunkX, chunkZ, primer);
    }

    @Override
    protected void generate(World world, int sourceX, int sourceZ, int chunkX, int chunkZ, ChunkPrimer primer) {
        long key = ChunkPos.pack(sourceX, sourceZ);
        if (!structureMap.containsKey(key)) {
            rand.nextInt();
            if (isFeatureChunk(sourceX, sourceZ)) {
                StructureStart start = createStart(sourceX, sourceZ);
                structureMap.put(key, start);
                if (start.isValid()) {
                    CompoundTag tag = new CompoundTag();
                    start.writeNbt(tag);
                    structureData.addFeature(tag, sourceX, sourceZ);
                    structureData.setDirty(true);
                    record(world, start);
                }
            }
        }
    }

    private void record(World world, StructureStart start) {
        BlockPos centre = start.getBoundingBox().getCenter();
        List<BlockPos> starts = world.structures.computeIfAbsent(getName(), n -> new ArrayList<>());
        if (!starts.contains(centre)) {
            starts.add(centre);
        }
    }

    /** Reads the starts saved in the world's data once, laying each out again as when it began. */
    private void loadStarts(World world) {
        if (structureData != null && this.world == world) {
            return;
        }
        this.world = world;
        this.level = world;
        structureMap.clear();
        structureData = (TempleSavedData) world.getDataStorage().get(TempleSavedData.class, getName());
        if (structureData == null) {
            structureData = new TempleSavedData(getName());
            world.getDataStorage().set(getName(), structureData);
            return;
        }
        rand.setSeed(world.getSeed());
        long a = rand.nextLong();
        long b = rand.nextLong();
        for (String key : structureData.getFeatures().getAllKeys()) {
            CompoundTag tag = structureData.getFeatures().getCompoundTag(key);
            int x = tag.getInteger("ChunkX"), z = tag.getInteger("ChunkZ");
            rand.setSeed((long) x * a ^ (long) z * b ^ world.getSeed());
            rand.nextInt();
            // The pieces are rebuilt by laying the start out again, with the seed the chunk had
            // when it began, instead of being read from the tag as the game does. The saved layout
            // therefore comes back the same only while createStart and the world seed stay
            // unchanged.
            StructureStart start = createStart(x, z);
            start.readNbt(tag);
            structureMap.put(ChunkPos.pack(x, z), start);
            record(world, start);
        }
    }

    /** Builds the part inside the chunk's populated area of each start that reaches it; whether any did. */
    public boolean generateStructure(Level level, Random random, ChunkPos pos) {
        World world = (World) level;
        loadStarts(world);
        int x = (pos.x << 4) + 8;
        int z = (pos.z << 4) + 8;
        BoundingBox area = new BoundingBox(x, z, x + 15, z + 15);
        boolean built = false;
        for (StructureStart start : structureMap.values()) {
            if (start.isValid() && start.getBoundingBox().intersectsWith(area)) {
                start.generateStructure(world, random, area);
                built = true;
            }
        }
        return built;
    }

    /** The start one of whose pieces holds pos, or null. */
    protected StructureStart getStructureStart(BlockPos pos) {
        for (StructureStart start : structureMap.values()) {
            if (start.isValid() && start.getBoundingBox().isVecInside(pos)) {
                for (StructurePiece piece : start.getPieces()) {
                    if (piece.getBoundingBox().isVecInside(pos)) {
                        return start;
                    }
                }
            }
        }
        return null;
    }

    public boolean isPositionInStructure(World world, BlockPos pos) {
        loadStarts(world);
        return getStructureStart(pos) != null;
    }

    public boolean isInSpawnArea(BlockPos pos) {
        return world != null && isPositionInStructure(world, pos);
    }

    /** The nearest start of this structure (or position known beforehand), or null. */
    public BlockPos getNearestStructurePos(Level level, BlockPos pos) {
        World world = (World) level;
        loadStarts(world);
        BlockPos nearest = world.findNearestStructure(getName(), pos);
        List<BlockPos> known = getBoundingBoxes();
        for (BlockPos candidate : known != null ? known : new ArrayList<BlockPos>()) {
            if (nearest == null || candidate.distanceSq(pos) < nearest.distanceSq(pos)) {
                nearest = candidate;
            }
        }
        return nearest;
    }

    public BlockPos getClosestStrongholdPos(World world, BlockPos pos) {
        return getNearestStructurePos(world, pos);
    }

    /** The mobs that spawn in this structure: none unless the structure lists some. */
    public List<Biome.SpawnListEntry> getSpawnList() {
        return new ArrayList<>();
    }

    public List<Biome.SpawnListEntry> getStructureSpawnList() {
        return getSpawnList();
    }
}
