// Stand-in for the game client's thread check: whether the caller is the game's own thread (the one
// that started the game; where GL is), which may upload at once.
package __i.__s.__o;

public class ClientState {
    private static final ClientState instance = new ClientState();
    private volatile Thread gameThread;

    public static ClientState getInstance() {
        return instance;
    }

    /** The game's thread: the one that starts the game. */
    public void setGameThread(Thread thread) {
        this.gameThread = thread;
    }

    public boolean isThreaded() {
        return Thread.currentThread() == gameThread;
    }
}
