/*
 * Models one explosion at a fixed point in a world. doExplosionA casts rays outward to collect the
 * block positions it reaches, and damages and pushes entities in range. doExplosionB then plays
 * the sound, spawns particles, removes and drops the collected blocks, and may light fires. The
 * two calls share affectedBlockPositions, which the constructor may pre-fill and doExplosionA
 * extends, so doExplosionA must run before doExplosionB for computed blocks to be destroyed. Only
 * doExplosionA writes playerKnockbackMap.
 */
package client.game.world;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.enchantment.ProtectionEnchantment;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.misc.PrimedTnt;
import game.core.entity.player.Player;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.DamageSource;
import game.core.util.MathHelper;
import game.core.util.ParticleType;
import game.core.util.Vec3;

import game.core.world.World;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Explosion {
    
    private final boolean isFlaming;
    /**
     * Also gates the whole block-removal loop in doExplosionB, so a non-smoking explosion removes
     * no blocks.
     */
    private final boolean isSmoking;
    /**
     * Used only for the one-in-three fire roll; every other random draw comes from world.rand.
     */
    private final Random explosionRNG = new Random();
    private final World world;
    private final double explosionX;
    private final double explosionY;
    private final double explosionZ;
    private final Entity exploder;
    private final float size;
    private final List<BlockPos> affectedBlockPositions;
    /**
     * Keyed by player, so a later put for the same player replaces the earlier vector.
     */
    private final Map<Player, Vec3> playerKnockbackMap;
    
    public Explosion(final World world, final Entity exploder, final double x, final double y, final double z, final float size, final List<BlockPos> affectedBlocks) {
        // Defaults to not flaming and smoking, so doExplosionB will remove the given blocks.
        this(world, exploder, x, y, z, size, false, true, affectedBlocks);
    }
    
    public Explosion(final World world, final Entity exploder, final double x, final double y, final double z, final float size, final boolean isFlaming, final boolean isSmoking, final List<BlockPos> affectedBlocks) {
        this(world, exploder, x, y, z, size, isFlaming, isSmoking);
        // The caller's positions are copied in with addAll, and the caller's list itself is not
        // kept.
        this.affectedBlockPositions.addAll(affectedBlocks);
    }
    
    public Explosion(final World world, final Entity exploder, final double x, final double y, final double z, final float size, final boolean isFlaming, final boolean isSmoking) {
        this.affectedBlockPositions = Lists.newArrayList();
        this.playerKnockbackMap = Maps.newHashMap();
        this.world = world;
        this.exploder = exploder;
        this.size = size;
        this.explosionX = x;
        this.explosionY = y;
        this.explosionZ = z;
        this.isFlaming = isFlaming;
        this.isSmoking = isSmoking;
    }
    
    public void doExplosionA() {
        // A set, because many rays pass through the same block and each position should be
        // destroyed once.
        final Set<BlockPos> hashset = Sets.newHashSet();
        byte gridSize = 16;
        // cast a ray from the centre towards every cell on the surface of a 16x16x16 cube
        for (int i = 0; i < gridSize; ++i) {
            for (int j = 0; j < gridSize; ++j) {
                for (int k = 0; k < gridSize; ++k) {
                    // Only cells on the cube's outer shell pass, giving 4096 - 2744 = 1352 rays.
                    if (i == 0 || i == gridSize - 1 || j == 0 || j == gridSize - 1 || k == 0 || k == gridSize - 1) {
                        // Maps a cell index 0..15 onto -1..1; for example, i=0 gives -1, i=15
                        // gives 1, and i=5 gives about -0.333.
                        double dirX = i / (gridSize - 1.0f) * 2.0f - 1.0f;
                        double dirY = j / (gridSize - 1.0f) * 2.0f - 1.0f;
                        double dirZ = k / (gridSize - 1.0f) * 2.0f - 1.0f;
                        // Never zero, because a shell cell has at least one component equal to -1
                        // or 1.
                        final double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                        dirX /= length;
                        dirY /= length;
                        dirZ /= length;
                        // Each ray gets 0.7 to 1.3 times size; size 4 gives 2.8 up to 5.2.
                        float strength = this.size * (0.7f + this.world.rand.nextFloat() * 0.6f);
                        double rayX = this.explosionX;
                        double rayY = this.explosionY;
                        double rayZ = this.explosionZ;
                        // the ray loses strength with each step and with the resistance of the blocks it passes
                        for (float stepSize = 0.3f; strength > 0.0f; strength -= 0.22500001f) {
                            final BlockPos blockpos = new BlockPos(rayX, rayY, rayZ);
                            final BlockState iblockstate = this.world.getBlockState(blockpos);
                            if (iblockstate.getBlock().getMaterial() != Material.AIR) {
                                // Prefers the exploder's resistance override when there is an
                                // exploder, otherwise the block's own value.
                                final float resistance = (this.exploder != null) ? this.exploder.getExplosionResistance(this, this.world, blockpos, iblockstate) : iblockstate.getBlock().getExplosionResistance(null);
                                // Even zero resistance costs an extra 0.09 here, on top of the
                                // per-step 0.225.
                                strength -= (resistance + 0.3f) * 0.3f;
                            }
                            // A block too strong to break still drains the ray, but the ray keeps
                            // going until its strength runs out.
                            if (strength > 0.0f && (this.exploder == null || this.exploder.canExplosionDestroyBlock(this, this.world, blockpos, iblockstate, strength))) {
                                hashset.add(blockpos);
                            }
                            rayX += dirX * stepSize;
                            rayY += dirY * stepSize;
                            rayZ += dirZ * stepSize;
                        }
                    }
                }
            }
        }
        // Appended after any pre-supplied positions; their order follows the HashSet, which has no
        // fixed order.
        this.affectedBlockPositions.addAll(hashset);
        // Entities are reached at twice the size, so size 4 affects entities within 8 blocks.
        final float radius = this.size * 2.0f;
        int minX = MathHelper.floor(this.explosionX - radius - 1.0);
        int maxX = MathHelper.floor(this.explosionX + radius + 1.0);
        int minY = MathHelper.floor(this.explosionY - radius - 1.0);
        int maxY = MathHelper.floor(this.explosionY + radius + 1.0);
        int minZ = MathHelper.floor(this.explosionZ - radius - 1.0);
        int maxZ = MathHelper.floor(this.explosionZ + radius + 1.0);
        // The box reaches one block beyond the radius on every side and leaves out the exploder.
        final List<Entity> list = this.world.getEntitiesExcluding(this.exploder, new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ));
        final Vec3 vec3 = new Vec3(this.explosionX, this.explosionY, this.explosionZ);
        for (int index = 0; index < list.size(); ++index) {
            final Entity entity = list.get(index);
            if (!entity.isImmuneToExplosions()) {
                // Distance scaled to 0 at the centre and 1 at the radius edge; anything beyond 1
                // is skipped.
                final double distance = entity.getDistance(this.explosionX, this.explosionY, this.explosionZ) / radius;
                if (distance <= 1.0) {
                    double dx = entity.posX - this.explosionX;
                    // Aims at eye height rather than the feet, so the push direction tilts toward
                    // the eyes.
                    double dy = entity.posY + entity.getEyeHeight() - this.explosionY;
                    double dz = entity.posZ - this.explosionZ;
                    final double eyeDistance = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
                    // An entity whose eye point sits exactly at the centre takes no damage and no
                    // push.
                    if (eyeDistance != 0.0) {
                        dx /= eyeDistance;
                        dy /= eyeDistance;
                        dz /= eyeDistance;
                        final double density = this.world.getBlockDensity(vec3, entity.getBoundingBox());
                        final double impact = (1.0 - distance) * density;
                        // Damage is ((impact² + impact) / 2) * 8 * radius + 1, truncated; with
                        // radius 8, impact 1 gives 65 and impact 0.5 gives 25.
                        entity.attackFrom(DamageSource.fromExplosion(this), (int)((impact * impact + impact) / 2.0 * 8.0 * radius + 1.0));
                        // The push uses the value returned by ProtectionEnchantment along the unit
                        // direction, while the stored player vector below uses the raw impact.
                        final double knockback = ProtectionEnchantment.getProtectedKnockback(entity, impact);
                        entity.motionX += dx * knockback;
                        entity.motionY += dy * knockback;
                        entity.motionZ += dz * knockback;
                        // remember the push for players that are not flying
                        if (entity instanceof Player && !((Player)entity).capabilities.isFlying) {
                            this.playerKnockbackMap.put((Player)entity, new Vec3(dx * impact, dy * impact, dz * impact));
                        }
                    }
                }
            }
        }
    }
    
    public void doExplosionB(final boolean spawnParticles) {
        // Pitch is (1 + (a - b) * 0.2) * 0.7 with a and b in [0,1), so it falls between 0.56 and
        // 0.84.
        this.world.playSound(this.explosionX, this.explosionY, this.explosionZ, "random.explode", 4.0f, (1.0f + (this.world.rand.nextFloat() - this.world.rand.nextFloat()) * 0.2f) * 0.7f);
        if (this.size >= 2.0f && this.isSmoking) {
            this.world.spawnParticle(ParticleType.HUGE_EXPLOSION, this.explosionX, this.explosionY, this.explosionZ, 1.0, 0.0, 0.0, new int[0]);
        }
        else {
            this.world.spawnParticle(ParticleType.LARGE_EXPLOSION, this.explosionX, this.explosionY, this.explosionZ, 1.0, 0.0, 0.0, new int[0]);
        }
        if (this.isSmoking) {
            for (final BlockPos blockpos : this.affectedBlockPositions) {
                // The block is read before removal, so the drop and onDestroyedByExplosion see
                // what was there.
                final Block block = this.world.getBlockState(blockpos).getBlock();
                if (spawnParticles) {
                    final double particleX = blockpos.getX() + this.world.rand.nextFloat();
                    final double particleY = blockpos.getY() + this.world.rand.nextFloat();
                    final double particleZ = blockpos.getZ() + this.world.rand.nextFloat();
                    double dx = particleX - this.explosionX;
                    double dy = particleY - this.explosionY;
                    double dz = particleZ - this.explosionZ;
                    final double distance = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= distance;
                    dy /= distance;
                    dz /= distance;
                    // Particles nearer the centre fly faster; for distance 2 and size 4, 0.5 /
                    // (0.5 + 0.1) ≈ 0.83, then multiplied by 0.3 to 1.3.
                    double speed = 0.5 / (distance / this.size + 0.1);
                    speed *= this.world.rand.nextFloat() * this.world.rand.nextFloat() + 0.3f;
                    dx *= speed;
                    dy *= speed;
                    dz *= speed;
                    // The explosion particle sits midway between the random point and the centre,
                    // while the smoke particle sits at the point itself.
                    this.world.spawnParticle(ParticleType.EXPLOSION, (particleX + this.explosionX * 1.0) / 2.0, (particleY + this.explosionY * 1.0) / 2.0, (particleZ + this.explosionZ * 1.0) / 2.0, dx, dy, dz, new int[0]);
                    this.world.spawnParticle(ParticleType.SMOKE, particleX, particleY, particleZ, dx, dy, dz, new int[0]);
                }
                if (block.getMaterial() != Material.AIR) {
                    if (block.canDropFromExplosion(this)) {
                        // The drop chance is 1/size, so a size 4 explosion drops each breakable
                        // block with chance 0.25.
                        block.dropAsItemWithChance(this.world, blockpos, this.world.getBlockState(blockpos), 1.0f / this.size, 0);
                    }
                    // The block is set to air before onDestroyedByExplosion is called with the
                    // original block.
                    this.world.setBlockState(blockpos, Blocks.AIR.getDefaultState(), 3);
                    block.onDestroyedByExplosion(this.world, blockpos, this);
                }
            }
        }
        if (this.isFlaming) {
            for (final BlockPos blockpos2 : this.affectedBlockPositions) {
                // Runs after the removal loop, so destroyed positions now count as air; without
                // smoking, only positions that were already air qualify.
                if (this.world.getBlockState(blockpos2).getBlock().getMaterial() != Material.AIR) {
                    continue;
                }
                if (this.world.getBlockState(blockpos2.down()).getBlock().isFullBlock()) {
                    // Fire is placed on a full block below with chance one in three.
                    if (this.explosionRNG.nextInt(3) != 0) {
                        continue;
                    }
                    this.world.setBlockState(blockpos2, Blocks.FIRE.getDefaultState());
                }
            }
        }
    }
    
    /**
     * Returns the live map, so changes made by callers show up here.
     */
    public Map<Player, Vec3> getPlayerKnockbackMap() {
        return this.playerKnockbackMap;
    }
    
    public LivingEntity getExplosivePlacedBy() {
        // For primed TNT this is whoever lit it; for a living exploder it is the exploder itself;
        // otherwise null.
        return (this.exploder == null) ? null : ((this.exploder instanceof PrimedTnt) ? ((PrimedTnt)this.exploder).getIgniter() : ((this.exploder instanceof LivingEntity) ? (LivingEntity)this.exploder : null));
    }
    
    /**
     * Calling this between doExplosionA and doExplosionB leaves doExplosionB with no blocks to
     * remove, drop or set alight.
     */
    public void clearAffectedBlockPositions() {
        this.affectedBlockPositions.clear();
    }
    
    /**
     * Returns the live list, so changes made by callers change what doExplosionB destroys.
     */
    public List<BlockPos> getAffectedBlockPositions() {
        return this.affectedBlockPositions;
    }
}
