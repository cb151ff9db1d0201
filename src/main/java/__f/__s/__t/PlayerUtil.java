package __f.__s.__t;

import game.core.client.GameClient;

/**
 * Helpers about the local player's movement.
 */
public class PlayerUtil {
    public static boolean isMovingForward() {
        return GameClient.player.moveForward > 0.0F;
    }
}
