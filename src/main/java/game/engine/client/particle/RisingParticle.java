/*
 * Spawns a short-lived particle that does not collide and drifts upward. It takes its colour from
 * the first velocity argument instead of using that value as motion. The constructor fixes the
 * full size in baseScale, render grows the particle to that size, and onUpdate moves and damps it
 * each tick until it expires.
 */
package game.engine.client.particle;

import game.core.util.MathUtil;

public class RisingParticle extends Particle {
	float baseScale;
	
	protected RisingParticle(game.core.world.World v, double x, double y, double z, double vx, double vy, double vz) {
		this(v, x, y, z, vx, vy, vz, 2f);
	}
	
	protected RisingParticle(game.core.world.World v, double x, double y, double z, double vx, double vy, double vz, float baseScale) {
		super(v, x, y, z, 0, 0, 0);
		motionX *= 0.01f;
		motionY *= 0.01f;
		motionZ *= 0.01f;
		motionY += 0.2D;
		// vx sets the phase of three sine waves a third of a cycle apart, one per channel; e.g. vx
		// 0.25 gives red 1.0 and green and blue about 0.025.
		red = (float)(MathUtil.sin((((float)vx + 0.0F) * (float) Math.PI * 2.0F)) * 0.65F + 0.35F);
	    green = (float)(MathUtil.sin((((float)vx + 0.33333334F) * (float) Math.PI * 2.0F)) * 0.65F + 0.35F);
	    blue = (float)(MathUtil.sin((((float)vx + 0.6666667F) * (float) Math.PI * 2.0F)) * 0.65F + 0.35F);
	    particleScale *= 0.75f;
	    particleScale *= baseScale;
        this.baseScale = particleScale;
	    
	    maxAge = 6;
	    canCollide = false;
	    setTextureIndex(64);
	}
	
	
	@Override
	public void render(game.core.client.render.BufferBuilder v, game.core.entity.Entity v1, float partialTicks, float x, float y, float z, float dx, float dy) {
		// render overwrites particleScale every frame, so the full size is kept in baseScale. With
		// maxAge 6, the factor reaches 1 once age plus partialTicks hits 0.1875.
		float scale = (age + partialTicks) / (maxAge) * 32;
		scale = MathUtil.clamp(scale, 0.0f, 1.0f);
	    particleScale = baseScale * scale;
	    super.render(v, v1, partialTicks, x, y, z, dx, dy);
	}
	
	
	public static class Factory implements ParticleFactory {
        @Override
        public Particle createParticle(int v, game.core.world.World v1, double v2, double v3, double v4, double v5, double v6, double v7, int... v8) {
            return new RisingParticle(v1, v2, v3, v4, v5, v6, v7);
        }
    }

	@Override
	public void onUpdate()
	{
        this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		
		if (age++ >= maxAge)
		{
			setExpired();
		}

		move(motionX, motionY, motionZ);
		// If the height did not change after move, vertical travel was blocked, so horizontal
		// speed gets a 10% boost before the shared damping.
		if (posY == prevPosY)
		{
			motionX *= 1.1D;
			motionZ *= 1.1D;
		}

		motionX *= 0.6600000262260437D;
		motionY *= 0.6600000262260437D;
		motionZ *= 0.6600000262260437D;
		
		if(onGround)
		{
			motionX *= 0.699999988079071D;
			motionZ *= 0.699999988079071D;
		}
	}
}
