// Stand-in for the game's entity: a position, rotation and motion in a world, moved each tick
// by its motion and stopped by the ground.
package game.core.entity;

import game.core.world.World;

public class Entity {
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public boolean onGround;
    public float fallDistance;

    public Entity(World world) {
        this.worldObj = world;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public void onUpdate() {
        motionY -= 0.08D;
        motionY *= 0.98D;
        posX += motionX;
        posZ += motionZ;
        double ground = worldObj.getGroundLevel(posX, posY, posZ);
        if (posY + motionY <= ground) {
            posY = ground;
            motionY = 0.0D;
            onGround = true;
        } else {
            posY += motionY;
            onGround = false;
        }
        float friction = onGround ? 0.546F : 0.91F;
        motionX *= friction;
        motionZ *= friction;
    }
}
