/*
 * Moves a sprite through its frames to follow the world's celestial angle, measured as a fraction
 * of a turn. A stored position eases toward that target with a damped spring. The resulting frame
 * is uploaded only when its index changes, and position and velocity persist between updates.
 */
package game.client.core.render.texture;

import config.Config;
import game.core.client.GameClient;
import game.core.util.MathUtil;
import shaders.texture.ShaderTextures;

public class WanderAnimation extends AnimatedSprite
{
    private double position;
    private double velocity;
    private static final String __OBFID = "CL_00001070";

    public WanderAnimation(String name)
    {
        super(name);
    }

    @Override
    public void update()
    {
        if (!this.frames.isEmpty())
        {
            GameClient.getInstance();
            double targetPosition = 0.0D;

            if (GameClient.world != null && GameClient.player != null)
            {
                // Outside a surface dimension the target is a random fraction in [0, 1) on each
                // update; without a world or player it stays 0.
                targetPosition = (double)GameClient.world.getCelestialAngle(1.0F);

                if (!GameClient.world.dimension.isSurfaceWorld())
                {
                    targetPosition = Math.random();
                }
            }

            double delta;

            // wrap the difference into [-0.5, 0.5)
            for (delta = targetPosition - this.position; delta < -0.5D; ++delta)
            {
                ;
            }

            while (delta >= 0.5D)
            {
                --delta;
            }

            delta = MathUtil.clamp(delta, -1.0D, 1.0D);
            this.velocity += delta * 0.1D;
            this.velocity *= 0.8D;
            this.position += this.velocity;
            int frame;

            // With 64 frames, position 0.3 gives 1.3 * 64 = 83.2, truncated to 83, which is frame
            // 19; the loop lifts any negative remainder into range.
            for (frame = (int)((this.position + 1.0D) * (double)this.frames.size()) % this.frames.size(); frame < 0; frame = (frame + this.frames.size()) % this.frames.size())
            {
                ;
            }

            // Textures are uploaded only on a frame change, through the shader path when shaders
            // are enabled.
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
