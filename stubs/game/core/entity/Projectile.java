// Stand-in for the game's projectile: an entity that is shot or thrown along a heading, at a speed,
// with a random spread.
package game.core.entity;

public interface Projectile {
    void shoot(double x, double y, double z, float velocity, float inaccuracy);
}
