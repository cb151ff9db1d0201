// Stand-in for the game's shape of a block face that is drawn (the stand-in draws no blocks, so it holds nothing).
package game.core.collision.shape;

public class CollisionShape {
}
