// Stand-in for the game's world: the block states by position (a flat ground of registered blocks
// below groundLevel, bedrock at the bottom and grass on top, air above, until blocks are set; or the
// chunks a level source makes around the players, a chunk not made yet reading as air), the
// entities in it, and each tick: the scheduled block updates that come due, random block ticks in
// the chunks around the players and the entities. Setting a block runs the old block's break and the
// new one's placement callbacks and, with flag 1, tells the six neighbours.
package game.core.world;

import game.core.util.Tickable;
import client.api.events.StateEvent;
import client.game.init.Blocks;
import com.darkmagician6.eventapi.EventManager;
import game.core.client.GameClient;
import client.game.init.Bootstrap;
import app.game.tileentity.TileEntity;
import client.game.util.Updatable;
import game.core.entity.player.Player;
import client.game.world.LightType;
import client.game.world.WorldListener;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Vec3;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.ParticleType;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.TreeSet;

public class World extends Level implements WorldView, BiomeReader, game.core.client.multiplayer.ClientWorld, __i.__s.__e.BlockAccess, app.engine.model.Owner, game.engine.world.BlockView {
    /** The random ticks that each 16x16x16 section (not all air) of the chunks around a player gets each game tick. */
    private static final int RANDOM_TICKS_PER_SECTION = 3;
    /** How many chunks out from a player's chunk the chunks are made and get random ticks. */
    public static final int LOADED_RADIUS = 2;
    public final int groundLevel;
    public final List<Entity> loadedEntityList = new ArrayList<>();
    /** The same list under the name that other files read. */
    public final List<Entity> loadedEntities = loadedEntityList;
    /** The players in the world. */
    public final List<Player> players = new ArrayList<>();
    public final Random rand = this.random;
    /** The world's villages, made from the doors near its villagers. */
    public game.core.village.VillageCollection villages = new game.core.village.VillageCollection(this);

    /** With its data folder the world reads its villages from it (or keeps its own there). */
    @Override
    public void setDataStorage(__i.__s.__e.__t.SavedDataStorage storage) {
        super.setDataStorage(storage);
        String name = game.core.village.VillageCollection.getDataName(provider);
        game.core.village.VillageCollection saved = (game.core.village.VillageCollection) storage.get(game.core.village.VillageCollection.class, name);
        if (saved == null) {
            storage.set(name, villages);
        } else {
            villages = saved;
            saved.setWorld(this);
        }
    }

    @Override
    public game.core.village.VillageCollection getVillages() {
        return villages;
    }
    /** Whether this is a client's copy of a world (the stand-in has one world, the server's). */
    public final boolean isRemote = false;
    /** The sounds played, newest last: "name@x,y,z" (the stand-in plays none). */
    public final List<String> playedSounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final TreeSet<ScheduledUpdate> scheduled = new TreeSet<>();
    private long totalWorldTime;
    /** How many times a block was set: what was drawn from the blocks is stale when it grows. */
    public int changes;
    /** Told of each block, tile entity, entity, sound, particle and event change (the world renderer). */
    private final List<WorldListener> listeners = new ArrayList<>();

