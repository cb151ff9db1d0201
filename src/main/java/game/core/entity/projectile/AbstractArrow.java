/*
 * Moves a small projectile each tick under drag and gravity, finds what its path crosses, and
 * removes it after it has stayed lodged in one block long enough. While inGround is set, a tick
 * only counts time, as long as the block at the stored tile still matches inTile. Otherwise the
 * tick clips the motion segment against blocks and, on the server, against nearby entities, then
 * passes the nearest hit to the subclass's onHit or enters a portal. After that it moves, eases
 * its rotation, and applies drag and gravity. The owner is kept as a live reference plus a name;
 * only the name is saved, and getOwner resolves it back lazily.
 */
package game.core.entity.projectile;

import game.core.world.Level;
import game.core.world.ServerLevel;
import game.core.nbt.CompoundTag;
import client.game.init.Blocks;
import game.core.block.Block;
import game.core.util.BoundingBox;
import game.core.util.BlockPos;
import game.core.util.HitResult;
import game.core.util.MathHelper;
import game.core.util.ParticleTypes;
import game.core.util.ResourceLocation;
import game.core.util.Vec3;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.Projectile;
import game.core.entity.player.Player;

import java.util.List;
import java.util.UUID;

public abstract class AbstractArrow extends Entity implements Projectile {
    /**
     * tileX/Y/Z are -1 until set. Together with inTile they name the block the arrow counts as
     * lodged in; tick compares the current block at this position against inTile.
     */
    protected int tileX;
    protected int tileY;
    protected int tileZ;
    protected Block inTile;
    protected boolean inGround;
    /**
     * Counts down by one each tick until it reaches zero. It is saved as a byte and read back
     * unsigned, so only 0 to 255 survives a save.
     */
    public int shake;
    /**
     * owner is a cached reference; ownerName is the form that gets saved, either a player name or
     * an entity UUID string.
     */
    private LivingEntity owner;
    private String ownerName;
    /**
     * ticksInGround reaching 1200 discards the arrow. ticksInAir lets the shooter be hit only from
     * the fifth airborne tick on.
     */
    private int ticksInGround;
    private int ticksInAir;

    public AbstractArrow(final Level level) {
        super(level);
        this.tileX = -1;
        this.tileY = -1;
        this.tileZ = -1;
        this.setSize(0.25f, 0.25f);
    }


    protected void defineSynchedData() {
    }


    /**
     * The squared distance is compared with a squared range: box size times 4, or 4 if NaN, then
     * times 64. A size of 0.25 gives 1.0, then 64, so the arrow renders below a squared distance
     * of 4096.
     */
    public boolean shouldRenderAtSqrDistance(double distance) {
        double range = this.getBoundingBox().getSize() * 4.0;
        if (Double.isNaN(range)) {
            range = 4.0;
        }
        range *= 64.0;
        if (distance < range * range) {
            return true;
        }
        return false;
    }

    public AbstractArrow(final Level level, final LivingEntity shooter) {
        super(level);
        this.tileX = -1;
        this.tileY = -1;
        this.tileZ = -1;
        this.owner = shooter;
        this.setSize(0.25f, 0.25f);
        // Starts at the shooter's eye, shifted 0.16 sideways along the yaw and about 0.1 down.
        this.moveTo(shooter.x, shooter.y + shooter.getEyeHeight(), shooter.z, shooter.yRot, shooter.xRot);
        this.x -= MathHelper.cos(this.yRot / 180.0f * (float) Math.PI) * 0.16f;
        this.y -= 0.10000000149011612;
        this.z -= MathHelper.sin(this.yRot / 180.0f * (float) Math.PI) * 0.16f;
        this.setPos(this.x, this.y, this.z);
        final float speed = 0.4f;
        // Only the direction of this 0.4-scaled vector matters, because shoot normalizes it and
        // rescales by getShootVelocity. getPitchOffset tilts only the vertical component.
        this.xd = -MathHelper.sin(this.yRot / 180.0f * (float) Math.PI) * MathHelper.cos(this.xRot / 180.0f * (float) Math.PI) * speed;
        this.zd = MathHelper.cos(this.yRot / 180.0f * (float) Math.PI) * MathHelper.cos(this.xRot / 180.0f * (float) Math.PI) * speed;
        this.yd = -MathHelper.sin((this.xRot + this.getPitchOffset()) / 180.0f * (float) Math.PI) * speed;
        this.shoot(this.xd, this.yd, this.zd, this.getShootVelocity(), 1.0f);
    }

