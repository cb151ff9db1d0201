/*
 * Maps the entity tracker's last recorded state onto what the dynamic lights need. The light level
 * is the tracker's last state id and the position is its last x, y and z. Dimming follows whether
 * the entity is in air. Nothing is computed here: every getter reads the tracker, and release
 * passes the section update to refreshNodes so the sections it lit are rebuilt.
 */
package lights;

import client.EntityTracker;
import game.common.client.render.SectionUpdate;
import game.core.entity.Entity;

/**
 * A glowing entity as the dynamic lights keep it: its tracker, read as the light level and the place
 * where it was last seen.
 */
public class LightSourceEntry extends EntityTracker {
    public LightSourceEntry(Entity entity) {
        super(entity);
    }

    public int getLightLevel() {
        return getLastStateId();
    }

    public double getX() {
        return getLastX();
    }

    public double getY() {
        return getLastY();
    }

    public double getZ() {
        return getLastZ();
    }

    /** Its eye is not in the air (under water): its light is dimmed. */
    public boolean isDimmed() {
        return !isInAir();
    }

    /** The source is gone: the sections that it lit are built again without it. */
    public void release(SectionUpdate update) {
        refreshNodes(update);
    }
}
