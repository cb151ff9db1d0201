// Stand-in for what collects the collision shapes that a block adds: the entity that collides (entities implement it).
package game.core.collision;

public interface ShapeCollector {
}
