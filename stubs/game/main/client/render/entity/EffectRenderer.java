// Stand-in: the entity render dispatcher (RenderManager) under the pickup effect's name: draws an entity at x, y, z.
package game.main.client.render.entity;

import game.core.entity.Entity;

public interface EffectRenderer {
    void renderEffect(Entity entity, float x, float y, float z, float yaw, float partialTicks);
}