    public void addWorldListener(WorldListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeWorldListener(WorldListener listener) {
        listeners.remove(listener);
    }
    private long nextUpdateId;

    public World(int groundLevel) {
        Bootstrap.register();
        this.groundLevel = groundLevel;
        this.biomeProvider = new game.core.world.biome.SingleBiomeProvider(game.core.world.biome.Biome.PLAINS, 0.0F);
    }

    /** The scoreboard: the built-in server's (the one world that the game and the server share). */
    public app.game.scoreboard.Scoreboard getScoreboard() {
        return net.minecraft.server.MinecraftServer.getServer().getScoreboard();
    }

    /**
     * A world of that dimension made from the settings: its provider gives the biomes and the level
     * source (flat, or the seeded normal terrain), which makes each chunk when it is first needed.
     */
    public World(app.game.world.WorldConfig config, int dimension) {
        this(new app.game.world.storage.WorldInfo(config, "world"), dimension);
    }

    /** A world of that dimension made from the level data (its border is its dimension's). */
    public World(app.game.world.storage.WorldInfo info, int dimension) {
        this(4);
        this.worldInfo = info;
        this.seed = info.getSeed();
        this.provider = app.game.world.WorldProvider.forDimension(dimension);
        this.dimension.surface = dimension == 0;
        provider.setWorld(this);
        this.villages = new game.core.village.VillageCollection(this);
        this.biomeProvider = provider.getBiomeProvider();
        this.chunkProvider = provider.createChunkProvider();
        this.portalPathFinder = new PortalPathFinder(this);
        this.worldBorder = provider.createWorldInfo();
    }

    /** The sun's angle (0 at noon, 0.5 at midnight) at the world time: the provider's, or the overworld's. */
    public float getCelestialAngle(float partialTicks) {
        return (provider != null ? provider : app.game.world.WorldProvider.forDimension(0)).calculateCelestialAngle(getWorldTime(), partialTicks);
    }

    /** Places entities arriving through a portal (null for the plain flat ground). */
    public PortalPathFinder portalPathFinder;

    /**
     * Where a player first stands: the origin, or in a normal overworld the nearest column (every 16
     * blocks, out to 256) whose ground its dimension accepts for a spawn (grass above sea level).
     */
    public BlockPos getSpawnPoint() {
        if (provider == null || provider.getDimensionId() != 0 || worldInfo.getTerrainType() == app.game.world.WorldType.FLAT) {
            return BlockPos.ORIGIN;
        }
        for (int r = 0; r <= 256; r += 16) {
            for (int x = -r; x <= r; x += 16) {
                for (int z = -r; z <= r; z += 16) {
                    if (Math.abs(x) == r || Math.abs(z) == r) {
                        getChunk(x >> 4, z >> 4);
                        if (provider.canRespawnAt(x, z)) {
                            return new BlockPos(x, 0, z);
                        }
                    }
                }
            }
        }
        return BlockPos.ORIGIN;
    }

    /** The dimension of a world made by a level source (null for the plain flat ground). */
    public app.game.world.WorldProvider provider;
    private app.game.world.storage.WorldInfo worldInfo = new app.game.world.storage.WorldInfo("world");
    private app.game.world.chunk.ChunkProvider chunkProvider;
    private final Map<Long, game.core.world.chunk.Chunk> chunks = new HashMap<>();
    private final java.util.Set<Long> populatedChunks = new java.util.HashSet<>();
    private boolean populating;

    public app.game.world.storage.WorldInfo getWorldInfo() {
        return worldInfo;
    }

    public app.game.world.storage.WorldInfo getProperties() {
        return worldInfo;
    }

    public app.game.world.chunk.ChunkProvider getChunkProvider() {
        return chunkProvider;
    }

    /**
     * The chunk there, made by the level source when first needed; then each chunk whose features
     * reach into it (itself and its -x, -z neighbours) is populated, once.
     */
    public game.core.world.chunk.Chunk getChunk(int chunkX, int chunkZ) {
        long key = chunkKey(chunkX, chunkZ);
        game.core.world.chunk.Chunk chunk = chunks.get(key);
        if (chunk == null) {
            chunk = chunkProvider.provideChunk(chunkX, chunkZ);
            chunks.put(key, chunk);
            for (int section = 0; section < 16; section++) {
                if (!chunk.isSectionEmpty(section)) {
                    filledSections.add(sectionKey(chunkX, section, chunkZ));
                }
            }
        }
        if (!populating && !chunk.isTerrainPopulated) {
            chunk.isTerrainPopulated = true;
            populating = true;
            try {
                for (int x = chunkX - 1; x <= chunkX; x++) {
                    for (int z = chunkZ - 1; z <= chunkZ; z++) {
                        if (populatedChunks.add(chunkKey(x, z))) {
                            chunkProvider.populate(chunkProvider, x, z);
                        }
                    }
                }
            } finally {
                populating = false;
            }
        }
        return chunk;
    }

    /** The chunks within LOADED_RADIUS of the position's chunk are made (and populated) by the level source. */
    public void loadChunksAround(BlockPos pos) {
        if (chunkProvider == null) {
            return;
        }
        for (int x = (pos.getX() >> 4) - LOADED_RADIUS; x <= (pos.getX() >> 4) + LOADED_RADIUS; x++) {
            for (int z = (pos.getZ() >> 4) - LOADED_RADIUS; z <= (pos.getZ() >> 4) + LOADED_RADIUS; z++) {
                getChunk(x, z);
            }
        }
    }

    /** The key of chunk (x, z) in the world's maps: one number for each chunk, spread so that near chunks fall in other hash buckets. */
    private static long chunkKey(int chunkX, int chunkZ) {
        return ((long) chunkX << 32 | chunkZ & 0xFFFFFFFFL) * 0x9E3779B97F4A7C15L;
    }

    /** The chunk there if it is made, else null. */
    private game.core.world.chunk.Chunk getLoadedChunk(int chunkX, int chunkZ) {
        return chunks.get(chunkKey(chunkX, chunkZ));
    }

    /** Whether pos is in the world's height and its chunk is made (always, on the plain flat ground). */
    @Override
    public boolean isLoaded(BlockPos pos) {
        return super.isLoaded(pos) && (chunkProvider == null || getLoadedChunk(pos.getX() >> 4, pos.getZ() >> 4) != null);
    }

    /** The height blocks can be at: 128 in a dimension with a ceiling (the nether), else 256. */
    public int getActualHeight() {
        return provider != null && provider.hasCeiling() ? 128 : 256;
    }

    /** The position above the highest block of the column of pos that is not air. */
    public BlockPos getPrecipitationHeight(BlockPos pos) {
        BlockPos top = new BlockPos(pos.getX(), 255, pos.getZ());
        while (top.getY() > 0 && isAirBlock(top.down())) {
            top = top.down();
        }
        return top;
    }

    /** Whether the still water at pos is cold enough (by its biome) to freeze. */
    public boolean canBlockFreezeWater(BlockPos pos) {
        // No light is checked here, and neither is the water's level. In the game, water with
        // block light of 10 or more does not freeze, and only a full water block does.
        return pos.getY() >= 0 && pos.getY() < 256 && getBiome(pos).getFloatTemperature(pos) < 0.15F
                && getBlockState(pos).getBlock() == Blocks.WATER;
    }

    /** Whether snow may lie at pos: cold enough (by its biome), air there, a solid block below. */
    public boolean canSnowAt(BlockPos pos, boolean checkLight) {
        // checkLight is ignored here, and any solid block below takes snow. In the game,
        // checkLight also needs block light below 10 and the snow layer's own placement check.
        return pos.getY() > 0 && pos.getY() < 256 && getBiome(pos).getFloatTemperature(pos) < 0.15F && isAirBlock(pos)
                && getBlockState(pos.down()).getMaterial().isSolid();
    }

    /** The top block of the column of pos, from sea level up. */
    public Block getGroundAboveSeaLevel(BlockPos pos) {
        BlockPos top = new BlockPos(pos.getX(), getSeaLevel(), pos.getZ());
        while (!isAirBlock(top.up())) {
            top = top.up();
        }
        return getBlockState(top).getBlock();
    }

    /** The loaded entity with that id, or null. */
    public Entity getEntityByID(int id) {
        for (Entity entity : loadedEntityList) {
            if (entity.entityId == id) {
                return entity;
            }
        }
        return null;
    }

    /** The last id that the world gave an entity. */
    private static int lastEntityId;

    /** Adds an entity; one without an id gets the next one. */
    public void spawnEntityInWorld(Entity entity) {
        if (entity.entityId == 0) {
            entity.entityId = ++lastEntityId;
        }
        loadedEntityList.add(entity);
        if (entity instanceof Player && !players.contains(entity)) {
            players.add((Player) entity);
        }
        for (WorldListener listener : listeners) {
            listener.addEntity(entity);
        }
    }

    /** Takes an entity out of the loaded ones and tells the listeners. */
    public void removeLoadedEntity(Entity entity) {
        if (loadedEntityList.remove(entity)) {
            for (WorldListener listener : listeners) {
                listener.removeEntity(entity);
            }
        }
    }

    /** spawnEntityInWorld's form for a dropped item. */
    public boolean spawnItem(Entity entity) {
        spawnEntityInWorld(entity);
        return true;
    }

    public List<Entity> getLoadedEntities() {
        return loadedEntityList;
    }

    /** getLoadedEntities's other name. */
    public List<Entity> getEntities() {
        return getLoadedEntities();
    }

    /** The local player: the one whose client this world is. */
    public Player getPlayer() {
        return GameClient.player;
    }

    /** Adds an entity under the id given to it. */
    public void addEntityToWorld(int id, Entity entity) {
        entity.entityId = id;
        spawnEntityInWorld(entity);
    }

    public void addEntity(int id, Entity entity) {
        addEntityToWorld(id, entity);
    }

    public void removeEntityFromWorld(int id) {
        removeEntity(id);
    }

    /** Removes the entities of that id. */
    public void removeEntity(int id) {
        for (Entity entity : new ArrayList<>(loadedEntityList)) {
            if (entity.entityId == id) {
                removeLoadedEntity(entity);
            }
        }
    }

    /**
     * Saves the world in dir (its save handler's folder): the level data (level.dat) and, through the
     * dimension's chunk storage, each chunk that holds a set block; then the chunk file cache is let go.
     */
    public void saveChunks(java.io.File dir) throws java.io.IOException {
        game.engine.world.chunk.storage.DimensionSaveHandler handler = new game.engine.world.chunk.storage.DimensionSaveHandler(dir.getParentFile(), dir.getName(), false);
        game.engine.world.chunk.storage.ChunkStorage storage = handler.getChunkLoader(provider);
        savedSections = new HashMap<>();
        for (BlockPos pos : blocks.keySet()) {
            if (pos.getY() >= 0 && pos.getY() < 256) {
                savedSections.computeIfAbsent(new client.game.world.ChunkPos(pos.getX() >> 4, pos.getZ() >> 4), cp -> new java.util.TreeSet<>()).add(pos.getY() >> 4);
            }
        }
        try {
            for (client.game.world.ChunkPos cp : savedSections.keySet()) {
                game.core.world.chunk.Chunk chunk = chunkProvider != null ? getChunk(cp.x, cp.z) : new game.core.world.chunk.Chunk(this, cp.x, cp.z);
                storage.saveChunk(this, chunk);
            }
        } catch (game.engine.world.ChunkException e) {
            throw new java.io.IOException(e);
        } finally {
            savedSections = null;
        }
        storage.close();
        handler.writeLevelData(worldInfo, null);
        handler.waitForSaves();
    }

    /** Loads the blocks of the chunks saved in dir (the dimension's chunk storage there). */
    public void loadChunks(java.io.File dir) throws java.io.IOException {
        game.engine.world.chunk.storage.RegionStorage storage = (game.engine.world.chunk.storage.RegionStorage)
                new game.engine.world.chunk.storage.DimensionSaveHandler(dir.getParentFile(), dir.getName(), false).getChunkLoader(provider);
        // A saved chunk was populated when it was made: its decoration is in what was saved.
        for (client.game.world.ChunkPos cp : storage.getSavedChunks()) {
            populatedChunks.add(chunkKey(cp.x, cp.z));
        }
        for (client.game.world.ChunkPos cp : storage.getSavedChunks()) {
            storage.flushChunk(this, cp.x, cp.z);
        }
    }

    /** While the world is saved: the set sections of each chunk that holds a set block, worked out once. */
    private Map<client.game.world.ChunkPos, java.util.SortedSet<Integer>> savedSections;

    /** The heights (0-15) of the 16-block sections of chunk (x, z) that hold a set block. */
    public java.util.SortedSet<Integer> getSetSections(int chunkX, int chunkZ) {
        if (savedSections != null) {
            return savedSections.getOrDefault(new client.game.world.ChunkPos(chunkX, chunkZ), new java.util.TreeSet<>());
        }
        java.util.SortedSet<Integer> sections = new java.util.TreeSet<>();
        for (BlockPos pos : blocks.keySet()) {
            if (pos.getX() >> 4 == chunkX && pos.getZ() >> 4 == chunkZ && pos.getY() >= 0 && pos.getY() < 256) {
                sections.add(pos.getY() >> 4);
            }
        }
        return sections;
    }

    /** Puts a saved block back (with no callbacks) where it differs from the ground. */
    public void restoreBlock(BlockPos pos, BlockState state) {
        if (chunkProvider != null) {
            getChunk(pos.getX() >> 4, pos.getZ() >> 4);
        }
        if (state != getGroundState(pos)) {
            putBlock(pos, state);
        }
    }

    /** Keeps a set block, and notes its section as not all air and where it gives light. */
    private void putBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        filledSections.add(sectionKey(pos.getX() >> 4, pos.getY() >> 4, pos.getZ() >> 4));
        if (state.getBlock().getLightValue() > 0) {
            lightSources.add(pos);
        } else {
            lightSources.remove(pos);
        }
    }

