// Stand-in for the game's entity selectors: TARGETABLE lets through every entity but a spectating player.
package app.game.util;

import com.google.common.base.Predicate;
import game.core.entity.Entity;
import game.core.entity.player.Player;

public class Selectors {
    public static final Predicate<Entity> TARGETABLE = entity -> !(entity instanceof Player) || !((Player) entity).isSpectator();
}
