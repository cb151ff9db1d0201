/*
 * Keeps a grounded player from walking off edges by trimming the horizontal motion of each
 * MotionEvent before it is written back. The X and Z components are first cut back on their own,
 * then together, in 0.05 steps toward zero. Each loop stops once the player's bounding box,
 * shifted by the candidate motion and lowered one block, overlaps some collision box. The Y motion
 * is passed through unchanged.
 */
package client.core.module.impl.movement;

import client.core.event.MotionEvent;
import client.main.module.Category;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventTarget;
import game.core.client.GameContext;

public class Safewalk extends Module
{
    public Safewalk()
    {
        super("Safewalk", Category.MOVEMENT);
    }
    @EventTarget
    public void onMotion(MotionEvent event)
    {
        double motionX = event.getX();
        double motionY = event.getY();
        double motionZ = event.getZ();
        // The trimming runs only while the player is on the ground, so motion in the air is left
        // as it is.
        if (GameContext.player.onGround)
        {
            // Shrink the horizontal motion step by step until something collides one block below the target position
            final double step = 0.05D;
            while (motionX != 0.0 && GameContext.world.getCollidingBoundingBoxes(GameContext.player, GameContext.player.getEntityBoundingBox().offset(motionX, -1.0, 0.0D)).isEmpty())
            {
                // A value in [-0.05, 0.05) snaps to zero so the loop ends; for example 0.12
                // becomes 0.07, then 0.02, then 0.
                if (motionX < step && motionX >= -step)
                {
                    motionX = 0.0;
                }
                else if (motionX > 0.0)
                {
                    motionX -= step;
                }
                else
                {
                    motionX += step;
                }
            }
            // Z is tested with an X offset of 0, so each axis is checked apart from the other.
            while (motionZ != 0.0 && GameContext.world.getCollidingBoundingBoxes(GameContext.player, GameContext.player.getEntityBoundingBox().offset(0.0D, -1.0D, motionZ)).isEmpty())
            {
                if (motionZ < step && motionZ >= -step)
                {
                    motionZ = 0.0;
                }
                else if (motionZ > 0.0)
                {
                    motionZ -= step;
                }
                else
                {
                    motionZ += step;
                }
            }
            // This pass catches diagonal moves where each axis alone has ground below but the
            // combined corner does not; it stops once either component reaches zero.
            while (motionX != 0.0 && motionZ != 0.0 && GameContext.world.getCollidingBoundingBoxes(GameContext.player, GameContext.player.getEntityBoundingBox().offset(motionX, -1.0D, motionZ)).isEmpty())
            {
                if (motionX < step && motionX >= -step)
                {
                    motionX = 0.0;
                }
                else if (motionX > 0.0)
                {
                    motionX -= step;
                }
                else
                {
                    motionX += step;
                }
                if (motionZ < step && motionZ >= -step)
                {
                    motionZ = 0.0;
                }
                else if (motionZ > 0.0)
                {
                    motionZ -= step;
                }
                else
                {
                    motionZ += step;
                }
            }
        }
        // The event always gets its values back, trimmed or not.
        event.setX(motionX);
        event.setY(motionY);
        event.setZ(motionZ);
    }
}
