// Stand-in for the chunk batcher's task (ChunkCompileTask): what runs when it is done, and cancelling it.
package __i.__s.__o.__j.__h;

import java.util.ArrayList;
import java.util.List;

public abstract class ChunkBuildTask {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;

    /** Runs when the task is done (now, if it is). */
    public void addCompletionListener(Runnable listener) {
        synchronized (listeners) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    /** The task is over: its listeners run once. */
    protected void completed() {
        List<Runnable> run;
        synchronized (listeners) {
            done = true;
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        run.forEach(Runnable::run);
    }

    public abstract void finish();

    /** Ends the task unbuilt. */
    public void cancel() {
        finish();
    }
}
