// Stand-in for the game's particle: a small coloured square that faces the camera, moves with its
// motion (through blocks unless it collides), falls by its gravity and expires after maxAge ticks.
// The ParticleManager ticks and draws it; there is no particle texture (a blank square).
package game.engine.client.particle;

import game.core.client.render.BufferBuilder;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.core.world.World;

public class Particle extends Entity {
    /** The camera position that particles are drawn relative to. */
    public static double interpPosX, interpPosY, interpPosZ;
    public double prevPosX, prevPosY, prevPosZ;
    public float red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F;
    public float particleScale;
    public float gravity;
    public int age, maxAge;
    public boolean canCollide = true;
    /** Index of the particle's square in the 16 by 16 particle sheet. */
    public int textureIndex;
    private boolean expired;

    protected Particle(World world, double x, double y, double z, double vx, double vy, double vz) {
        super(world);
        setSize(0.2F, 0.2F);
        setPosition(x, y, z);
        prevPosX = x;
        prevPosY = y;
        prevPosZ = z;
        particleScale = (rand().nextFloat() * 0.5F + 0.5F) * 2.0F;
        maxAge = (int) (4.0F / (rand().nextFloat() * 0.9F + 0.1F));
        motionX = vx + (rand().nextDouble() * 2.0D - 1.0D) * 0.1D;
        motionY = vy + (rand().nextDouble() * 2.0D - 1.0D) * 0.1D + 0.1D;
        motionZ = vz + (rand().nextDouble() * 2.0D - 1.0D) * 0.1D;
    }

    private java.util.Random rand() {
        return world.random;
    }

    public void setTextureIndex(int index) {
        textureIndex = index;
    }

    public void setExpired() {
        expired = true;
    }

    public boolean isExpired() {
        return expired;
    }

    /** Moves by the motion: through blocks unless the particle collides. */
    @Override
    public void move(double dx, double dy, double dz) {
        if (canCollide) {
            moveEntity(dx, dy, dz);
        } else {
            setPosition(posX + dx, posY + dy, posZ + dz);
        }
    }

    @Override
    public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        if (age++ >= maxAge) {
            setExpired();
        }
        motionY -= 0.04D * gravity;
        move(motionX, motionY, motionZ);
        motionX *= 0.98D;
        motionY *= 0.98D;
        motionZ *= 0.98D;
        if (onGround) {
            motionX *= 0.7D;
            motionZ *= 0.7D;
        }
    }

    /** The layer the particle is drawn in: 3 draws on its own (not a square of the batch). */
    public int getRenderType() {
        return 0;
    }

    /** Sky and block light where the particle is, packed (sky << 20 | block << 4). */
    public int getBrightnessForRender(float partialTicks) {
        return world.getCombinedLight(new BlockPos(this), 0);
    }

    /** How bright the particle is drawn, 0 to 1. */
    public float getBrightness(float partialTicks) {
        return world.getLightBrightness(new BlockPos(this));
    }

    /** Adds the particle's square, facing the camera along the axes (x, y, z) and (dx, dy). */
    public void render(BufferBuilder buffer, Entity viewer, float partialTicks, float x, float y, float z, float dx, float dy) {
        float size = 0.1F * particleScale;
        float px = (float) (prevPosX + (posX - prevPosX) * partialTicks - interpPosX);
        float py = (float) (prevPosY + (posY - prevPosY) * partialTicks - interpPosY);
        float pz = (float) (prevPosZ + (posZ - prevPosZ) * partialTicks - interpPosZ);
        float light = getBrightness(partialTicks);
        float u0 = (textureIndex % 16) / 16.0F, u1 = u0 + 1.0F / 16.0F;
        float v0 = (textureIndex / 16) / 16.0F, v1 = v0 + 1.0F / 16.0F;
        float r = red * light, g = green * light, b = blue * light;
        buffer.pos(px - x * size - dx * size, py - y * size, pz - z * size - dy * size).tex(u1, v1).colorFloat(r, g, b, alpha).endVertex();
        buffer.pos(px - x * size + dx * size, py + y * size, pz - z * size + dy * size).tex(u1, v0).colorFloat(r, g, b, alpha).endVertex();
        buffer.pos(px + x * size + dx * size, py + y * size, pz + z * size + dy * size).tex(u0, v0).colorFloat(r, g, b, alpha).endVertex();
        buffer.pos(px + x * size - dx * size, py - y * size, pz + z * size - dy * size).tex(u0, v1).colorFloat(r, g, b, alpha).endVertex();
    }
}