    /** The positions of the set blocks that give light: block light is worked out from them. */
    private final java.util.Set<BlockPos> lightSources = new java.util.HashSet<>();

    /**
     * The block that the level source (or else the flat ground) has at a position where no block was
     * set. A chunk not made yet is made only while chunks are populated; otherwise it answers as an
     * unloaded chunk, all air.
     */
    protected BlockState getGroundState(BlockPos pos) {
        int y = pos.getY();
        if (chunkProvider != null) {
            game.core.world.chunk.Chunk chunk = populating ? getChunk(pos.getX() >> 4, pos.getZ() >> 4) : getLoadedChunk(pos.getX() >> 4, pos.getZ() >> 4);
            return chunk == null ? Blocks.AIR.getDefaultState() : chunk.getBlockState(pos.getX() & 15, y, pos.getZ() & 15);
        }
        if (y < 0 || y >= groundLevel) {
            return Blocks.AIR.getDefaultState();
        }
        if (y == 0) {
            return Blocks.BEDROCK.getDefaultState();
        }
        return (y == groundLevel - 1 ? Blocks.GRASS : Blocks.DIRT).getDefaultState();
    }

    /** The block state at the block that holds the point. */
    public BlockState getBlockState(Vec3 point) {
        return getBlockState(new BlockPos((int) Math.floor(point.xCoord), (int) Math.floor(point.yCoord), (int) Math.floor(point.zCoord)));
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : getGroundState(pos);
    }