    public AbstractArrow(final Level level, final double x, final double y, final double z) {
        super(level);
        this.tileX = -1;
        this.tileY = -1;
        this.tileZ = -1;
        this.ticksInGround = 0;
        this.setSize(0.25f, 0.25f);
        this.setPos(x, y, z);
    }

    protected float getShootVelocity() {
        return 1.5f;
    }

    protected float getPitchOffset() {
        return 0.0f;
    }

    /**
     * Normalizes the vector, adds Gaussian jitter of 0.0075 times inaccuracy per axis, then scales
     * by velocity. For example, (0,0,1) at velocity 1.5 and inaccuracy 1 becomes roughly (±0.01,
     * ±0.01, 1.5). Rotation and previous rotation are both set from the result, so the first tick
     * eases from the new heading.
     */
    public void shoot(double vx, double vy, double vz, final float velocity, final float inaccuracy) {
        final float length = MathHelper.sqrt(vx * vx + vy * vy + vz * vz);
        vx /= length;
        vy /= length;
        vz /= length;
        vx += this.random.nextGaussian() * 0.007499999832361937 * inaccuracy;
        vy += this.random.nextGaussian() * 0.007499999832361937 * inaccuracy;
        vz += this.random.nextGaussian() * 0.007499999832361937 * inaccuracy;
        vx *= velocity;
        vy *= velocity;
        vz *= velocity;
        this.xd = vx;
        this.yd = vy;
        this.zd = vz;
        final float horizontalLength = MathHelper.sqrt(vx * vx + vz * vz);
        this.yRotO = (this.yRot = (float) (MathHelper.atan2(vx, vz) * 180.0 / Math.PI));
        this.xRotO = (this.xRot = (float) (MathHelper.atan2(vy, horizontalLength) * 180.0 / Math.PI));
        this.ticksInGround = 0;
    }

    /**
     * Rotation is derived from the velocity only while both previous angles are still zero.
     * Otherwise the existing heading is kept and only the velocity changes.
     */
    public void setVelocity(final double vx, final double vy, final double vz) {
        this.xd = vx;
        this.yd = vy;
        this.zd = vz;
        if (this.xRotO == 0.0f && this.yRotO == 0.0f) {
            final float horizontalLength = MathHelper.sqrt(vx * vx + vz * vz);
            this.yRotO = (this.yRot = (float) (MathHelper.atan2(vx, vz) * 180.0 / Math.PI));
            this.xRotO = (this.xRot = (float) (MathHelper.atan2(vy, horizontalLength) * 180.0 / Math.PI));
        }
    }

