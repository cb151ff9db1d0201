// Stand-in for the game's structure generator base, placement only (the pieces of villages,
// temples, mineshafts, strongholds and monuments are not in the project): one candidate chunk per
// square region of `spacing` chunks, offset at random within spacing - separation, seeded from the
// world's seed, the region and the structure's salt; each start is kept in the world's structures
// by name, where the ender eye and the level source's locating find it.
package game.core.world.gen.structure;

import app.game.world.chunk.ChunkProvider;
import client.game.world.ChunkPos;
import game.core.util.BlockPos;
import game.core.world.Level;
import game.core.world.World;
import game.core.world.chunk.ChunkPrimer;
import game.core.world.gen.MapGenBase;

import game.core.world.biome.Biome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class StructureGenerator extends MapGenBase {
    private final String name;
    protected int spacing;
    protected int separation;
    private final int salt;

    protected StructureGenerator(String name, int spacing, int separation, int salt, Map<String, String> options) {
        this.name = name;
        this.spacing = Math.max(separation + 1, parse(options.get("distance"), spacing));
        this.separation = separation;
        this.salt = salt;
    }

    protected StructureGenerator(String name, int spacing, int separation, int salt) {
        this(name, spacing, separation, salt, new HashMap<>());
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Whether a structure starts in that chunk. */
    public boolean canSpawnStructureAtCoords(World world, int chunkX, int chunkZ) {
        int regionX = Math.floorDiv(chunkX, spacing);
        int regionZ = Math.floorDiv(chunkZ, spacing);
        Random random = new Random((long) regionX * 341873128712L + (long) regionZ * 132897987541L + world.getSeed() + salt);
        return chunkX == regionX * spacing + random.nextInt(spacing - separation)
                && chunkZ == regionZ * spacing + random.nextInt(spacing - separation);
    }

    @Override
    protected void generate(World world, int sourceX, int sourceZ, int chunkX, int chunkZ, ChunkPrimer primer) {
        if (sourceX == chunkX && sourceZ == chunkZ && canSpawnStructureAtCoords(world, chunkX, chunkZ)) {
            BlockPos start = new BlockPos(chunkX * 16 + 8, 64, chunkZ * 16 + 8);
            java.util.List<BlockPos> starts = world.structures.computeIfAbsent(name, n -> new ArrayList<>());
            if (!starts.contains(start)) {
                starts.add(start);
            }
        }
    }

    /** Builds the structure's part in the chunk: whether one stands there. */
    public boolean generateStructure(Level world, Random random, ChunkPos pos) {
        return ((World) world).structures.getOrDefault(name, new ArrayList<>()).contains(new BlockPos(pos.x * 16 + 8, 64, pos.z * 16 + 8));
    }

    public BlockPos getNearestStructurePos(Level world, BlockPos pos) {
        return ((World) world).findNearestStructure(name, pos);
    }

    public BlockPos getClosestStrongholdPos(World world, BlockPos pos) {
        return getNearestStructurePos(world, pos);
    }

    /** Whether pos is within 64 blocks (across) of a start of this structure in the world. */
    public boolean isPositionInStructure(World world, BlockPos pos) {
        BlockPos start = world.findNearestStructure(name, pos);
        return start != null && Math.abs(start.getX() - pos.getX()) <= 32 && Math.abs(start.getZ() - pos.getZ()) <= 32;
    }

    public boolean isInSpawnArea(BlockPos pos) {
        return world != null && isPositionInStructure(world, pos);
    }

    /** The mobs that spawn in this structure (none: its pieces are not built). */
    public List<Biome.SpawnListEntry> getSpawnList() {
        return new ArrayList<>();
    }

    public List<Biome.SpawnListEntry> getStructureSpawnList() {
        return getSpawnList();
    }
}
