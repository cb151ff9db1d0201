/*
 * Tracks one village as a list of door records with a center and radius derived from them,
 * advanced by calls to tick with a growing counter. Each tick drops doors that are gone or stale
 * and entity records older than 300 ticks, recounts villagers every 20 ticks and iron golems every
 * 30, and may spawn a golem near the center. The center is the integer average of door positions,
 * kept through the running sum doorSum, so every change to doors must adjust doorSum before
 * updateCenter runs. Player reputation is a name-keyed map clamped to -30..10, saved to NBT under
 * each player's UUID and loaded back to names through the server's profile cache.
 */
package game.core.village;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import game.core.block.Block;
import game.core.block.DoorBlock;
import game.core.block.material.Material;
import game.core.entity.LivingEntity;
import game.core.entity.golem.IronGolem;
import game.core.entity.player.Player;
import client.game.entity.passive.Villager;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.MathHelper;
import game.core.util.Vec3;
import game.core.world.World;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerProfileCache;

public class Village {
    /**
     * Null after the no-argument constructor; setWorld must be called before tick, which reads the
     * world's random source and blocks.
     */
    private World world;
    private final List<VillageDoorInfo> doors;
    /**
     * Sum of the positions of every door in doors; addDoor adds a door's position and
     * removeOldDoors subtracts it, so updateCenter can average without re-summing.
     */
    private BlockPos doorSum;
    private BlockPos center;
    /**
     * Distance in blocks from center to the farthest door, rounded up and at least 32 while any
     * door exists, 0 with none.
     */
    private int radius;
    /**
     * Activity tick of the most recently added door, not the tick it was added at;
     * getTicksSinceLastDoor measures from it.
     */
    private int lastDoorTick;
    /**
     * Latest counter passed to tick, used as "now" for record expiry, door staleness and the golem
     * cooldown.
     */
    private int tick;
    private int population;
    /**
     * Set by markGolemSpawn; 0 means no spawn recorded, which canSpawnGolem treats as ready.
     */
    private int golemSpawnTick;
    /**
     * Keyed by player name; the TreeMap makes every scan over players run in name order.
     */
    private TreeMap<String, Integer> reputation;
    private List<RecordedEntity> recordedEntities;
    /**
     * Refreshed by updateGolems every 30 ticks and raised by one after each golem spawned in tick.
     */
    private int golems;

    public Village() {
        this.doors = Lists.newArrayList();
        this.doorSum = BlockPos.ORIGIN;
        this.center = BlockPos.ORIGIN;
        this.reputation = new TreeMap<String, Integer>();
        this.recordedEntities = Lists.newArrayList();
    }

    public Village(final World worldIn) {
        this.doors = Lists.newArrayList();
        this.doorSum = BlockPos.ORIGIN;
        this.center = BlockPos.ORIGIN;
        this.reputation = new TreeMap<String, Integer>();
        this.recordedEntities = Lists.newArrayList();
        this.world = worldIn;
    }

    public void setWorld(final World worldIn) {
        this.world = worldIn;
    }

    public void tick(final int tickCounterIn) {
        this.tick = tickCounterIn;
        // Doors are pruned first so the center and radius are current before the box counts and
        // the spawn check use them.
        this.removeOldDoors();
        this.cleanupRecords();
        if (tickCounterIn % 20 == 0) {
            this.updatePopulation();
        }
        if (tickCounterIn % 30 == 0) {
            this.updateGolems();
        }
        // Integer division caps golems at one per ten villagers, e.g. 25 villagers allow 2 and
        // fewer than 10 allow none.
        final int i = this.population / 10;
        // Besides the cap, the village needs more than 20 doors and a 1 in 7000 roll per tick.
        if (this.golems < i && this.doors.size() > 20 && this.world.rand.nextInt(7000) == 0) {
            final Vec3 blockpos = this.findSpawnPosition(this.center, 2, 4, 2);
            if (blockpos != null) {
                final IronGolem entityironGolem = new IronGolem(this.world);
                entityironGolem.setPosition(blockpos.x, blockpos.y, blockpos.z);
                this.world.spawnEntity(entityironGolem);
                ++this.golems;
            }
        }
    }

