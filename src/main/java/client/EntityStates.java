package client;

import game.core.entity.Entity;
import lights.LightPropagation;

/**
 * What an entity's tracker follows besides its place: its dynamic light level (0 for none).
 */
public class EntityStates {
    public static int getStateId(Entity entity) {
        return LightPropagation.getEntityLight(entity);
    }
}
