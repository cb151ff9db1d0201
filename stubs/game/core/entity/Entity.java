// Stand-in for the game's entity: a position, rotation, size and motion in a world, moved each
// tick by its motion and stopped by the boxes of the solid blocks in its way.
package game.core.entity;

import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.collision.ShapeCollector;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.Vec3;
import game.core.world.Level;
import game.core.world.World;

import java.util.List;

public class Entity implements ShapeCollector {
    public World worldObj;
    /** The same world under its other name. */
    public World world;
    /** The id that the world knows the entity by (0 until the world gives one when it is spawned). */
    public int entityId;
    public double posX;
    public double posY;
    public double posZ;
    /** Where it was before this tick's move. */
    public double prevX;
    public double prevY;
    public double prevZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public boolean onGround;
    /** onGround's other name (the rabbit's), kept with it. */
    public boolean isActive;
    public boolean isCollidedHorizontally;
    public float fallDistance;
    public boolean sprinting;
    public boolean noClip;
    public float width = 0.6F;
    public float height = 1.8F;
    /** Its box, set when it is placed or moved (as the game keeps it). */
    public BoundingBox boundingBox;

    /** The entity that this one rides (null: none). */
    public Entity ridingEntity;

    public boolean isRiding() {
        return ridingEntity != null;
    }

    /** How many blocks the entity will drop down on a path. */
    public int getMaxFallHeight() {
        return 3;
    }

    public boolean isSneaking() {
        return false;
    }

    /** A player's interaction at a point on this entity (relative to its position); true when it did something. */
    public boolean interactAt(game.core.entity.player.Player player, Vec3 hit) {
        return false;
    }

    public Entity(World world) {
        this.worldObj = world;
        this.world = world;
        this.level = world;
        defineSynchedData();
        entityInit();
        syncData();
    }

    /** Defines its data slots (entityInit's other form). */
    protected void syncData() {
    }

    /** Makes no sounds when silent. */
    public boolean silent;

    public void configure(boolean silent) {
        this.silent = silent;
    }

    /** Whether walking on it counts as a step (and sets off what steps do). */
    protected boolean canTriggerWalking() {
        return true;
    }

    public boolean isInvulnerable(game.core.util.DamageSource source) {
        return isInvulnerableTo(source);
    }

    public boolean isOnFire() {
        return isBurning();
    }

    public void setOnFire(int seconds) {
        setFire(seconds);
    }

    /** Takes it out of its world without drops or effects. */
    public void dieSilently() {
        setDead();
    }

    /** Seats a passenger on it. */
    public void addPassenger(Entity passenger) {
        passenger.mountEntity(this);
    }

    /** Defines the entity's data-watcher slots (the synched data under its other name). */
    protected void entityInit() {
    }

    /** A player's right click on this entity; true when it did something. */
    public boolean interact(game.core.entity.player.Player player) {
        return false;
    }

    /** The first layer of a player's right click on this entity (the vehicles' form); the base passes it to interact. */
    public boolean interactFirst(game.core.entity.player.Player player) {
        return interact(player);
    }

    /** The entity's own data in a save (the stand-in world saves no entities): its additional save data. */
    protected void writeEntityToNBT(game.core.nbt.CompoundTag data) {
        addAdditionalSaveData(data);
        saveNbt(data);
    }

    protected void readEntityFromNBT(game.core.nbt.CompoundTag data) {
        readAdditionalSaveData(data);
        loadNbt(data);
    }

    public void saveNbt(game.core.nbt.CompoundTag data) {
    }

    public void loadNbt(game.core.nbt.CompoundTag data) {
    }

    protected void addAdditionalSaveData(game.core.nbt.CompoundTag data) {
    }

    protected void readAdditionalSaveData(game.core.nbt.CompoundTag data) {
    }

    /** The entity's own data in a save under the names that the breeding animal uses. */
    public void writeCustomData(game.core.nbt.CompoundTag data) {
        writeEntityToNBT(data);
    }

    public void readCustomData(game.core.nbt.CompoundTag data) {
        readEntityFromNBT(data);
    }

    /** An event that the world hands the entity (a plain entity shows none). */
    public void handleEntityEvent(byte event) {
        handleStatusUpdate(event);
    }

