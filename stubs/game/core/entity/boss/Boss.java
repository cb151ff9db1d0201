// Stand-in for the game's boss marker: an entity whose health a boss bar shows.
package game.core.entity.boss;

public interface Boss {
    float getHealth();

    float getMaxHealth();
}
