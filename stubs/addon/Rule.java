// Stand-in for one entry of a rule filter: what it matches (an entity, a pair of numbers) and its id.
package addon;

import game.core.entity.Entity;

public interface Rule {
    boolean matches(Entity entity);

    boolean matches(int x, int y);

    int getId();
}
