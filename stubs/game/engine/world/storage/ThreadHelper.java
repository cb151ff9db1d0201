// Stand-in for the game's save thread: the stand-in's chunk saves are written at once on the
// caller's thread, so nothing is ever queued and waiting for the queue returns at once.
package game.engine.world.storage;

public class ThreadHelper {
    private static final ThreadHelper EXECUTOR = new ThreadHelper();

    public static ThreadHelper getExecutor() {
        return EXECUTOR;
    }

    /** Waits until the queued saves are written (none are queued). */
    public void awaitCompletion() throws InterruptedException {
    }
}