    /**
     * Tries ten random offsets of -8..7 in x and z and -3..2 in y around pos, returning the first
     * that lies inside the village with clear space, else null; the range arguments only size the
     * clearance box, they do not widen the offsets.
     */
    private Vec3 findSpawnPosition(final BlockPos pos, final int xRange, final int yRange, final int zRange) {
        for (int i = 0; i < 10; ++i) {
            final BlockPos blockpos = pos.offset(this.world.rand.nextInt(16) - 8, this.world.rand.nextInt(6) - 3, this.world.rand.nextInt(16) - 8);
            if (this.isInVillage(blockpos) && this.isAreaClear(new BlockPos(xRange, yRange, zRange), blockpos)) {
                return new Vec3(blockpos.getX(), blockpos.getY(), blockpos.getZ());
            }
        }
        return null;
    }

    /**
     * Needs a solid top surface under pos, then checks a box whose x and z start at pos minus half
     * the size (integer division) and whose y runs upward from pos. For size (2,4,2) at (10,64,10)
     * it scans x 9..10, y 64..67, z 9..10, sixteen blocks, failing on any normal cube.
     */
    private boolean isAreaClear(final BlockPos size, final BlockPos pos) {
        if (!World.hasSolidTopSurface(this.world, pos.down())) {
            return false;
        }
        final int i = pos.getX() - size.getX() / 2;
        final int j = pos.getZ() - size.getZ() / 2;
        for (int k = i; k < i + size.getX(); ++k) {
            for (int l = pos.getY(); l < pos.getY() + size.getY(); ++l) {
                for (int i2 = j; i2 < j + size.getZ(); ++i2) {
                    if (this.world.getBlockState(new BlockPos(k, l, i2)).getBlock().isNormalCube()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void updateGolems() {
        // The box spans the radius horizontally but only 4 blocks above and below the center, so
        // golems outside that band are not counted.
        final List<IronGolem> list = this.world.getEntitiesWithinBox(IronGolem.class, new BoundingBox(this.center.getX() - this.radius, this.center.getY() - 4, this.center.getZ() - this.radius, this.center.getX() + this.radius, this.center.getY() + 4, this.center.getZ() + this.radius));
        this.golems = list.size();
    }

    private void updatePopulation() {
        final List<Villager> list = this.world.getEntitiesWithinBox(Villager.class, new BoundingBox(this.center.getX() - this.radius, this.center.getY() - 4, this.center.getZ() - this.radius, this.center.getX() + this.radius, this.center.getY() + 4, this.center.getZ() + this.radius));
        this.population = list.size();
        // With no villagers found in the box, all player reputation is dropped.
        if (this.population == 0) {
            this.reputation.clear();
        }
    }

    public BlockPos getCenter() {
        return this.center;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getDoorCount() {
        return this.doors.size();
    }

    public int getTicksSinceLastDoor() {
        return this.tick - this.lastDoorTick;
    }

    public int getPopulation() {
        return this.population;
    }

    public boolean isInVillage(final BlockPos pos) {
        // Strict comparison of squares avoids a square root; with radius 0 no position is inside.
        return this.center.distanceSq(pos) < this.radius * this.radius;
    }

    public List<VillageDoorInfo> getDoors() {
        return this.doors;
    }

    /**
     * Strict comparison keeps the first of equally near doors; returns null when there are no
     * doors.
     */
    public VillageDoorInfo getNearestDoor(final BlockPos pos) {
        VillageDoorInfo nearest = null;
        int i = Integer.MAX_VALUE;
        for (final VillageDoorInfo door : this.doors) {
            final int j = door.getDistanceSq(pos);
            if (j < i) {
                i = j;
                nearest = door;
            }
        }
        return nearest;
    }

    /**
     * Squared distance over 256 means more than 16 blocks away; such a door at squared distance
     * 300 scores 300000, while a door within range scores only its restriction counter, so the
     * lowest counter nearby wins and ties keep the first door.
     */
    public VillageDoorInfo getPreferredDoor(final BlockPos pos) {
        VillageDoorInfo preferred = null;
        int i = Integer.MAX_VALUE;
        for (final VillageDoorInfo door : this.doors) {
            int j = door.getDistanceSq(pos);
            // far doors are heavily penalised, near ones are ranked by their restriction counter
            if (j > 256) {
                j *= 1000;
            } else {
                j = door.getRestrictionCounter();
            }
            if (j < i) {
                i = j;
                preferred = door;
            }
        }
        return preferred;
    }

    /**
     * Skips the scan outside the radius; inside, x and z must match exactly while y may differ by
     * one, so a position one block above or below a recorded door still finds it.
     */
    public VillageDoorInfo getDoorAt(final BlockPos pos) {
        if (this.center.distanceSq(pos) > this.radius * this.radius) {
            return null;
        }
        for (final VillageDoorInfo door : this.doors) {
            if (door.getPos().getX() == pos.getX() && door.getPos().getZ() == pos.getZ() && Math.abs(door.getPos().getY() - pos.getY()) <= 1) {
                return door;
            }
        }
        return null;
    }

    /**
     * No duplicate check is made; doorSum is updated before updateCenter so the new center
     * includes this door.
     */
    public void addDoor(final VillageDoorInfo doorBlock) {
        this.doors.add(doorBlock);
        this.doorSum = this.doorSum.add(doorBlock.getPos());
        this.updateCenter();
        this.lastDoorTick = doorBlock.getLastActivityTick();
    }

    public boolean hasNoDoors() {
        return this.doors.isEmpty();
    }

    /**
     * Matches by identity; an entity already recorded only gets its last-seen tick refreshed,
     * otherwise a record is appended.
     */
    public void recordPosition(final LivingEntity entity) {
        for (final RecordedEntity record : this.recordedEntities) {
            if (record.entity == entity) {
                record.lastSeenTick = this.tick;
                return;
            }
        }
        this.recordedEntities.add(new RecordedEntity(entity, this.tick));
    }

    /**
     * Uses <= so among equal distances the later record wins; returns null when nothing is
     * recorded, and may return the given entity itself if it was recorded.
     */
    public LivingEntity findNearestRecorded(final LivingEntity entity) {
        double d0 = Double.MAX_VALUE;
        RecordedEntity record = null;
        for (int i = 0; i < this.recordedEntities.size(); ++i) {
            final RecordedEntity candidate = this.recordedEntities.get(i);
            final double d2 = candidate.entity.getDistanceSq(entity);
            if (d2 <= d0) {
                d0 = d2;
                record = candidate;
            }
        }
        return (record != null) ? record.entity : null;
    }

    /**
     * Only hostile players the world can find by name are considered; on equal distance the player
     * later in name order wins, and null means none was found.
     */
    public Player findNearestHostile(final LivingEntity entity) {
        double d0 = Double.MAX_VALUE;
        Player villageAggressor = null;
        for (final String s : this.reputation.keySet()) {
            if (this.isHostile(s)) {
                final Player entityplayer = this.world.getPlayerByName(s);
                if (entityplayer == null) {
                    continue;
                }
                final double d2 = entityplayer.getDistanceSq(entity);
                if (d2 > d0) {
                    continue;
                }
                d0 = d2;
                villageAggressor = entityplayer;
            }
        }
        return villageAggressor;
    }

    private void cleanupRecords() {
        final Iterator<RecordedEntity> iterator = this.recordedEntities.iterator();
        while (iterator.hasNext()) {
            final RecordedEntity record = iterator.next();
            // Math.abs also expires a record whose last-seen tick is more than 300 ticks ahead of
            // the current counter.
            if (!record.entity.isAlive() || Math.abs(this.tick - record.lastSeenTick) > 300) {
                iterator.remove();
            }
        }
    }

    /**
     * Once in fifty calls on average, every door's restriction counter is reset. A door stays only
     * while its block is still a wooden door and its activity lies within 1200 ticks of now;
     * otherwise its position leaves doorSum, it is marked detached and removed. The center is
     * recomputed once, and only if a door was removed.
     */
    private void removeOldDoors() {
        boolean flag = false;
        boolean flag2 = false;
        if (this.world.rand.nextInt(50) == 0) {
            flag2 = true;
        }
        final Iterator<VillageDoorInfo> iterator2 = this.doors.iterator();
        while (iterator2.hasNext()) {
            final VillageDoorInfo door = iterator2.next();
            if (flag2) {
                door.resetRestrictionCounter();
            }
            if (this.isDoorAt(door.getPos()) && Math.abs(this.tick - door.getLastActivityTick()) <= 1200) {
                continue;
            }
            this.doorSum = this.doorSum.subtract(door.getPos());
            flag = true;
            door.setDetached(true);
            iterator2.remove();
        }
        if (flag) {
            this.updateCenter();
        }
    }

    private boolean isDoorAt(final BlockPos pos) {
        final Block block = this.world.getBlockState(pos).getBlock();
        // Requiring wood material means door blocks of other materials do not keep a door record
        // alive.
        return block instanceof DoorBlock && block.getMaterial() == Material.WOOD;
    }

    /**
     * With doors at x 0, 10 and 20 the sum 30 over 3 gives center x 10; a farthest squared
     * distance of 100 gives sqrt 10 plus 1, so radius max(32, 11) = 32. Division truncates toward
     * zero, so a sum of -7 over 2 gives -3.
     */
    private void updateCenter() {
        final int i = this.doors.size();
        if (i == 0) {
            this.center = new BlockPos(0, 0, 0);
            this.radius = 0;
        } else {
            this.center = new BlockPos(this.doorSum.getX() / i, this.doorSum.getY() / i, this.doorSum.getZ() / i);
            int j = 0;
            for (final VillageDoorInfo door : this.doors) {
                j = Math.max(door.getDistanceSq(this.center), j);
            }
            this.radius = Math.max(32, (int)Math.sqrt(j) + 1);
        }
    }

    public int getReputation(final String player) {
        final Integer integer = this.reputation.get(player);
        return (integer != null) ? integer : 0;
    }

    public int modifyReputation(final String player, final int amount) {
        // Missing players count as 0, and the result is stored even when amount is 0, creating an
        // entry.
        final int i = this.getReputation(player);
        // reputation is kept between -30 and 10
        final int j = MathHelper.clamp(i + amount, -30, 10);
        this.reputation.put(player, j);
        return j;
    }

    public boolean isHostile(final String player) {
        // The threshold is inclusive, so exactly -15 is hostile.
        return this.getReputation(player) <= -15;
    }

    /**
     * Doors are appended to any already in the list, and center, radius and doorSum are taken as
     * saved rather than recomputed. List type 10 selects compound entries.
     */
    public void readFromNBT(final CompoundTag NBT) {
        this.population = NBT.getInt("PopSize");
        this.radius = NBT.getInt("Radius");
        this.golems = NBT.getInt("Golems");
        this.lastDoorTick = NBT.getInt("Stable");
        this.tick = NBT.getInt("Tick");
        this.golemSpawnTick = NBT.getInt("MTick");
        this.center = new BlockPos(NBT.getInt("CX"), NBT.getInt("CY"), NBT.getInt("CZ"));
        this.doorSum = new BlockPos(NBT.getInt("ACX"), NBT.getInt("ACY"), NBT.getInt("ACZ"));
        final ListTag nbttaglist = NBT.getList("Doors", 10);
        for (int i = 0; i < nbttaglist.size(); ++i) {
            final CompoundTag nbttagcompound = nbttaglist.getCompound(i);
            final VillageDoorInfo villagedoorinfo = new VillageDoorInfo(new BlockPos(nbttagcompound.getInt("X"), nbttagcompound.getInt("Y"), nbttagcompound.getInt("Z")), nbttagcompound.getInt("IDX"), nbttagcompound.getInt("IDZ"), nbttagcompound.getInt("TS"));
            this.doors.add(villagedoorinfo);
        }
        final ListTag nbttaglist2 = NBT.getList("Players", 10);
        for (int j = 0; j < nbttaglist2.size(); ++j) {
            final CompoundTag nbttagcompound2 = nbttaglist2.getCompound(j);
            // UUID entries are resolved to a current name through the profile cache and dropped
            // when unknown; entries holding only a Name are read as they are.
            if (nbttagcompound2.hasKey("UUID")) {
                final PlayerProfileCache usercache = MinecraftServer.getServer().getPlayerProfileCache();
                final GameProfile gameprofile = usercache.getProfileByUUID(UUID.fromString(nbttagcompound2.getString("UUID")));
                if (gameprofile == null) {
                    continue;
                }
                this.reputation.put(gameprofile.getName(), nbttagcompound2.getInt("S"));
            } else {
                this.reputation.put(nbttagcompound2.getString("Name"), nbttagcompound2.getInt("S"));
            }
        }
    }

    /**
     * Every player entry is written by UUID; a name the profile cache cannot resolve is skipped,
     * so that reputation is not saved.
     */
    public void writeToNBT(final CompoundTag NBT) {
        NBT.setInt("PopSize", this.population);
        NBT.setInt("Radius", this.radius);
        NBT.setInt("Golems", this.golems);
        NBT.setInt("Stable", this.lastDoorTick);
        NBT.setInt("Tick", this.tick);
        NBT.setInt("MTick", this.golemSpawnTick);
        NBT.setInt("CX", this.center.getX());
        NBT.setInt("CY", this.center.getY());
        NBT.setInt("CZ", this.center.getZ());
        NBT.setInt("ACX", this.doorSum.getX());
        NBT.setInt("ACY", this.doorSum.getY());
        NBT.setInt("ACZ", this.doorSum.getZ());
        final ListTag nbttaglist = new ListTag();
        for (final VillageDoorInfo villagedoorinfo : this.doors) {
            final CompoundTag nbttagcompound = new CompoundTag();
            nbttagcompound.setInt("X", villagedoorinfo.getPos().getX());
            nbttagcompound.setInt("Y", villagedoorinfo.getPos().getY());
            nbttagcompound.setInt("Z", villagedoorinfo.getPos().getZ());
            nbttagcompound.setInt("IDX", villagedoorinfo.getInsideOffsetX());
            nbttagcompound.setInt("IDZ", villagedoorinfo.getInsideOffsetZ());
            nbttagcompound.setInt("TS", villagedoorinfo.getLastActivityTick());
            nbttaglist.add(nbttagcompound);
        }
        NBT.setTag("Doors", nbttaglist);
        final ListTag nbttaglist2 = new ListTag();
        for (final String s : this.reputation.keySet()) {
            final CompoundTag nbttagcompound2 = new CompoundTag();
            final PlayerProfileCache usercache = MinecraftServer.getServer().getPlayerProfileCache();
            final GameProfile gameprofile = usercache.getGameProfileForUsername(s);
            if (gameprofile == null) {
                continue;
            }
            nbttagcompound2.setString("UUID", gameprofile.getId().toString());
            nbttagcompound2.setInt("S", this.reputation.get(s));
            nbttaglist2.add(nbttagcompound2);
        }
        NBT.setTag("Players", nbttaglist2);
    }

    public void markGolemSpawn() {
        this.golemSpawnTick = this.tick;
    }

    public boolean canSpawnGolem() {
        // A 3600-tick cooldown: a spawn marked at tick 1000 allows the next at tick 4600.
        return this.golemSpawnTick == 0 || this.tick - this.golemSpawnTick >= 3600;
    }

    public void modifyAllReputations(final int amount) {
        // modifyReputation only replaces values of existing keys, which is not a structural change
        // to the TreeMap, so iterating keySet meanwhile does not fail.
        for (final String s : this.reputation.keySet()) {
            this.modifyReputation(s, amount);
        }
    }

    /**
     * Pairs an entity with the last tick it was seen; recordPosition refreshes it and
     * cleanupRecords expires it.
     */
    class RecordedEntity {
        public LivingEntity entity;
        public int lastSeenTick;

        RecordedEntity(final LivingEntity entityIn, final int tickIn) {
            this.entity = entityIn;
            this.lastSeenTick = tickIn;
        }
    }
}
