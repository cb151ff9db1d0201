/*
 * Reports the player's yaw and pitch relative to stored offsets, subtracting offsetX and offsetY
 * from each angle after wrapAngle normalizes it.
 */
package client.util.misc;

import game.core.client.MinecraftApplication;
import game.core.util.MathUtil;

public class ViewOffset {

    public static float offsetX;
    public static float offsetY;


    public static boolean enabled = false;

    public static float getRelativeX() {
        return MathUtil.wrapAngle(MinecraftApplication.getInstance().player.rotationYaw) - offsetX;
    }

    public static float getRelativeY() {
        return MathUtil.wrapAngle(MinecraftApplication.getInstance().player.rotationPitch) - offsetY;
    }

}
