/*
 * Simulates a dripping drop of water or lava. For its first 40 updates the drop clings almost
 * motionless, then it falls under gravity. A landing water drop expires and spawns a splash, while
 * a landing lava drop changes texture. Any drop ends when its randomised maxAge counts out or when
 * it sinks into a solid block or below a liquid's level. Lava drops glow at fixed brightness and
 * fade from yellow toward red as lifetime drops.
 */
package game.engine.client.particle;

import game.core.util.MathUtil;
import game.core.util.ParticleType;

public class WaterDropParticle extends Particle {
    private game.core.block.material.Material type;
    private int lifetime;

    protected WaterDropParticle(game.core.world.World v, double v1, double v2, double v3, game.core.block.material.Material v4) {
        super(v, v1, v2, v3, 0.0D, 0.0D, 0.0D);
        this.motionZ = this.motionY = this.motionX = 0.0D;
        if(v4 == game.core.block.material.Material.WATER){
            this.red = 0.0F;
            this.green = 0.0F;
            this.blue = 1.0F;
        }else{
            this.red = 1.0F;
            this.green = 0.0F;
            this.blue = 0.0F;
        }

        this.setTextureIndex(113);
        this.setSize(0.01F, 0.01F);
        this.gravity = 0.06F;
        this.type = v4;
        this.lifetime = 40;
        // Math.random lies in [0,1), so the divisor lies in [0.2,1.0) and maxAge ends up between
        // 64 and 320 ticks.
        this.maxAge = (int)(64.0D / (Math.random() * 0.8D + 0.2D));
        this.motionZ = this.motionY = this.motionX = 0.0D;
    }

    @Override
    public int getBrightnessForRender(float float1) {
        // Non-water drops skip the light lookup and always use this fixed value, just as
        // getBrightness below returns full 1.0 for them.
        return this.type == game.core.block.material.Material.WATER ? super.getBrightnessForRender(float1) : 257;
    }

    @Override
    public float getBrightness(float float1) {
        return this.type == game.core.block.material.Material.WATER ? super.getBrightness(float1) : 1.0F;
    }

    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if(this.type == game.core.block.material.Material.WATER){
            this.red = 0.2F;
            this.green = 0.3F;
            this.blue = 1.0F;
        }else{
            this.red = 1.0F;
            // At lifetime 40, green is 1.0 and blue is 0.5; at lifetime 0 they are about 0.29 and
            // 0.083. Lifetime keeps falling below zero, so both keep shrinking.
            this.green = 16.0F / (float)((float)(40 - this.lifetime + 16));
            this.blue = 4.0F / (float)((float)(40 - this.lifetime + 8));
        }

        this.motionY -= (double)this.gravity;
        // While lifetime is positive, the 0.02 damping all but cancels gravity, so the drop hangs
        // with texture 113. After that it falls freely with texture 112. The decrement runs even
        // when the test fails.
        if(this.lifetime-- > 0) {
            this.motionX *= 0.02D;
            this.motionY *= 0.02D;
            this.motionZ *= 0.02D;
            this.setTextureIndex(113);
        } else {
            this.setTextureIndex(112);
        }

        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9800000190734863D;
        this.motionY *= 0.9800000190734863D;
        this.motionZ *= 0.9800000190734863D;
        // maxAge counts down rather than being compared with age. An expired drop still runs the
        // rest of this update.
        if(this.maxAge-- <= 0) {
            this.setExpired();
        }

        if(this.onGround) {
            if(this.type == game.core.block.material.Material.WATER) {
                this.setExpired();
                this.world.spawnParticle(ParticleType.WATER_SPLASH, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D, new int[0]);
            } else {
                // A landed lava drop stays until maxAge runs out or the block check below ends it.
                this.setTextureIndex(114);
            }

            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }

        // expire once the drop sinks below the surface of a liquid or into a solid block
        game.core.util.BlockPos v = new game.core.util.BlockPos(this);
        game.core.block.state.BlockState v1 = this.world.getBlockState(v);
        game.core.block.material.Material v2 = v1.getBlock().getMaterial();
        if(v2.isLiquid() || v2.isSolid()) {
            double v3 = 0.0D;
            if(v1.getBlock() instanceof game.core.block.LevelledBlock) {
                v3 = (double)game.core.block.LevelledBlock.getLiquidHeight(((Integer)v1.getValue(game.core.block.LevelledBlock.LEVEL)).intValue());
            }

            // For posY 10.5 in a plain solid block the threshold is 11, so the drop always
            // expires. A liquid height of 0.2 gives 10.8 instead, which a drop at 10.9 survives.
            double v4 = (double)MathUtil.floor(this.posY) + 1.0D - v3;
            if(this.posY < v4) {
                this.setExpired();
            }
        }

    }

    public static class FirstFactory implements ParticleFactory {
        @Override
        public Particle createParticle(int v, game.core.world.World v1, double v2, double v3, double v4, double v5, double v6, double v7, int... v8) {
            // Both factories ignore the velocity and data arguments, so every drop starts
            // motionless. This one makes lava drops, SecondFactory water drops.
            return new WaterDropParticle(v1, v2, v3, v4, game.core.block.material.Material.LAVA);
        }
    }

    public static class SecondFactory implements ParticleFactory {
	    @Override
	    public Particle createParticle(int v, game.core.world.World v1, double x, double y, double z, double xVel, double yVel, double zVel, int ...data) {
            return new WaterDropParticle(v1, x, y, z, game.core.block.material.Material.WATER);
	    }
	}
}