    @Override
    public void tick() {
        // Previous position is stored before super.tick and any movement, so it always holds the
        // start-of-tick position.
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        super.tick();
        if (this.shake > 0) {
            --this.shake;
        }
        if (this.inGround) {
            // The arrow stays stuck only while the same block occupies the tile. When the block
            // changes, it is freed: each velocity axis is scaled by a random 0–0.2 and both
            // counters restart.
            if (this.level.getBlockState(new BlockPos(this.tileX, this.tileY, this.tileZ)).getBlock() == this.inTile) {
                ++this.ticksInGround;
                if (this.ticksInGround == 1200) {
                    this.discard();
                }
                return;
            }
            this.inGround = false;
            this.xd *= this.random.nextFloat() * 0.2f;
            this.yd *= this.random.nextFloat() * 0.2f;
            this.zd *= this.random.nextFloat() * 0.2f;
            this.ticksInGround = 0;
            this.ticksInAir = 0;
        } else {
            ++this.ticksInAir;
        }
        Vec3 start = new Vec3(this.x, this.y, this.z);
        Vec3 end = new Vec3(this.x + this.xd, this.y + this.yd, this.z + this.zd);
        HitResult res = this.level.clip(start, end);
        start = new Vec3(this.x, this.y, this.z);
        end = new Vec3(this.x + this.xd, this.y + this.yd, this.z + this.zd);
        if (res != null) {
            // The segment is shortened to the block hit, so entities beyond that block fall
            // outside the entity clip.
            end = new Vec3(res.location.x, res.location.y, res.location.z);
        }
        if (!this.level.isClientSide) {
            Entity hitEntity = null;
            // The search box is swept along the velocity and inflated by 1. Each candidate's box
            // is inflated by 0.3 and clipped against the segment, and the nearest hit wins. A
            // closestDistance of 0.0 also means nothing found yet, so a later hit replaces one
            // found at distance 0.
            final List<Entity> list = this.level.getEntities(this, this.getBoundingBox().expandTowards(this.xd, this.yd, this.zd).inflate(1.0, 1.0, 1.0));
            double closestDistance = 0.0;
            final LivingEntity shooter = this.getOwner();
            for (int i = 0; i < list.size(); ++i) {
                final Entity candidate = list.get(i);
                if (candidate.isPickable()) {
                    // the shooter can only be hit once the arrow has been airborne for a few ticks
                    if (candidate != shooter || this.ticksInAir >= 5) {
                        final float margin = 0.3f;
                        final BoundingBox box = candidate.getBoundingBox().inflate(margin, margin, margin);
                        final HitResult entityHit = box.clip(start, end);
                        if (entityHit != null) {
                            final double distance = start.distanceTo(entityHit.location);
                            if (distance < closestDistance || closestDistance == 0.0) {
                                hitEntity = candidate;
                                closestDistance = distance;
                            }
                        }
                    }
                }
            }
            if (hitEntity != null) {
                // An entity hit replaces any block hit for this tick.
                res = new HitResult(hitEntity);
            }
        }
        if (res != null) {
            // portal blocks are entered instead of being hit
            if (res.type == HitResult.Type.BLOCK && this.level.getBlockState(res.getBlockPos()).getBlock() == Blocks.PORTAL) {
                this.handleInsideBlock(res.getBlockPos());
            } else {
                this.onHit(res);
            }
        }
        // Position advances by the full velocity after the hit is handled, whatever onHit did.
        this.x += this.xd;
        this.y += this.yd;
        this.z += this.zd;
        final float horizontalSpeed = MathHelper.sqrt(this.xd * this.xd + this.zd * this.zd);
        this.yRot = (float) (MathHelper.atan2(this.xd, this.zd) * 180.0 / Math.PI);
        this.xRot = (float) (MathHelper.atan2(this.yd, horizontalSpeed) * 180.0 / Math.PI);
        // Previous angles are shifted by 360 until they lie within 180 of the new ones, so easing
        // takes the short way. With yRotO 170 and yRot -170, yRotO becomes -190 and yRot eases to
        // -186.
        while (this.xRot - this.xRotO < -180.0f) {
            this.xRotO -= 360.0f;
        }
        while (this.xRot - this.xRotO >= 180.0f) {
            this.xRotO += 360.0f;
        }
        while (this.yRot - this.yRotO < -180.0f) {
            this.yRotO -= 360.0f;
        }
        while (this.yRot - this.yRotO >= 180.0f) {
            this.yRotO += 360.0f;
        }
        // Each tick turns the heading 20% of the way toward the direction of motion.
        this.xRot = this.xRotO + (this.xRot - this.xRotO) * 0.2f;
        this.yRot = this.yRotO + (this.yRot - this.yRotO) * 0.2f;
        // Drag is 0.99 in air and 0.8 in water, and gravity is subtracted after drag. Starting at
        // yd 0 in air gives -0.03 after one tick.
        float drag = 0.99f;
        final float gravity = this.getGravity();
        if (this.isInWater()) {
            for (int i = 0; i < 4; ++i) {
                final float offset = 0.25f;
                this.level.addParticle(ParticleTypes.SPLASH, this.x - this.xd * offset, this.y - this.yd * offset, this.z - this.zd * offset, this.xd, this.yd, this.zd, new int[0]);
            }
            drag = 0.8f;
        }
        this.xd *= drag;
        this.yd *= drag;
        this.zd *= drag;
        this.yd -= gravity;
        this.setPos(this.x, this.y, this.z);
    }