    /** An entity's event from the world (handleEntityEvent's other form). */
    public void handleStatusUpdate(byte id) {
    }

    /** Whether the entity was in water at the start of its tick. */
    public boolean inWater;
    private int air = 300;

    public int getAir() {
        return air;
    }

    public void setAir(int air) {
        this.air = air;
    }

    public boolean isEntityAlive() {
        return isAlive();
    }

    /** entityDropItem's other name. */
    public game.core.entity.item.EntityItem dropItemStack(client.game.item.ItemStack stack, float offsetY) {
        return entityDropItem(stack, offsetY);
    }

    /** Dust of the block under its feet, thrown up around it (as it jumps off). */
    public void spawnJumpParticles() {
        game.core.util.BlockPos below = new game.core.util.BlockPos(this).down();
        game.core.block.state.BlockState state = worldObj.getBlockState(below);
        for (int i = 0; i < 4; ++i) {
            worldObj.spawnParticle(game.core.util.ParticleType.BLOCK_DUST, posX + (rand.nextFloat() - 0.5D) * width, posY + 0.1D, posZ + (rand.nextFloat() - 0.5D) * width, 0.0D, 0.1D, 0.0D, game.core.block.Block.getStateId(state));
        }
    }

    /** Drops a stack as an item entity this far above the entity's feet. */
    public game.core.entity.item.EntityItem entityDropItem(client.game.item.ItemStack stack, float offsetY) {
        game.core.entity.item.EntityItem item = new game.core.entity.item.EntityItem(worldObj, posX, posY + offsetY, posZ, stack);
        worldObj.spawnItem(item);
        return item;
    }

