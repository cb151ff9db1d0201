// Stand-in for the world's read-only view under the render context's name (World implements it).
package game.engine.world;

public interface BlockView {
}