    protected float getGravity() {
        return 0.03f;
    }

    protected abstract void onHit(final HitResult p0);

    public void addAdditionalSaveData(final CompoundTag tag) {
        // Tile coordinates are narrowed to short, and the block is stored by registry key, or an
        // empty string if it has none.
        tag.putShort("xTile", (short) this.tileX);
        tag.putShort("yTile", (short) this.tileY);
        tag.putShort("zTile", (short) this.tileZ);
        ResourceLocation key = (ResourceLocation) Block.REGISTRY.getKey(this.inTile);
        tag.putString("inTile", (key == null) ? "" : key.toString());
        tag.putByte("shake", (byte) this.shake);
        tag.putByte("inGround", (byte) (this.inGround ? 1 : 0));
        // The name is filled in only from a Player owner; any other owner is saved with an empty
        // name unless ownerName was already set.
        if ((this.ownerName == null || this.ownerName.length() == 0) && this.owner instanceof Player) {
            this.ownerName = this.owner.getName();
        }
        tag.putString("ownerName", (this.ownerName == null) ? "" : this.ownerName);
    }

    public void readAdditionalSaveData(final CompoundTag tag) {
        this.tileX = tag.getShort("xTile");
        this.tileY = tag.getShort("yTile");
        this.tileZ = tag.getShort("zTile");
        // Tag type 8 marks a string, read as a block name. Otherwise the value is taken as a
        // numeric byte id, read unsigned.
        if (tag.contains("inTile", 8)) {
            this.inTile = Block.byName(tag.getString("inTile"));
        } else {
            this.inTile = Block.byId(tag.getByte("inTile") & 0xFF);
        }
        this.shake = (tag.getByte("shake") & 0xFF);
        this.inGround = (tag.getByte("inGround") == 1);
        this.owner = null;
        this.ownerName = tag.getString("ownerName");
        // An empty saved name means no owner, so it is stored as null and getOwner skips the
        // lookup.
        if (this.ownerName != null && this.ownerName.length() == 0) {
            this.ownerName = null;
        }
        this.owner = this.getOwner();
    }

    public LivingEntity getOwner() {
        // The lookup tries a player with this name first. On a ServerLevel it then tries to parse
        // the name as a UUID; any failure, such as a non-UUID string, leaves owner null. A null
        // result is looked up again on every call.
        if (this.owner == null && this.ownerName != null && this.ownerName.length() > 0) {
            this.owner = this.level.getPlayerByName(this.ownerName);
            // fall back to treating the stored name as an entity UUID
            if (this.owner == null && this.level instanceof ServerLevel) {
                try {
                    final Entity entity = ((ServerLevel) this.level).getEntity(UUID.fromString(this.ownerName));
                    if (entity instanceof LivingEntity) {
                        this.owner = (LivingEntity) entity;
                    }
                } catch (Throwable t) {
                    this.owner = null;
                }
            }
        }
        return this.owner;
    }
}
