// Stand-in for the game's projectile marker: an entity that is shot or thrown.
package game.core.entity;

public interface Projectile {
}
