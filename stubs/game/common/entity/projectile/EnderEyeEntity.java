// Stand-in for the game's thrown ender eye: it flies towards a target (at most 12 blocks away, rising
// 8 blocks), slowing as it nears it, and after 80 ticks falls as an eye to pick up, or one time in
// five breaks (world event 2003).
package game.common.entity.projectile;

import __i.__s.__i.Items;
import client.game.item.ItemStack;
import game.core.entity.Entity;
import game.core.entity.item.EntityItem;
import game.core.util.BlockPos;
import game.core.world.World;

public class EnderEyeEntity extends Entity {
    private double targetX, targetY, targetZ;
    private int despawnTimer;
    private boolean shatterOrDrop;

    public EnderEyeEntity(World world, double x, double y, double z) {
        super(world);
        this.width = 0.25F;
        this.height = 0.25F;
        setPosition(x, y, z);
    }

    /** Aims at the target, or 12 blocks towards it when it is further. */
    public void moveTowards(BlockPos target) {
        double dx = target.getX() - posX, dz = target.getZ() - posZ;
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance > 12.0D) {
            targetX = posX + dx / distance * 12.0D;
            targetZ = posZ + dz / distance * 12.0D;
            targetY = posY + 8.0D;
        } else {
            targetX = target.getX();
            targetY = target.getY();
            targetZ = target.getZ();
        }
        despawnTimer = 0;
        shatterOrDrop = worldObj.rand.nextInt(5) > 0;
    }

    @Override
    public void onUpdate() {
        posX += motionX;
        posY += motionY;
        posZ += motionZ;
        double dx = targetX - posX, dz = targetZ - posZ;
        double distance = Math.sqrt(dx * dx + dz * dz);
        double speed = Math.sqrt(motionX * motionX + motionZ * motionZ);
        double angle = Math.atan2(dz, dx);
        speed += (distance - speed) * 0.0025D;
        if (distance < 1.0D) {
            speed *= 0.8D;
            motionY *= 0.8D;
        }
        motionX = Math.cos(angle) * speed;
        motionZ = Math.sin(angle) * speed;
        motionY += ((posY < targetY ? 1.0D : -1.0D) - motionY) * 0.015D;
        setPosition(posX, posY, posZ);
        if (++despawnTimer > 80) {
            remove();
            if (shatterOrDrop) {
                worldObj.spawnEntityInWorld(new EntityItem(worldObj, posX, posY, posZ, new ItemStack(Items.enderEye)));
            } else {
                worldObj.playEvent(2003, new BlockPos(this), 0);
            }
        }
    }
}
