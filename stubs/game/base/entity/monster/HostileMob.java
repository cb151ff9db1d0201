// Stand-in for the game's monster marker: the mobs that are hostile, and the selector that picks them.
package game.base.entity.monster;

import com.google.common.base.Predicate;

public interface HostileMob {
    Predicate<Object> SELECTOR = entity -> entity instanceof HostileMob;
}
