// Stand-in for the game's progress listener of a long save (the level sources take one and report nothing).
package game.core.util;

public interface ProgressListener {
}
