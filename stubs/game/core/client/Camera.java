// Stand-in for the game's camera as the renderers ask it: the entity it views from, taken from the game
// client by update().
package game.core.client;

import game.core.entity.Entity;

public class Camera {
    public static Entity renderViewEntity;

    public static void update() {
        renderViewEntity = GameClient.getInstance().getViewEntity();
    }
}
