// Stand-in for the game's entity selectors: the entities still alive.
package game.core.util;

import com.google.common.base.Predicate;
import game.core.entity.Entity;

public class EntitySelector {
    public static final Predicate<Entity> ENTITY_STILL_ALIVE = entity -> entity != null && entity.isAlive();
}
