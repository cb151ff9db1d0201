/*
 * Turns the sprite's frames into a dial that swings toward the world spawn point. Each update
 * reads the client world and player and computes a target angle relative to the player's facing.
 * It then eases the stored angle toward that target with a damped spring, maps the angle to a
 * frame index, and uploads that frame only when the index changes. The angle and angularVelocity
 * fields carry the motion from one call to the next.
 */
package game.client.core.render.texture;

import config.Config;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.MathUtil;
import game.core.world.World;
import shaders.texture.ShaderTextures;

public class TargetFollowAnimation extends AnimatedSprite
{
    public double angle;
    public double angularVelocity;
    /**
     * Static, so all instances share it, and it holds the name passed to whichever instance was
     * constructed last.
     */
    public static String animationName;
    private static final String __OBFID = "CL_00001071";

    public TargetFollowAnimation(String name)
    {
        super(name);
        animationName = name;
    }

    @Override
    public void update()
    {
        GameClient.getInstance();

        // Without a world or player, the noTarget flag leaves the target angle at 0.
        if (GameClient.world != null && GameClient.player != null)
        {
            this.updateTarget(GameClient.world, GameClient.player.posX, GameClient.player.posZ, GameClient.player.rotationYaw, false, false);
        }
        else
        {
            this.updateTarget((World)null, 0.0D, 0.0D, 0.0D, true, false);
        }
    }

    public void updateTarget(World world, double x, double z, double yaw, boolean noTarget, boolean snap)
    {
        if (!this.frames.isEmpty())
        {
            double targetAngle = 0.0D;

            if (world != null && !noTarget)
            {
                BlockPos spawn = world.getSpawnPoint();
                // holds the x offset first, then the angle towards the spawn point
                targetAngle = spawn.getX() - x;
                double deltaZ = spawn.getZ() - z;
                yaw %= 360.0D;
                // Converts yaw from degrees to radians with a 90 degree offset and subtracts the
                // world-space bearing from atan2; negating the result gives the spawn's angle
                // relative to where the player faces.
                targetAngle = -((yaw - 90.0D) * Math.PI / 180.0D - Math.atan2(deltaZ, targetAngle));

                if (!world.dimension.isSurfaceWorld())
                {
                    // Outside a surface dimension the target jumps to a new random angle on every
                    // update.
                    targetAngle = Math.random() * Math.PI * 2.0D;
                }
            }

            double delta;

            if (snap)
            {
                this.angle = targetAngle;
            }
            else
            {
                // wrap the difference into [-pi, pi)
                for (delta = targetAngle - this.angle; delta < -Math.PI; delta += 6.283185307179586D)
                {
                    ;
                }

                while (delta >= Math.PI)
                {
                    delta -= 6.283185307179586D;
                }

                // Spring step: with delta 0.5 and velocity 0, velocity becomes 0.05 * 0.8 = 0.04
                // and the angle grows by 0.04; the 0.8 factor damps overshoot.
                delta = MathUtil.clamp(delta, -1.0D, 1.0D);
                this.angularVelocity += delta * 0.1D;
                this.angularVelocity *= 0.8D;
                this.angle += this.angularVelocity;
            }

            int frame;

            // Adding one full turn keeps most products positive. With 32 frames, angle pi/2 gives
            // (0.25 + 1) * 32 = 40, which is frame 8; angle -3pi gives -16, which the loop lifts
            // to 16.
            for (frame = (int)((this.angle / 6.283185307179586D + 1.0D) * (double)this.frames.size()) % this.frames.size(); frame < 0; frame = (frame + this.frames.size()) % this.frames.size())
            {
                ;
            }

            // Skipping the upload when the frame is unchanged avoids redundant texture writes; the
            // shader path is used when shaders are enabled.
            if (frame != this.frameIndex)
            {
                this.frameIndex = frame;

                if (Config.isShadersEnabled())
                {
                    ShaderTextures.uploadSubTexture((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
                }
                else
                {
                    TextureUploader.uploadMipmaps((int[][])this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
                }
            }
        }
    }
}
