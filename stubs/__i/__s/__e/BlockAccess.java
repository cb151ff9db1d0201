// Stand-in: the world's read-only view under the name the chunk compiler uses (game.core.world.BlockAccess).
package __i.__s.__e;

public interface BlockAccess extends game.core.world.BlockAccess {
}