    protected void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        this.boundingBox = getEntityBoundingBox();
    }

    public Entity(Level level) {
        this((World) level);
    }

    /**
     * The world, position, position before the tick and motion under the names that some entities
     * use (PrimedTnt): setPosition and move keep x, y, z with posX, posY, posZ.
     */
    public final Level level;
    public double x, y, z, xo, yo, zo, xd, yd, zd;
    /** Yaw and pitch, and before the tick, under the names that the arrow uses. */
    public float yRot, xRot, yRotO, xRotO;
    /** Unmoved by gravity in the base tick (an entity that falls by its own tick, or a stand that floats). */
    public boolean noGravity;
    private final java.util.UUID uuid = java.util.UUID.randomUUID();

    public java.util.UUID getUUID() {
        return uuid;
    }

    /** Whether a flight can hit it (canBeCollidedWith's other name). */
    public boolean isPickable() {
        return canBeCollidedWith();
    }

    /** Whether the player's click can hit it (canBeCollidedWith's other name). */
    public boolean canBeHit() {
        return canBeCollidedWith();
    }

    /** Takes the entity out of its world (remove's other name). */
    public void discard() {
        remove();
    }

    /** The entity enters the block at pos (as when it touches it). */
    protected void handleInsideBlock(BlockPos pos) {
        BlockState state = worldObj.getBlockState(pos);
        state.getBlock().onEntityCollidedWithBlock(worldObj, pos, state, this);
    }
    /** The position before the tick under the names that the goals read. */
    public double xOld, zOld;
    /** Taken out of the world; kept in its save (never removed for being far away). */
    public boolean removed, persistent;
    /** Damage other than the void's leaves an invulnerable entity unhurt. */
    public boolean invulnerable;
    /**
     * Where in its last portal the entity stood (across from the start of its axis, down from its top)
     * and which way it went in: for an entity that entered none, the middle of the bottom.
     */
    public Vec3 getLastPortalVec() {
        return new Vec3(0.5D, 1.0D, 0.0D);
    }

    public game.core.util.Direction getTeleportDirection() {
        return game.core.util.Direction.NORTH;
    }

    protected final java.util.Random random = new java.util.Random();
    /** The synched data: each entity defines its slots in defineSynchedData when it is made. */
    protected final SynchedEntityData entityData = new SynchedEntityData();
    /** The synched data and the random under the names that the ageing mob uses. */
    protected final SynchedEntityData dataWatcher = entityData;

    public SynchedEntityData getData() {
        return entityData;
    }
    protected final java.util.Random rand = random;

    protected void defineSynchedData() {
    }

    public boolean isInvulnerableTo(game.core.util.DamageSource source) {
        return invulnerable && !"outOfWorld".equals(source.damageType);
    }

    /** isInvulnerableTo's other name. */
    public boolean isInvulnerableSource(game.core.util.DamageSource source) {
        return isInvulnerableTo(source);
    }

    public void setPos(double x, double y, double z) {
        setPosition(x, y, z);
    }

    public void move(double dx, double dy, double dz) {
        moveEntity(dx, dy, dz);
    }

    /** Takes the entity out of its world. */
    public void remove() {
        removed = true;
        isDead = true;
        worldObj.removeLoadedEntity(this);
        worldObj.players.remove(this);
    }

    /** Whether it is in water (the effects of water: the stand-in has none but putting out fire). */
    protected boolean tickEffects() {
        if (isInWater()) {
            fire = 0;
        }
        return isInWater();
    }

    /** The distance from the entity's position to a point. */
    public double getDistance(double x, double y, double z) {
        return Math.sqrt(distanceSq(x, y, z));
    }

    /** Damage from a source (damage's other name); false when the entity takes none. */
    public boolean attackFrom(game.core.util.DamageSource source, int amount) {
        return damage(source, amount);
    }

    public boolean isImmuneToExplosions() {
        return false;
    }

    /** How well a block stands an explosion that this entity sets off (as the block says). */
    public float getExplosionResistance(client.game.world.Explosion explosion, World world, BlockPos pos, BlockState state) {
        return state.getBlock().getExplosionResistance(this);
    }

    public boolean canExplosionDestroyBlock(client.game.world.Explosion explosion, World world, BlockPos pos, BlockState state, float strength) {
        return true;
    }

    /** Ticks that it still burns. */
    public int fire;

    public boolean isBurning() {
        return fire > 0;
    }

    public void extinguish() {
        fire = 0;
    }

    /** Sets it burning for that many seconds (unless it already burns longer). */
    public void setFire(int seconds) {
        fire = Math.max(fire, seconds * 20);
    }

    /** Unhurt by fire (a kind sets it). */
    protected boolean isImmuneToFire;

    public boolean isImmuneToFire() {
        return isImmuneToFire;
    }

    /** Drawn even outside the camera's view (a large entity). */
    public boolean ignoreFrustumCheck;
    /** Whether it is made of parts (hit boxes of their own, which the world's entity searches find). */
    public boolean isMultipart() {
        return false;
    }

    public Entity[] getParts() {
        return null;
    }

    /** Ticks it has been in a world. */
    public int ticksExisted;

    /** ticksExisted's other name (the witch model's). */
    public int getTicks() {
        return ticksExisted;
    }
    /** Whether its last move was stopped sideways or up and down. */
    public boolean collidedHorizontally, collidedVertically;
    /** The client's smoothing of a move from the server (steps left and where to): the stand-in world is the server's. */
    public int lerpSteps;
    public double lerpX, lerpY, lerpZ, lerpYaw, lerpPitch;

    public boolean isSilent() {
        return silent;
    }

    public boolean isInWeb() {
        return isInWeb;
    }

    public void addVelocity(double x, double y, double z) {
        motionX += x;
        motionY += y;
        motionZ += z;
    }

    /** Speeds it up along its yaw: forward and sideways input by a friction. */
    public void moveRelative(float strafe, float forward, float friction) {
        float length = strafe * strafe + forward * forward;
        if (length >= 1.0E-4F) {
            length = Math.max(1.0F, (float) Math.sqrt(length));
            strafe *= friction / length;
            forward *= friction / length;
            double yaw = Math.toRadians(rotationYaw);
            motionX += strafe * Math.cos(yaw) - forward * Math.sin(yaw);
            motionZ += forward * Math.cos(yaw) + strafe * Math.sin(yaw);
        }
    }

    /** The start of a part's tick: where it was becomes where it is. */
    public void resetPosition() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
    }

    /** The entity's name as a chat line. */
    public app.core.text.TextComponent getDisplayName() {
        return new app.core.text.TextComponent(getName());
    }

    public World getWorld() {
        return worldObj;
    }

    /** getHorizontalFacing's other name. */
    public game.core.util.Direction getFacing() {
        return getHorizontalFacing();
    }

    public void setPositionAndAngles(double x, double y, double z, float yaw, float pitch) {
        setLocationAndAngles(x, y, z, yaw, pitch);
    }

    /** Whether other entities' clicks and flights can hit it. */
    public boolean canBeCollidedWith() {
        return true;
    }

    /** The horizontal face the entity looks towards, from its yaw. */
    public Direction getHorizontalFacing() {
        return Direction.getHorizontal((int) Math.floor(rotationYaw * 4.0F / 360.0F + 0.5D) & 3);
    }

    public int getEntityId() {
        return entityId;
    }

    /** getEntityId's other name. */
    public int getId() {
        return entityId;
    }

    public void setEntityId(int id) {
        this.entityId = id;
    }

    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        rotationYaw = yaw;
        rotationPitch = pitch;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.x = x;
        this.y = y;
        this.z = z;
        this.boundingBox = getEntityBoundingBox();
    }

    /** Its yaw and pitch before this tick's turn. */
    public float prevRotationYaw, prevRotationPitch;

    /** The unit vector it looks along. */
    public Vec3 getLook(float partialTicks) {
        double yaw = Math.toRadians(rotationYaw), pitch = Math.toRadians(rotationPitch);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** getLook's other name (the guardian model's). */
    public Vec3 getViewVector(float partialTicks) {
        return getLook(partialTicks);
    }

    public Vec3 getPositionVector() {
        return getPosition();
    }

    public double getDistanceSqToEntity(Entity other) {
        return distanceToSqr(other);
    }

    public boolean canEntityBeSeen(Entity other) {
        return canSee(other);
    }

    /** Its position as a point. */
    public Vec3 getPool() {
        return new Vec3(posX, posY, posZ);
    }

    public float getHeight() {
        return height;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    /** The square of the distance from the entity's position to a point. */
    public double distanceSq(double x, double y, double z) {
        return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
    }

    public double distanceSq(Entity other) {
        return distanceToSqr(other);
    }

    public double getDistanceSq(double x, double y, double z) {
        return distanceSq(x, y, z);
    }

    public double distanceToSqr(double x, double y, double z) {
        return distanceSq(x, y, z);
    }

    /** The scoreboard team it is on (by its name, on the built-in server's scoreboard); null when none. */
    public app.game.scoreboard.ScorePlayerTeam getTeam() {
        net.minecraft.server.MinecraftServer server = net.minecraft.server.MinecraftServer.getServer();
        return server == null ? null : server.getScoreboard().getPlayersTeam(getName());
    }

    public java.util.Random getRandom() {
        return random;
    }

    public Level getLevel() {
        return level;
    }

    /** The particle it gives off when idle (smoke unless its kind says otherwise). */
    public String getParticleOptions() {
        return game.core.util.ParticleTypes.SMOKE;
    }

    /** The light it is drawn in: the world's block and sky light where it stands, packed (sky * 65536 + block, 16 a level). */
    public int getBrightnessForRender(float partialTicks) {
        return worldObj.getCombinedLight(new game.core.util.BlockPos(game.core.util.MathHelper.floor(posX), game.core.util.MathHelper.floor(posY + getEyeHeight()), game.core.util.MathHelper.floor(posZ)), 0);
    }

    /** How bright it is drawn, 0 to 1: the light where it stands. */
    public float getBrightness(float partialTicks) {
        return world.getLightBrightness(new BlockPos(this));
    }

    private boolean invisible;

    /** Whether it can't be seen (nothing in the stand-in makes an entity so but a call of setInvisible). */
    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public double distanceSqTo(game.core.util.BlockPos pos) {
        return distanceSq(pos.getX(), pos.getY(), pos.getZ());
    }

    public double distanceSqTo(double x, double y, double z) {
        return distanceSq(x, y, z);
    }

    public double distanceSqToPos(game.core.util.BlockPos pos) {
        return distanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
    }

    public double getDistanceSq(Entity other) {
        return distanceToSqr(other);
    }

    public double distanceSqToEntity(Entity other) {
        return distanceToSqr(other);
    }

    public double distanceSqr(Entity other) {
        return distanceToSqr(other);
    }

    public double distanceToSqr(Entity other) {
        return distanceSq(other.posX, other.posY, other.posZ);
    }

    /** Still in the world (and, for a living entity, with health left). */
    public boolean isAlive() {
        return !removed && !(this instanceof LivingEntity && ((LivingEntity) this).getHealth() <= 0.0F);
    }

    public float distanceTo(Entity other) {
        double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** Its name: an entity's type, a player's profile name. */
    public String getName() {
        return getClass().getSimpleName();
    }

    public float getDistance(Entity other) {
        return distanceTo(other);
    }

    public float getDistanceToEntity(Entity other) {
        return distanceTo(other);
    }

    /** Whether nothing solid lies on the line from its eyes to the other's eyes. */
    public boolean canSee(Entity other) {
        double x = posX, y = posY + getEyeHeight(), z = posZ;
        double dx = other.posX - x, dy = other.posY + other.getEyeHeight() - y, dz = other.posZ - z;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.1D);
        for (int i = 1; i < steps; i++) {
            double px = x + dx * i / steps, py = y + dy * i / steps, pz = z + dz * i / steps;
            BlockPos pos = new BlockPos(px, py, pz);
            BoundingBox box = worldObj.getBlockState(pos).getBlock().getCollisionBoundingBox(worldObj, pos, worldObj.getBlockState(pos));
            if (box != null && px >= box.minX && px <= box.maxX && py >= box.minY && py <= box.maxY && pz >= box.minZ && pz <= box.maxZ) {
                return false;
            }
        }
        return true;
    }

    /** The entity it rides (null: none). */
    public Entity getVehicle() {
        return ridingEntity;
    }

    public void stopRiding() {
        ridingEntity = null;
    }

    public boolean isCollidedHorizontally() {
        return isCollidedHorizontally;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public Vec3 getPosition() {
        return new Vec3(posX, posY, posZ);
    }

    /** Where it is, to the frame (between its position before the tick and now). */
    public Vec3 getPosition(float partialTicks) {
        return new Vec3(prevPosX + (posX - prevPosX) * partialTicks, prevPosY + (posY - prevPosY) * partialTicks, prevPosZ + (posZ - prevPosZ) * partialTicks);
    }

    public boolean isOnGround() {
        return onGround;
    }

    /** In water or out in the rain. */
    public boolean isWet() {
        return isInWater() || worldObj.isRainingAt(new BlockPos(posX, posY, posZ));
    }

    public boolean isInLiquid() {
        return isInWater() || isInLava();
    }

    public BoundingBox getBoundingBox() {
        return getEntityBoundingBox();
    }

    public BoundingBox getEntityBoundingBox() {
        double half = width / 2.0F;
        return new BoundingBox(posX - half, posY, posZ - half, posX + half, posY + height, posZ + half);
    }

    /** Moves by x, y, z as far as the solid blocks let it: first along y, then x, then z. */
    public void moveEntity(double x, double y, double z) {
        if (noClip) {
            setPosition(posX + x, posY + y, posZ + z);
            return;
        }
        double wantedX = x, wantedY = y, wantedZ = z;
        BoundingBox box = getEntityBoundingBox();
        List<BoundingBox> boxes = worldObj.getCollidingBoundingBoxes(this, box.addCoord(x, y, z));
        for (BoundingBox block : boxes) {
            y = block.calculateYOffset(box, y);
        }
        box = box.offset(0.0D, y, 0.0D);
        for (BoundingBox block : boxes) {
            x = block.calculateXOffset(box, x);
        }
        box = box.offset(x, 0.0D, 0.0D);
        for (BoundingBox block : boxes) {
            z = block.calculateZOffset(box, z);
        }
        posX += x;
        posY += y;
        posZ += z;
        this.x = posX;
        this.y = posY;
        this.z = posZ;
        boundingBox = getEntityBoundingBox();
        isCollidedHorizontally = wantedX != x || wantedZ != z;
        collidedHorizontally = isCollidedHorizontally;
        collidedVertically = wantedY != y;
        onGround = wantedY != y && wantedY < 0.0D;
        isActive = onGround;
        if (wantedX != x) {
            motionX = 0.0D;
        }
        if (wantedY != y) {
            motionY = 0.0D;
        }
        if (wantedZ != z) {
            motionZ = 0.0D;
        }
        if (onGround) {
            fallDistance = 0.0F;
        } else if (y < 0.0D) {
            fallDistance -= (float) y;
        }
        doBlockCollisions();
    }

    /** Tells each block that the entity's box is inside of (shrunk a little) that the entity touches it. */
    protected void doBlockCollisions() {
        BoundingBox box = getEntityBoundingBox();
        for (int x = (int) Math.floor(box.minX + 0.001D); x <= (int) Math.floor(box.maxX - 0.001D); x++) {
            for (int y = (int) Math.floor(box.minY + 0.001D); y <= (int) Math.floor(box.maxY - 0.001D); y++) {
                for (int z = (int) Math.floor(box.minZ + 0.001D); z <= (int) Math.floor(box.maxZ - 0.001D); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = worldObj.getBlockState(pos);
                    state.getBlock().onEntityCollidedWithBlock(worldObj, pos, state, this);
                }
            }
        }
    }

    /** Whether the entity leaves pressure plates alone (none of the stand-in's entities do). */
    public boolean doesNotTriggerPressurePlate() {
        return false;
    }

    /** Whether the entity passes tripwire without tripping it (as it leaves pressure plates alone). */
    public boolean ignoresTripwires() {
        return doesNotTriggerPressurePlate();
    }

    public boolean isInWater() {
        return isInsideOf(Material.WATER);
    }

    public boolean isInLava() {
        return isInsideOf(Material.LAVA);
    }

    /** Whether the box (its lower part above the feet, as the game tests for liquids) holds the material. */
    private boolean isInsideOf(Material material) {
        BoundingBox full = getEntityBoundingBox();
        BoundingBox box = new BoundingBox(full.minX + 0.001D, full.minY + 0.4D, full.minZ + 0.001D, full.maxX - 0.001D, full.maxY - 0.4D, full.maxZ - 0.001D);
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++) {
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++) {
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
                    if (worldObj.getBlockState(new BlockPos(x, y, z)).getMaterial() == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The base update. A plain entity falls and moves by its motion (tick); one that is not living and
     * has an onUpdate of its own moves itself there (the boat), as the game's base update moves nothing.
     */
    public void onUpdate() {
        ticksExisted++;
        onEntityUpdate();
        if (this instanceof LivingEntity || !movesItself()) {
            tick();
        }
    }

    private boolean movesItself() {
        try {
            return getClass().getMethod("onUpdate").getDeclaringClass() != Entity.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** The entity riding this one (null: none); gone (isDead); spawning of blocks in its box prevented. */
    public Entity rider;
    public boolean isDead, isInWeb, preventEntitySpawning, velocityChanged;
    /** The position before the tick under the game's other names (set by the world each tick). */
    public double prevPosX, prevPosY, prevPosZ;
    public double lastTickPosX, lastTickPosY, lastTickPosZ;

    /** Gets on the vehicle, or off it when it is the one ridden already (or null). */
    public void mountEntity(Entity vehicle) {
        if (ridingEntity != null && (vehicle == null || vehicle == ridingEntity)) {
            Entity old = ridingEntity;
            old.rider = null;
            ridingEntity = null;
            setLocationAndAngles(old.posX, old.getEntityBoundingBox().maxY, old.posZ, rotationYaw, rotationPitch);
        } else if (vehicle != null) {
            if (ridingEntity != null) {
                ridingEntity.rider = null;
            }
            ridingEntity = vehicle;
            vehicle.rider = this;
        }
    }

    /** Seats the rider on top of this entity. */
    public void updateRiderPosition() {
        if (rider != null) {
            rider.setPosition(posX, posY + height * 0.75D + rider.getYOffset(), posZ);
        }
    }

    public double getYOffset() {
        return 0.0D;
    }

    public boolean canBePushed() {
        return false;
    }

    /** Pushes this entity and the other apart (each by half of 0.05 of their distance's larger axis). */
    public void applyEntityCollision(Entity other) {
        if (other.rider == this || other.ridingEntity == this) {
            return;
        }
        double dx = other.posX - posX;
        double dz = other.posZ - posZ;
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max >= 0.01D) {
            max = Math.sqrt(max);
            dx = dx / max * Math.min(1.0D, 1.0D / max) * 0.05D;
            dz = dz / max * Math.min(1.0D, 1.0D / max) * 0.05D;
            motionX -= dx;
            motionZ -= dz;
            other.motionX += dx;
            other.motionZ += dz;
        }
    }

    /** Drops a stack of the item (the world keeps the stacks that are dropped). */
    public void dropItemWithOffset(client.game.item.Item item, int count, float offsetY) {
        worldObj.droppedItems.add(new client.game.item.ItemStack(item, count));
    }

    /** Drops a stack of the item as an item entity at the entity's feet (none for a count of 0 or less). */
    public void dropItem(client.game.item.Item item, int count) {
        if (count > 0) {
            entityDropItem(new client.game.item.ItemStack(item, count), 0.0F);
        }
    }

    /** A fall of the given distance: the rider falls with it. */
    public void fall(float distance, float damageMultiplier) {
        if (rider != null) {
            rider.fall(distance, damageMultiplier);
        }
    }

    public boolean isEntityInvulnerable(game.core.util.DamageSource source) {
        return isInvulnerableTo(source);
    }

    public void setBeenAttacked() {
        velocityChanged = true;
    }

    protected void setRotation(float yaw, float pitch) {
        rotationYaw = yaw % 360.0F;
        rotationPitch = pitch % 360.0F;
    }

    /** The start of the entity's tick: whether it is in water. */
    public void onEntityUpdate() {
        inWater = isInWater();
    }

    /** A tick of the entity (onUpdate's other name): falls and moves by its motion. */
    public void tick() {
        if (!noGravity) {
            motionY -= 0.08D;
        }
        motionY *= 0.98D;
        moveEntity(motionX, motionY, motionZ);
        float friction = onGround ? 0.546F : 0.91F;
        motionX *= friction;
        motionZ *= friction;
    }

    private String customName = "";

    public void setCustomName(String name) {
        this.customName = name;
    }

    public void setCustomNameTag(String name) {
        setCustomName(name);
    }

    public String getCustomNameTag() {
        return customName;
    }

    public String getCustomName() {
        return customName;
    }

    public boolean hasCustomName() {
        return customName != null && !customName.isEmpty();
    }

    public void moveTo(double x, double y, double z, float yaw, float pitch) {
        setLocationAndAngles(x, y, z, yaw, pitch);
        yRot = yaw;
        xRot = pitch;
    }

    /** setLocationAndAngles' other name (the spawner renderer's, for the mob it shows). */
    public void render(double x, double y, double z, float yaw, float pitch) {
        setLocationAndAngles(x, y, z, yaw, pitch);
    }

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
    }

    public float getEyeHeight() {
        return height * 0.85F;
    }

    /** getEyeHeight's other name. */
    public double getEyeOffset() {
        return getEyeHeight();
    }

    /** The stacks that the entity carries (a plain entity carries none). */
    public Iterable<client.game.item.ItemStack> getInventory() {
        return java.util.Collections.emptyList();
    }

    /** Hurts the entity (hurt's other name); true when it was hurt. */
    public boolean damage(game.core.util.DamageSource source, float amount) {
        return hurt(source, amount);
    }

    /** Hurts the entity; true when it was hurt (a plain entity is not). */
    public boolean hurt(game.core.util.DamageSource source, float amount) {
        return false;
    }

    public void playSound(String name, float volume, float pitch) {
        worldObj.playSoundAtEntity(this, name, volume, pitch);
    }

    /** Hurts the entity (hurt's other name, as projectiles call it); true when it was hurt. */
    public boolean attackEntityFrom(game.core.util.DamageSource source, float amount) {
        return damage(source, amount);
    }

    /** Takes the entity out of its world (remove's other name). */
    public void setDead() {
        remove();
    }
}