    /**
     * Sets a block. Flag 1 tells the neighbours (neighborChanged), flag 2 would send it to clients
     * (the stand-in has no separate client world). The old block's breakBlock and the new block's
     * onBlockAdded run when the block changes.
     */
    public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        putBlock(pos, state);
        changes++;
        for (WorldListener listener : listeners) {
            listener.updateBlock(flags, pos, Block.getStateId(state));
        }
        Block block = state.getBlock();
        if (old.getBlock() != block) {
            old.getBlock().breakBlock(this, pos, old);
            if (getBlockState(pos) == state) {
                block.onBlockAdded(this, pos, state);
            }
        }
        if ((flags & 1) != 0) {
            notifyNeighborsOfStateChange(pos, block);
        }
        return true;
    }

    /** The collision box that the state would have at pos, its block's own lookups there reading that state; the block at pos stays. */
    public BoundingBox getCollisionBoxAsPlaced(BlockPos pos, BlockState state) {
        BlockState before = blocks.put(pos, state);
        try {
            return state.getBlock().getCollisionBoundingBox(this, pos, state);
        } finally {
            if (before != null) {
                blocks.put(pos, before);
            } else {
                blocks.remove(pos);
            }
        }
    }

    public boolean setBlockState(BlockPos pos, BlockState state) {
        return setBlockState(pos, state, 3);
    }

    public boolean setBlock(BlockPos pos, BlockState state) {
        return setBlockState(pos, state, 3);
    }

    public boolean clearBlock(BlockPos pos) {
        return setBlockToAir(pos);
    }

    public boolean setAir(BlockPos pos) {
        return setBlockToAir(pos);
    }

    /** Whether the block at pos is a normal cube; outside the world, the default. */
    public boolean isNormalCube(BlockPos pos, boolean _default) {
        return pos.getY() < 0 || pos.getY() >= 256 ? _default : getBlockState(pos).getBlock().isNormalCube();
    }

    public void notifyNeighbors(BlockPos pos) {
        notifyNeighborsOfStateChange(pos, getBlockState(pos).getBlock());
    }

    public void notifyNeighbors(BlockPos pos, Block changed) {
        notifyNeighborsOfStateChange(pos, changed);
    }

    public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch) {
        playedSounds.add(name + "@" + (int) Math.floor(x) + "," + (int) Math.floor(y) + "," + (int) Math.floor(z));
        for (WorldListener listener : listeners) {
            listener.playSound(name, x, y, z, volume, pitch);
        }
    }

    public boolean setBlockToAir(BlockPos pos) {
        return setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
    }

    public void notifyNeighborsOfStateChange(BlockPos pos, Block changed) {
        for (Direction facing : Direction.values()) {
            notifyBlockOfStateChange(pos.offset(facing), changed);
        }
    }

    public void notifyBlockOfStateChange(BlockPos pos, Block changed) {
        BlockState state = getBlockState(pos);
        state.getBlock().neighborChanged(this, pos, state, changed);
    }

    /** Runs the block's updateTick at pos after delay ticks, if the block is still there then. */
    public void scheduleUpdate(BlockPos pos, Block block, int delay) {
        // Every call adds an entry, since the growing id keeps two alike updates from comparing
        // equal. The game ignores a second update for the same block and position while one is
        // still pending.
        scheduled.add(new ScheduledUpdate(pos, block, totalWorldTime + delay, nextUpdateId++));
    }

    /** The block state at a position (getBlockState's other name, the camera helper's). */
    public BlockState getTrace(BlockPos pos) {
        return getBlockState(pos);
    }

    /** Block updates are still scheduled (a liquid still flowing): what is drawn will change. */
    @Override
    public boolean isUpdatePending() {
        return !scheduled.isEmpty();
    }

    public boolean isUpdateScheduled(BlockPos pos, Block block) {
        for (ScheduledUpdate update : scheduled) {
            if (update.pos.equals(pos) && update.block == block) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLight(LightType type, BlockPos pos) {
        // Sky light is all or nothing here: 15 wherever the sky is seen, else 0. In the game it
        // spreads sideways and under overhangs, losing strength as it goes.
        if (type == LightType.SKY) {
            return canSeeSky(pos) ? 15 : 0;
        }
        int light = 0;
        // Block light here counts only the steps between blocks, so it passes through walls, and
        // only blocks set through putBlock give it: a torch from a level source gives none. In the
        // game, opaque blocks stop light. For example, a source of 14 five steps away gives 9
        // here, whatever lies between.
        for (BlockPos near : lightSources) {
            int steps = Math.abs(near.getX() - pos.getX()) + Math.abs(near.getY() - pos.getY()) + Math.abs(near.getZ() - pos.getZ());
            light = Math.max(light, blocks.get(near).getBlock().getLightValue() - steps);
        }
        return light;
    }

    /** The brightness of a block (getLightBrightness's other name). */
    public float getBrightness(BlockPos pos) {
        return getLightBrightness(pos);
    }

    /** setBlockState's other name. */
    public boolean setState(BlockPos pos, BlockState state, int flags) {
        return setBlockState(pos, state, flags);
    }

    /** spawnParticle's other name. */
    public void addParticle(ParticleType type, double x, double y, double z, double dx, double dy, double dz, int... args) {
        spawnParticle(type, x, y, z, dx, dy, dz, args);
    }

    /** getLightLevel's other name. */
    public int getLightFromNeighbors(BlockPos pos) {
        return getLightLevel(pos);
    }

    /** The light level at a block, 0 to 15 (getLight's other name). */
    public int getLightLevel(BlockPos pos) {
        return getLight(pos);
    }

    /** An entity's event, handed to the entity as the game's clients get it. */
    public void sendEntityEvent(Entity entity, byte event) {
        entity.handleEntityEvent(event);
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        sendEntityEvent(entity, event);
    }

    public void setEntityState(Entity entity, byte event) {
        sendEntityEvent(entity, event);
    }

    private int seaLevel = 63;
    /** The world's seed, from which its level source generates the terrain. */
    private long seed;
    /** Which biome lies where: plains everywhere until a level source's world sets another. */
    private game.core.world.biome.BiomeProvider biomeProvider;

    /** The game's sea level (63 unless the level source sets it). */
    public int getSeaLevel() {
        return seaLevel;
    }

    public void setSeaLevel(int seaLevel) {
        this.seaLevel = seaLevel;
    }

    public long getSeed() {
        return seed;
    }

    public game.core.world.biome.BiomeProvider getBiomeProvider() {
        return biomeProvider;
    }

    /** The biome provider under the name the structures use. */
    public game.core.world.biome.BiomeProvider getBiomeSource() {
        return biomeProvider;
    }

    /** A random seeded from the world's seed, a region (x, z) and a structure's salt. */
    public Random setRandomSeed(int x, int z, int salt) {
        return new Random((long) x * 341873128712L + (long) z * 132897987541L + getSeed() + salt);
    }

    public Random getRandom(int x, int z, int salt) {
        return setRandomSeed(x, z, salt);
    }

    public game.core.world.biome.Biome getBiome(BlockPos pos) {
        return biomeProvider.getBiome(pos);
    }

    /** Whether no other living entity (nor other entity that keeps things out of its place) stands in the box. */
    public boolean checkNoEntityCollision(BoundingBox box, Entity entity) {
        return getEntitiesExcluding(entity, box).stream().noneMatch(other -> !other.isDead && other.preventEntitySpawning);
    }

    /** Whether a block of the material is in the box (the stand-in's liquids do not flow it along). */
    public boolean handleMaterialAcceleration(BoundingBox box, game.core.block.material.Material material, Entity entity) {
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++) {
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++) {
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
                    if (getBlockState(new BlockPos(x, y, z)).getMaterial() == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** How bright a block is, 0 to 1, from the brighter of its sky and block light (the game's curve). */
    public float getLightBrightness(BlockPos pos) {
        float dark = 1.0F - Math.max(getLight(LightType.SKY, pos), getLight(LightType.BLOCK, pos)) / 15.0F;
        return (1.0F - dark) / (dark * 3.0F + 1.0F);
    }

    /** Sky and block light packed as the renderers read them (sky << 20 | block << 4); block light is at least minBlockLight. */
    public int getCombinedLight(BlockPos pos, int minBlockLight) {
        return getLight(LightType.SKY, pos) << 20 | Math.max(getLight(LightType.BLOCK, pos), minBlockLight) << 4;
    }

    /** Whether the top of the block at pos is a full solid face. */
    public static boolean hasSolidTopSurface(BlockGetter world, BlockPos pos) {
        return hasSolidTop(world, pos);
    }

    /** The strong power that the block at pos gives towards side. */
    public int getStrongPower(BlockPos pos, Direction side) {
        BlockState state = getBlockState(pos);
        return state.getBlock().getStrongPower(this, pos, state, side);
    }

    /** The most strong power that reaches the block at pos from its neighbours. */
    public int getStrongPower(BlockPos pos) {
        int power = 0;
        for (Direction facing : Direction.values()) {
            power = Math.max(power, getStrongPower(pos.offset(facing), facing));
        }
        return power;
    }

    /** The power that the block at pos gives towards side: a normal cube passes on what strongly powers it. */
    public int getRedstonePower(BlockPos pos, Direction side) {
        BlockState state = getBlockState(pos);
        return state.getBlock().isNormalCube() ? getStrongPower(pos) : state.getBlock().getWeakPower(this, pos, state, side);
    }

    /** The most power that reaches pos from its six neighbours. */
    public int getIndirectPower(BlockPos pos) {
        int power = 0;
        for (Direction facing : Direction.values()) {
            power = Math.max(power, getRedstonePower(pos.offset(facing), facing));
            if (power >= 15) {
                break;
            }
        }
        return power;
    }

    public boolean isBlockPowered(BlockPos pos) {
        return getIndirectPower(pos) > 0;
    }

    public boolean isPowered(BlockPos pos) {
        return isBlockPowered(pos);
    }

    public void spawnParticle(String type, double x, double y, double z, double dx, double dy, double dz, int... args) {
        addParticle(type, x, y, z, dx, dy, dz, args);
    }

    public void spawnParticle(ParticleType type, double x, double y, double z, double dx, double dy, double dz, int... args) {
        addParticle(type.name().toLowerCase(), x, y, z, dx, dy, dz, args);
        for (WorldListener listener : listeners) {
            listener.sendEvent(type.ordinal(), false, x, y, z, dx, dy, dz, args);
        }
    }

    /** The entities of a type whose boxes meet box (and that filter lets through), the parts of multi-part ones too. */
    public <T extends Entity> List<T> getEntitiesWithin(Class<T> type, BoundingBox box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : loadedEntityList) {
            if (type.isInstance(entity) && entity.getEntityBoundingBox().intersectsWith(box) && (filter == null || filter.apply(type.cast(entity)))) {
                found.add(type.cast(entity));
            }
            if (entity.isMultipart()) {
                for (Entity part : entity.getParts()) {
                    if (type.isInstance(part) && part.getEntityBoundingBox().intersectsWith(box) && (filter == null || filter.apply(type.cast(part)))) {
                        found.add(type.cast(part));
                    }
                }
            }
        }
        return found;
    }

    /** getEntitiesWithin's other name. */
    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<T> type, BoundingBox box) {
        return getEntitiesWithin(type, box);
    }

    public <T extends Entity> List<T> getEntitiesWithin(Class<T> type, BoundingBox box) {
        return getEntitiesWithin(type, box, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Entity> List<T> getEntitiesOfClass(Class<? extends T> type, BoundingBox box, Predicate<? super T> filter) {
        return (List<T>) getEntitiesWithin((Class) type, box, (Predicate) filter);
    }

    public <T extends Entity> List<T> getEntitiesWithinBox(Class<T> type, BoundingBox box) {
        return getEntitiesWithin(type, box, null);
    }

    public <T extends Entity> List<T> getEntitiesWithinBox(Class<T> type, BoundingBox box, Predicate<? super T> filter) {
        return getEntitiesWithin(type, box, filter);
    }

    /** The entities other than except whose boxes meet box and that filter lets through. */
    public List<Entity> getEntitiesInBoxExcluding(Entity except, BoundingBox box, Predicate<? super Entity> filter) {
        List<Entity> found = getEntitiesWithin(Entity.class, box, filter);
        found.remove(except);
        if (except != null && except.isMultipart()) {
            found.removeAll(java.util.Arrays.asList(except.getParts()));
        }
        return found;
    }

    public BlockState getSegment(BlockPos pos) {
        return getBlockState(pos);
    }

    public boolean setSegment(BlockPos pos, BlockState state, int flags) {
        return setBlockState(pos, state, flags);
    }

    /** Whether no entity's box meets the box (true for no box). */
    public boolean isAreaClear(BoundingBox box) {
        return box == null || getEntitiesWithin(Entity.class, box).isEmpty();
    }

    public void playSoundAt(double x, double y, double z, String name, float volume, float pitch) {
        playSoundEffect(x, y, z, name, volume, pitch);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> getEntitiesInBox(Class<? extends T> type, BoundingBox box) {
        return getEntitiesWithin((Class<T>) type, box, null);
    }

    public <T extends Entity> List<T> getEntitiesOfType(Class<T> type, BoundingBox box) {
        return getEntitiesWithin(type, box, null);
    }

    public List<Entity> getEntitiesInBox(Entity except, BoundingBox box) {
        return getEntitiesExcluding(except, box);
    }

    public List<Entity> getEntitiesExcluding(Entity except, BoundingBox box) {
        return getEntitiesInBoxExcluding(except, box, null);
    }

    public List<Entity> getEntitiesWithinAABBExcludingEntity(Entity except, BoundingBox box) {
        return getEntitiesInBoxExcluding(except, box, null);
    }

    /** Whether a block of the material stands in the box. */
    public boolean isMaterialInBB(BoundingBox box, Material material) {
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++) {
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++) {
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
                    if (getBlockState(new BlockPos(x, y, z)).getBlock().getMaterial() == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Breaks the block at pos (dropping its items when drop is set); false when it was air. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.getBlock() == Blocks.AIR) {
            return false;
        }
        if (drop) {
            state.getBlock().dropBlockAsItem(this, pos, state, 0);
        }
        return setBlockToAir(pos);
    }

    public void playSound(double x, double y, double z, String name, float volume, float pitch) {
        playSoundEffect(x, y, z, name, volume, pitch);
    }

    /** The share of points spread over the box from which the line to the point meets no block's box. */
    public float getBlockDensity(Vec3 point, BoundingBox box) {
        double stepX = 1.0D / ((box.maxX - box.minX) * 2.0D + 1.0D);
        double stepY = 1.0D / ((box.maxY - box.minY) * 2.0D + 1.0D);
        double stepZ = 1.0D / ((box.maxZ - box.minZ) * 2.0D + 1.0D);
        int open = 0, total = 0;
        for (double fx = 0.0D; fx <= 1.0D; fx += stepX) {
            for (double fy = 0.0D; fy <= 1.0D; fy += stepY) {
                for (double fz = 0.0D; fz <= 1.0D; fz += stepZ) {
                    Vec3 from = new Vec3(box.minX + (box.maxX - box.minX) * fx, box.minY + (box.maxY - box.minY) * fy, box.minZ + (box.maxZ - box.minZ) * fz);
                    if (!isLineBlocked(from, point)) {
                        open++;
                    }
                    total++;
                }
            }
        }
        return total == 0 ? 0.0F : (float) open / total;
    }

    /** Whether a block's collision box lies on the line between two points (tested every 0.1 block). */
    private boolean isLineBlocked(Vec3 from, Vec3 to) {
        double dx = to.xCoord - from.xCoord, dy = to.yCoord - from.yCoord, dz = to.zCoord - from.zCoord;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.1D);
        for (int i = 0; i < steps; i++) {
            double x = from.xCoord + dx * i / steps, y = from.yCoord + dy * i / steps, z = from.zCoord + dz * i / steps;
            BlockPos pos = new BlockPos(x, y, z);
            BoundingBox block = getBlockState(pos).getBlock().getCollisionBoundingBox(this, pos, getBlockState(pos));
            if (block != null && x >= block.minX && x <= block.maxX && y >= block.minY && y <= block.maxY && z >= block.minZ && z <= block.maxZ) {
                return true;
            }
        }
        return false;
    }

    /** Marks the blocks from one corner to the other to be drawn again (the listeners get the box's corner and size). */
    public void markBlockRangeForRenderUpdate(BlockPos from, BlockPos to) {
        for (WorldListener listener : listeners) {
            listener.fillBox(from.getX(), from.getY(), from.getZ(), to.getX() - from.getX(), to.getY() - from.getY(), to.getZ() - from.getZ());
        }
    }

    /** Tells the comparators beside pos that the block there has a new output. */
    public void updateComparators(BlockPos pos, Block block) {
        updateComparatorOutputLevel(pos, block);
    }

    public void updateComparatorOutputLevel(BlockPos pos, Block block) {
        // Only the four side neighbours are checked. The game also looks one block further through
        // a normal cube at each side, so a comparator behind a solid block is told as well.
        for (Direction facing : Direction.Plane.HORIZONTAL) {
            BlockPos side = pos.offset(facing);
            BlockState state = getBlockState(side);
            if (state.getBlock() == Blocks.UNPOWERED_COMPARATOR || state.getBlock() == Blocks.POWERED_COMPARATOR) {
                state.getBlock().neighborChanged(this, side, state, block);
            }
        }
    }

    public long getTime() {
        return getTotalWorldTime();
    }

    public long getTotalWorldTime() {
        return totalWorldTime;
    }

    /** The boxes of the blocks inside box that stop the entity. */
    public List<BoundingBox> getCollisionBoxes(Entity entity, BoundingBox box) {
        return getCollidingBoundingBoxes(entity, box);
    }

    public List<BoundingBox> getCollidingBoxes(Entity entity, BoundingBox box) {
        return getCollidingBoundingBoxes(entity, box);
    }

    /** Whether a liquid stands in the box. */
    public boolean isAnyLiquid(BoundingBox box) {
        return isMaterialInBB(box, Material.WATER) || isMaterialInBB(box, Material.LAVA);
    }

    /**
     * Only the blocks' boxes are gathered here. The game also adds the collision boxes of other
     * entities near the box, such as boats.
     */
    public List<BoundingBox> getCollidingBoundingBoxes(Entity entity, BoundingBox box) {
        List<BoundingBox> list = new ArrayList<>();
        for (int x = (int) Math.floor(box.minX); x < Math.floor(box.maxX + 1.0D); x++) {
            for (int z = (int) Math.floor(box.minZ); z < Math.floor(box.maxZ + 1.0D); z++) {
                for (int y = (int) Math.floor(box.minY) - 1; y < Math.floor(box.maxY + 1.0D); y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = getBlockState(pos);
                    if (entity != null && entity == GameClient.player) {
                        // The client's collision hook: a listener that handles the event gives the block's box itself.
                        StateEvent event = new StateEvent();
                        event.set(state.getBlock(), pos, state.getBlock().getCollisionBoundingBox(this, pos, state));
                        if (EventManager.call(event).isHandled()) {
                            if (event.getBoundingBox() != null && box.intersectsWith(event.getBoundingBox())) {
                                list.add(event.getBoundingBox());
                            }
                            continue;
                        }
                    }
                    state.getBlock().addCollisionBoxesToList(this, pos, state, box, list, entity);
                }
            }
        }
        return list;
    }

    /** The height of the top of the solid blocks under a point (0 when there are none). */
    public double getGroundLevel(double x, double y, double z) {
        List<BoundingBox> boxes = getCollidingBoundingBoxes(null, new BoundingBox(x - 0.3D, 0.0D, z - 0.3D, x + 0.3D, y, z + 0.3D));
        double top = 0.0D;
        for (BoundingBox box : boxes) {
            if (box.maxY <= y) {
                top = Math.max(top, box.maxY);
            }
        }
        return top;
    }

    public void tick() {
        totalWorldTime++;
        biomeProvider.cleanupCache();
        if (portalPathFinder != null) {
            portalPathFinder.pruneStaleCache(totalWorldTime);
        }
        // The chunks around each player are made; the chunk the player stands in grows older (its local difficulty rises).
        for (Player player : players) {
            loadChunksAround(new BlockPos(player));
        }
        if (chunkProvider != null && GameClient.player != null && GameClient.player.worldObj == this) {
            game.core.world.chunk.Chunk here = getChunk((int) Math.floor(GameClient.player.posX) >> 4, (int) Math.floor(GameClient.player.posZ) >> 4);
            here.setInhabitedTime(here.getInhabitedTime() + 1);
        }
        runScheduledUpdates();
        runRandomTicks();
        worldTime++;
        villages.tick();
        for (Entity entity : new ArrayList<>(loadedEntityList)) {
            // A rider is ticked after its vehicle, then seated on it.
            if (entity.ridingEntity == null || !loadedEntityList.contains(entity.ridingEntity)) {
                tickEntity(entity);
                if (entity.rider != null && loadedEntityList.contains(entity.rider)) {
                    tickEntity(entity.rider);
                    entity.updateRiderPosition();
                }
            }
        }
        for (TileEntity tileEntity : new ArrayList<>(tileEntities.values())) {
            if (tileEntity instanceof Updatable) {
                ((Updatable) tileEntity).resetSpawner();
            }
            if (tileEntity instanceof Tickable && getTileEntity(tileEntity.getPos()) == tileEntity) {
                ((Tickable) tileEntity).update();
            }
        }
    }

    private static void tickEntity(Entity entity) {
        entity.lastTickPosX = entity.xOld = entity.prevX = entity.prevPosX = entity.posX;
        entity.lastTickPosY = entity.prevY = entity.prevPosY = entity.posY;
        entity.lastTickPosZ = entity.zOld = entity.prevZ = entity.prevPosZ = entity.posZ;
        entity.onUpdate();
    }

    private void runScheduledUpdates() {
        // All due updates run in one tick here. The game runs at most 1000 per tick and leaves the
        // rest for later ticks.
        List<ScheduledUpdate> due = new ArrayList<>();
        for (Iterator<ScheduledUpdate> it = scheduled.iterator(); it.hasNext(); ) {
            ScheduledUpdate update = it.next();
            if (update.time > totalWorldTime) {
                break;
            }
            it.remove();
            due.add(update);
        }
        for (ScheduledUpdate update : due) {
            BlockState state = getBlockState(update.pos);
            if (state.getBlock() == update.block) {
                update.block.updateTick(this, update.pos, state, rand);
            }
        }
    }

    /** The key of a 16-block section by its chunk and its height (0-15). */
    private static long sectionKey(int chunkX, int section, int chunkZ) {
        return (((long) chunkX << 32 | chunkZ & 0xFFFFFFFFL) << 4 | section) * 0x9E3779B97F4A7C15L;
    }

    /** The sections that the level source filled or where a block was set: the others are all air. */
    private final java.util.Set<Long> filledSections = new java.util.HashSet<>();

    /**
     * In each made chunk around a player (each chunk once): a few random positions of each section
     * that is not all air get a random tick where their block ticks randomly; and while it rains,
     * one column in 16 chunks has the rain fall on its top block.
     */
    private void runRandomTicks() {
        java.util.Set<Long> done = new java.util.HashSet<>();
        for (Player player : players) {
            int playerX = (int) Math.floor(player.posX) >> 4, playerZ = (int) Math.floor(player.posZ) >> 4;
            for (int chunkX = playerX - LOADED_RADIUS; chunkX <= playerX + LOADED_RADIUS; chunkX++) {
                for (int chunkZ = playerZ - LOADED_RADIUS; chunkZ <= playerZ + LOADED_RADIUS; chunkZ++) {
                    if ((chunkProvider == null || getLoadedChunk(chunkX, chunkZ) != null) && done.add(chunkKey(chunkX, chunkZ))) {
                        randomTickChunk(chunkX, chunkZ);
                    }
                }
            }
        }
    }

    private void randomTickChunk(int chunkX, int chunkZ) {
        for (int section = 0; section < 16; section++) {
            if (!filledSections.contains(sectionKey(chunkX, section, chunkZ)) && (chunkProvider != null || section << 4 >= groundLevel)) {
                continue;
            }
            for (int i = 0; i < RANDOM_TICKS_PER_SECTION; i++) {
                int r = rand.nextInt(4096);
                BlockPos pos = new BlockPos(chunkX << 4 | r & 15, section << 4 | r >> 8, chunkZ << 4 | r >> 4 & 15);
                BlockState state = getBlockState(pos);
                if (state.getBlock().getTickRandomly()) {
                    state.getBlock().randomTick(this, pos, state, rand);
                }
            }
        }
        // In the game this same one-in-16 pick also freezes water and lays snow at the column's
        // top, and storms strike lightning. Here only the rain call on the top block runs.
        if (isRaining() && rand.nextInt(16) == 0) {
            int r = rand.nextInt(256);
            BlockPos top = getPrecipitationHeight(new BlockPos(chunkX << 4 | r & 15, 0, chunkZ << 4 | r >> 4));
            if (isRainingAt(top)) {
                getBlockState(top.down()).getBlock().randomTick(this, top.down());
            }
        }
    }

    /** The world events played, newest last: "id@x,y,z" (the stand-in shows none). */
    public final List<String> playedEvents = new ArrayList<>();

    public boolean spawnEntity(Entity entity) {
        spawnEntityInWorld(entity);
        return true;
    }

    public void playSound(double x, double y, double z, String name, float volume, float pitch, boolean distanceDelay) {
        playSound(x, y, z, name, volume, pitch);
    }

    public void playSound(Entity entity, String name, float volume, float pitch) {
        playSoundEffect(entity.posX, entity.posY, entity.posZ, name, volume, pitch);
    }

    public void playSoundAtEntity(Entity entity, String name, float volume, float pitch) {
        playSound(entity, name, volume, pitch);
    }

    /** How far each block that an entity digs is broken (0 to 9), by position. */
    public final Map<BlockPos, Integer> breakProgress = new HashMap<>();
    private WorldBorder worldBorder = new WorldBorder();

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    /** Shows how far a block is broken (below 0: no longer). */
    public void sendBlockBreakProgress(int entityId, BlockPos pos, int progress) {
        if (progress < 0) {
            breakProgress.remove(pos);
        } else {
            breakProgress.put(pos, progress);
        }
        for (WorldListener listener : listeners) {
            listener.sendBlockAction(entityId, pos, progress);
        }
    }

    /** Puts out the fire on the side of the block that a player hits; false when there is none. */
    public boolean extinguishFire(Player player, BlockPos pos, Direction side) {
        BlockPos firePos = pos.offset(side);
        if (getBlockState(firePos).getBlock() != client.game.init.Blocks.FIRE) {
            return false;
        }
        playEvent(1004, firePos, 0);
        return setBlockToAir(firePos);
    }

    /** A world event that a player caused (null: none); the stand-in plays it for everyone alike. */
    public void playEvent(Player player, int id, BlockPos pos, int data) {
        playedEvents.add(id + "@" + pos.getX() + "," + pos.getY() + "," + pos.getZ());
        for (WorldListener listener : listeners) {
            listener.setBlockState(player, id, pos, data);
        }
    }

    /** The structures in the world by name ("Stronghold"), each at the positions where one stands. */
    public final Map<String, List<BlockPos>> structures = new HashMap<>();

    /** The nearest position of a structure of that name, or null when the world has none. */
    public BlockPos findNearestStructure(String name, BlockPos from) {
        BlockPos nearest = null;
        for (BlockPos pos : structures.getOrDefault(name, new ArrayList<>())) {
            if (nearest == null || pos.distanceSq(from) < nearest.distanceSq(from)) {
                nearest = pos;
            }
        }
        return nearest;
    }

    public void playAuxSFX(Player player, int id, BlockPos pos, int data) {
        playEvent(player, id, pos, data);
    }

    /** setBlockState's other name. */
    public boolean setBlockStateWithFlags(BlockPos pos, BlockState state, int flags) {
        return setBlockState(pos, state, flags);
    }

    /** playEvent's other name. */
    public void playAuxSFX(int id, BlockPos pos, int data) {
        playEvent(id, pos, data);
    }

    public void playEvent(int id, BlockPos pos, int data) {
        playEvent(null, id, pos, data);
    }

    /** The nearest player within distance of the point (any distance when it is negative), or null. */
    public Player getClosestPlayer(double x, double y, double z, double distance) {
        Player closest = null;
        double best = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
        for (Entity entity : loadedEntityList) {
            if (entity instanceof Player && entity.distanceSq(x, y, z) <= best) {
                best = entity.distanceSq(x, y, z);
                closest = (Player) entity;
            }
        }
        return closest;
    }

    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

    public TileEntity getTileEntity(BlockPos pos) {
        return tileEntities.get(pos);
    }

    /** The tile entities in the world (the render pass draws them). */
    public java.util.Collection<TileEntity> getLoadedTileEntities() {
        return new ArrayList<>(tileEntities.values());
    }

    public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
        tileEntity.setWorldAndPos(this, pos);
        tileEntities.put(pos, tileEntity);
        for (WorldListener listener : listeners) {
            listener.addTile(pos);
        }
    }

    public void removeTileEntity(BlockPos pos) {
        TileEntity removed = tileEntities.remove(pos);
        if (removed != null) {
            removed.invalidate();
            for (WorldListener listener : listeners) {
                listener.removeTile(pos);
            }
        }
    }

    /** Sends a block event to the tile entity at pos (the stand-in has no separate client to send it to). */
    public void addBlockEvent(BlockPos pos, Block block, int id, int param) {
        // The event runs at once here. The game queues block events, runs them at the end of the
        // tick and sends them to clients within range.
        TileEntity tileEntity = getTileEntity(pos);
        if (tileEntity != null && getBlockState(pos).getBlock() == block) {
            tileEntity.receiveClientEvent(id, param);
        }
        block.onBlockEventReceived(this, pos, getBlockState(pos), id, param);
    }

    /** Marks a block to be sent to clients again; the stand-in's one world has none to send it to. */
    public void markBlockForUpdate(BlockPos pos) {
    }

    /** The world's difficulty (its number in the level data). */
    public Difficulty getDifficulty() {
        return Difficulty.byId(difficulty);
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty.ordinal();
    }

    /**
     * The local difficulty at a position: the world's difficulty raised by how long players have been
     * in its chunk, the world's age and the moon's phase.
     */
    public float getDifficultyForLocation(BlockPos pos) {
        game.core.world.chunk.Chunk chunk = getLoadedChunk(pos.getX() >> 4, pos.getZ() >> 4);
        long inhabited = chunk != null ? chunk.getInhabitedTime() : 0L;
        float moon = app.game.world.WorldProvider.MOON_PHASE_FACTORS[(int) (totalWorldTime / 24000L % 8L + 8L) % 8];
        return new client.game.world.LocalDifficulty(getDifficulty(), inhabited, totalWorldTime, moon).getFactor();
    }

    /** Whether the player may change the block: true in the stand-in's single-player world (no spawn protection). */
    public boolean canMineBlock(Player player, BlockPos pos) {
        return true;
    }

    private static final class ScheduledUpdate implements Comparable<ScheduledUpdate> {
        final BlockPos pos;
        final Block block;
        final long time;
        final long id;

        ScheduledUpdate(BlockPos pos, Block block, long time, long id) {
            this.pos = pos;
            this.block = block;
            this.time = time;
            this.id = id;
        }

        @Override
        public int compareTo(ScheduledUpdate other) {
            return time != other.time ? Long.compare(time, other.time) : Long.compare(id, other.id);
        }
    }
}
