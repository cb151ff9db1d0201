// Stand-in for the game's world under its other name: the forms of the world's calls that some
// files make (setBlock, removeBlock, scheduleTick, weather, rules, sounds and particles). World
// is the one world class and extends this, so each world answers to both names.
package game.core.world;

import __i.__s.__e.__t.ClientSavedDataStorage;
import __i.__s.__e.__t.SavedDataStorage;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.game.world.Explosion;
import client.game.world.LightType;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.core.util.Direction;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class Level extends __i.__s.__e.ServerState implements WorldAccess {
    public final Random random = new Random();
    public final app.game.profiler.Profiler profiler = new app.game.profiler.Profiler();
    protected float rainLevel;
    protected int difficulty = 2;
    public final LevelData levelData = new LevelData() {
        @Override
        public float getRainLevel() {
            return rainLevel;
        }

        @Override
        public int getDifficulty() {
            return difficulty;
        }
    };
    private final GameRules gameRules = new GameRules();
    /** The world's saved data (maps): kept in memory until the game gives it a data folder. */
    protected SavedDataStorage dataStorage = new ClientSavedDataStorage();
    /** The particles spawned, newest last. */
    public final List<String> particles = new ArrayList<>();
    /** The game's particle manager, which makes, ticks and draws them (set when the game loads the world). */
    public game.engine.client.particle.ParticleManager effects;
    /** The stacks dropped, newest last (a block's drop also lies in the world as an item entity). */
    public final List<ItemStack> droppedItems = new ArrayList<>();
    /** The world events, newest last. */
    public final List<String> levelEvents = new ArrayList<>();
    /** The stand-in world is the server's: the same world under each name the files read. */
    public final boolean isClientSide = false;
    /** The world's dimension: the overworld unless the game makes the world in another. */
    public Dimension dimension = new Dimension(false);
    public final boolean isRemote = false;
    public final boolean isClient = false;

    public SavedDataStorage getDataStorage() {
        return dataStorage;
    }

    public void setDataStorage(SavedDataStorage dataStorage) {
        this.dataStorage = dataStorage;
    }

    @Override
    public abstract BlockState getBlockState(BlockPos pos);

    /** The block state at a position, as the light tracker asks for it. */
    public game.engine.block.lookup.Lookup query(BlockPos pos) {
        BlockState state = getBlockState(pos);
        return () -> state;
    }

    /** The time of day: a day is 24000 ticks, its first half daytime (the world's clock moves on a tick each tick). */
    protected long worldTime;

    /** The world's height, over which a beacon reaches upwards. */
    public int getOffsetY() {
        return 256;
    }

    public long getWorldTime() {
        return worldTime;
    }

    public void setWorldTime(long time) {
        worldTime = time;
    }

    public boolean isDaytime() {
        // Only the clock decides here, so day runs exactly from tick 0 to 11999 of each 24000. The
        // game's world goes by how dark its sky is, so a heavy enough storm counts as night even
        // at noon.
        return worldTime % 24000L < 12000L;
    }

    public boolean isDay() {
        return isDaytime();
    }

    /** The world's villages (the point-of-interest manager's other name too). */
    public abstract game.core.village.VillageCollection getVillages();

    public game.core.village.VillageCollection getPoiManager() {
        return getVillages();
    }

    public boolean isVillage(BlockPos pos) {
        return getVillages().isVillage(pos);
    }

    /** The boxes of the blocks inside box that stop the entity. */
    public abstract java.util.List<game.core.util.BoundingBox> getCollisionBoxes(game.core.entity.Entity entity, game.core.util.BoundingBox box);

    /** Whether the block at pos is of a solid material. */
    public boolean isSolid(BlockPos pos) {
        return getBlockState(pos).getMaterial().isSolid();
    }

    public abstract boolean setBlockState(BlockPos pos, BlockState state, int flags);

    public abstract boolean setBlockToAir(BlockPos pos);

    /** The world's seed, sea level and biomes (what its level source reads). */
    public abstract long getSeed();

    public abstract int getSeaLevel();

    public abstract void setSeaLevel(int seaLevel);

    public abstract game.core.world.biome.BiomeProvider getBiomeProvider();

    public abstract game.core.world.biome.Biome getBiome(BlockPos pos);

    public abstract void notifyNeighborsOfStateChange(BlockPos pos, Block changed);

    public abstract void scheduleUpdate(BlockPos pos, Block block, int delay);

    public abstract void playSoundEffect(double x, double y, double z, String name, float volume, float pitch);

    public abstract void playSound(Entity entity, String name, float volume, float pitch);

    public abstract boolean isBlockPowered(BlockPos pos);

    public abstract void spawnEntityInWorld(Entity entity);

    /** The entities of a type whose boxes meet box. */
    /** The nearest entity of the type within the box, other than the entity itself; null when there is none. */
    public <T extends Entity> T nearest(Class<T> type, game.core.util.BoundingBox box, Entity from) {
        T nearest = null;
        for (T entity : this.<T>getEntitiesOfClass(type, box)) {
            if (entity != from && (nearest == null || from.distanceToSqr(entity) < from.distanceToSqr(nearest))) {
                nearest = entity;
            }
        }
        return nearest;
    }

    /** nearest's other name. */
    public <T extends Entity> T getNearestEntity(Class<T> type, game.core.util.BoundingBox box, Entity from) {
        return nearest(type, box, from);
    }

    private final game.world.pathfinding.PathFinder pathFinder = new game.world.pathfinding.PathFinder();

    /** The path search that goals ask for. */
    public game.world.pathfinding.PathFinder getPathFinder() {
        return pathFinder;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<? extends T> type, game.core.util.BoundingBox box, com.google.common.base.Predicate<? super T> filter) {
        List<T> found = getEntitiesOfClass(type, box);
        found.removeIf(entity -> !filter.apply(entity));
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<? extends T> type, game.core.util.BoundingBox box) {
        return new ArrayList<T>(((World) this).getEntitiesWithin(type, box));
    }

    /** Whether any entity is in the world. */
    public boolean hasEntities() {
        return !((World) this).loadedEntityList.isEmpty();
    }

    /** The nearest player within distance of the entity; null when there is none. */
    public game.core.entity.player.Player getNearestPlayer(Entity entity, double distance) {
        return ((World) this).getClosestPlayer(entity.posX, entity.posY, entity.posZ, distance);
    }

    public void addEntity(Entity entity) {
        spawnEntityInWorld(entity);
    }

    /** addEntity's other name. */
    public void addFreshEntity(Entity entity) {
        addEntity(entity);
    }

    /** An entity's event, handed to the entity (the world's own form). */
    public void broadcastEntityEvent(Entity entity, byte event) {
        entity.handleEntityEvent(event);
    }

    /** An explosion of the given size at a point, by an entity (null: none): it hurts and pushes entities and, when smoking, breaks blocks. */
    public Explosion explode(Entity entity, double x, double y, double z, float size, boolean smoking) {
        Explosion explosion = new Explosion((World) this, entity, x, y, z, size, false, smoking);
        explosion.doExplosionA();
        explosion.doExplosionB(true);
        return explosion;
    }

    /** An explosion as explode makes it, which also sets fire when flaming. */
    public Explosion newExplosion(Entity entity, double x, double y, double z, float size, boolean flaming, boolean smoking) {
        Explosion explosion = new Explosion((World) this, entity, x, y, z, size, flaming, smoking);
        explosion.doExplosionA();
        explosion.doExplosionB(true);
        return explosion;
    }

    public boolean isAir(BlockPos pos) {
        return isAirBlock(pos);
    }

    public boolean isAirBlock(BlockPos pos) {
        return getBlockState(pos).getMaterial() == Material.AIR;
    }

    public boolean isWaterAt(BlockPos pos) {
        return getBlockState(pos).getMaterial() == Material.WATER;
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return setBlockState(pos, state, flags);
    }

    public boolean setBlock(BlockPos pos, BlockState state) {
        return setBlockState(pos, state, 3);
    }

    public boolean removeBlock(BlockPos pos) {
        return setBlockToAir(pos);
    }

    /** Leaves air at pos and tells the neighbours that the given block changed there. */
    public void removeBlock(BlockPos pos, Block changed) {
        setBlockState(pos, Blocks.AIR.getDefaultState(), 2);
        notifyNeighborsOfStateChange(pos, changed);
    }

    /** Records a world event (a sound and particles that the stand-in does not play) as "id@x,y,z:data". */
    public void levelEvent(int id, BlockPos pos, int data) {
        levelEvents.add(id + "@" + pos.getX() + "," + pos.getY() + "," + pos.getZ() + ":" + data);
    }

    /** Whether the block at pos or one beside it holds a liquid. */
    public static boolean isFluidNear(BlockGetter level, BlockPos pos) {
        if (level.getBlockState(pos).getMaterial().isLiquid()) {
            return true;
        }
        for (Direction facing : Direction.values()) {
            if (level.getBlockState(pos.offset(facing)).getMaterial().isLiquid()) {
                return true;
            }
        }
        return false;
    }

    /** Runs the block's scheduled update at pos now. */
    public void tickBlockImmediately(Block block, BlockPos pos, Random random) {
        block.updateTick((World) this, pos, getBlockState(pos), random);
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduleUpdate(pos, block, delay);
    }

    /** Whether the top of the block at pos is a full solid face that things can stand on. */
    /** Whether the block at pos holds up a wire on its top (hasSolidTop's other name). */
    public static boolean hasNeighborSignal(BlockGetter level, BlockPos pos) {
        return hasSolidTop(level, pos);
    }

    public static boolean hasSolidTop(BlockGetter level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return state.getMaterial().isSolid() && state.getBlock().isFullCube();
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public LevelData getSettings() {
        return levelData;
    }

    public void setRainLevel(float rainLevel) {
        this.rainLevel = rainLevel;
    }

    public boolean isRaining() {
        return rainLevel > 0.2F;
    }

    public boolean canSeeSky(BlockPos pos) {
        // This scans the column above up to height 256 for any block that stops movement. The
        // game's world instead compares the height against the chunk's height map, which follows
        // the blocks that block light.
        for (int y = pos.getY() + 1; y < 256; y++) {
            if (getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).getMaterial().blocksMovement()) {
                return false;
            }
        }
        return true;
    }

    public boolean isRainingAt(BlockPos pos) {
        // The game's world also needs the rain to fall at that height and a biome where it rains
        // rather than snows.
        return isRaining() && canSeeSky(pos);
    }

    public boolean isLoaded(BlockPos pos) {
        // Only the height is checked here. The game's world also needs the chunk holding pos to be
        // loaded.
        return pos.getY() >= 0 && pos.getY() < 256;
    }

    public void playLocalSound(double x, double y, double z, String name, float volume, float pitch, boolean distanceDelay) {
        playSoundEffect(x, y, z, name, volume, pitch);
    }

    /** A particle of the type at x, y, z, standing still, with its size as the particle's argument. */
    public void addParticle(double x, double y, double z, float size, String type) {
        addParticle(type, x, y, z, 0.0D, 0.0D, 0.0D, (int) size);
    }

    public void addParticle(String type, double x, double y, double z, double dx, double dy, double dz) {
        addParticle(type, x, y, z, dx, dy, dz, new int[0]);
    }

    /** The light at a position: full daylight where the sky is seen, else the blocks' own light. */
    public int getLight(BlockPos pos) {
        int sky = getLight(LightType.SKY, pos);
        return sky == 15 ? sky : Math.max(sky, getLight(LightType.BLOCK, pos));
    }

    /** Sky light: 15 under open sky. Block light: from each light-giving block within reach, one less a step. */
    public abstract int getLight(LightType type, BlockPos pos);

    public boolean hasChunkAt(BlockPos pos) {
        return isLoaded(pos);
    }

    public boolean isAreaLoaded(BlockPos from, BlockPos to) {
        // Only the two corners are checked here. The game's world checks every chunk between them.
        return isLoaded(from) && isLoaded(to);
    }

    /** The first block whose box the segment from start to end meets, and where (null: none), in steps of 0.05 blocks. */
    public game.core.util.HitResult clip(game.core.util.Vec3 start, game.core.util.Vec3 end) {
        double length = start.distanceTo(end);
        for (double d = 0.0D; d <= length; d += 0.05D) {
            double t = length == 0.0D ? 0.0D : d / length;
            BlockPos pos = new BlockPos(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t, start.z + (end.z - start.z) * t);
            BlockState state = getBlockState(pos);
            game.core.util.BoundingBox box = state.getBlock().getCollisionBoundingBox((World) this, pos, state);
            game.core.util.HitResult hit = box == null ? null : box.clip(start, end);
            if (hit != null) {
                return new game.core.util.HitResult(pos, hit.sideHit, hit.location);
            }
        }
        return null;
    }

    /** The entities but one whose boxes meet box. */
    /** getEntitiesOfClass's other name (the flee goal's). */
    public <T extends Entity> List<T> getEntities(Class<T> type, game.core.util.BoundingBox box, com.google.common.base.Predicate<? super T> filter) {
        return getEntitiesOfClass(type, box, filter);
    }

    public List<Entity> getEntities(Entity except, game.core.util.BoundingBox box) {
        return ((World) this).getEntitiesExcluding(except, box);
    }

    /** The player of that name in the world (null: none). */
    public game.core.entity.player.Player getPlayerByName(String name) {
        for (Entity entity : ((World) this).loadedEntityList) {
            if (entity instanceof game.core.entity.player.Player && entity.getName().equals(name)) {
                return (game.core.entity.player.Player) entity;
            }
        }
        return null;
    }

    public void addParticle(String type, double x, double y, double z, double dx, double dy, double dz, int... args) {
        particles.add(type);
        if (effects != null) {
            effects.spawnParticle(type, (World) this, x, y, z, dx, dy, dz, args);
        }
    }
}
