// Stand-in for the game's arrow, on the first commit's AbstractArrow: shot from the shooter's eyes
// along its look; an entity it hits takes damage by the arrow's speed and the arrow is gone; a block
// it hits holds it (it sticks there until the block changes).
package __i.__s.__z.__ms;

import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.projectile.AbstractArrow;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.util.HitResult;
import game.core.world.World;

public class EntityArrow extends AbstractArrow {
    public final Entity shootingEntity;
    /** Whether a player may pick the arrow up once it lands (1: yes). */
    public int canBePickedUp;
    public double damage = 2.0D;

    public EntityArrow(World world, LivingEntity shooter) {
        super(world, aim(shooter));
        this.shootingEntity = shooter;
        // Arrows made here fly without gravity, unlike the game's arrow, which sinks as it flies.
        noGravity = true;
    }

    public EntityArrow(World world, double x, double y, double z) {
        super(world, x, y, z);
        this.shootingEntity = null;
        noGravity = true;
    }

    /** The shooter's look under the names that the arrow reads. */
    private static LivingEntity aim(LivingEntity shooter) {
        shooter.yRot = shooter.rotationYaw;
        shooter.xRot = shooter.rotationPitch;
        return shooter;
    }

    public boolean isInGround() {
        return inGround;
    }

    @Override
    protected void onHit(HitResult hit) {
        if (hit.entity != null) {
            float speed = (float) Math.sqrt(xd * xd + yd * yd + zd * zd);
            DamageSource source = new game.core.util.IndirectDamageSource("arrow", this, getOwner() == null ? this : getOwner());
            source.projectile = true;
            if (isBurning()) {
                hit.entity.setFire(5);
            }
            // No critical bonus is added to the damage here, unlike the game's arrow, which adds a
            // random extra for a critical shot.
            if (hit.entity.attackEntityFrom(source, (float) Math.ceil(speed * damage))) {
                if (hit.entity instanceof LivingEntity) {
                    ((LivingEntity) hit.entity).setStuckArrowCount(((LivingEntity) hit.entity).getStuckArrowCount() + 1);
                }
                discard();
            } else {
                xd *= -0.1D;
                yd *= -0.1D;
                zd *= -0.1D;
            }
            return;
        }
        BlockPos pos = hit.getBlockPos();
        tileX = pos.getX();
        tileY = pos.getY();
        tileZ = pos.getZ();
        inTile = worldObj.getBlockState(pos).getBlock();
        xd = hit.location.x - x;
        yd = hit.location.y - y;
        zd = hit.location.z - z;
        double length = Math.sqrt(xd * xd + yd * yd + zd * zd);
        if (length > 0.0D) {
            x -= xd / length * 0.05D;
            y -= yd / length * 0.05D;
            z -= zd / length * 0.05D;
        }
        playSound("random.bowhit", 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
        inGround = true;
        shake = 7;
    }
}
