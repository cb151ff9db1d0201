package app.core.util.timer;

/**
 * Tracks time against static fields, so every instance shares one base and one last-time value,
 * and constructing any instance clears both. The base is read in nanoTime-derived milliseconds,
 * while lastMillis is compared against System.currentTimeMillis, so the two are separate clocks
 * and must not be mixed. Only the creation time is per instance.
 */
public class GlobalTimer {


    private long createdMillis;


    private long lastSyncMillis;


    static long baseMillis;


    protected static long lastMillis;

    public GlobalTimer() {

        // Overwrites the shared base for all existing instances too.
        GlobalTimer.baseMillis = 0;
        GlobalTimer.lastMillis = -1;


        this.createdMillis = System.nanoTime() / 1000000L;
    }

    public static boolean hasElapsed(float ms) {
        if (nowMillis() - GlobalTimer.baseMillis >= ms) {
            return true;
        }
        return false;
    }

    public static boolean hasElapsed(double ms) {
        if (nowMillis() - GlobalTimer.baseMillis >= ms) {
            return true;
        }
        return false;
    }


    public boolean hasElapsedFrom(float ms) {


        // Reads the same static base as the static hasElapsed methods, despite being an instance
        // method.
        if (nowMillis() - baseMillis >= ms) {
            return true;
        }
        return false;
    }


    public void syncLast() {

        this.lastSyncMillis = nanoMillis();
    }


    public static void resetBase() {

        GlobalTimer.baseMillis = nowMillis();
    }


    public static long nowMillis() {

        return System.nanoTime() / 1000000L;
    }


    public long sinceCreated() {


        return (System.nanoTime() / 1000000L) - this.createdMillis;
    }


    public long sinceBase() {


        return nowMillis() - GlobalTimer.baseMillis;
    }


    public void shiftBase(long offset) {


        // Backdates the shared base, so shiftBase(300) makes sinceBase read about 300 at once.
        GlobalTimer.baseMillis = nowMillis() - offset;
    }


    public boolean hasElapsedSinceCreated(long millis, boolean resyncBase) {

        if (sinceCreated() >= millis) {
            if (resyncBase) {

                // Resetting here restarts the shared base for every instance, not just this one.
                resetBase();
            }
            return true;
        }
        return false;
    }


    public void markLastMillis() {

        // Stored as wall-clock time, matching the currentTimeMillis comparisons in the methods
        // below.
        lastMillis = System.currentTimeMillis();
    }


    public boolean hasElapsedSinceLast(long millis) {


        if (System.currentTimeMillis() - lastMillis >= millis) {
            return true;
        }
        return false;
    }


    public long millisSinceLast() {


        return System.currentTimeMillis() - lastMillis;
    }


    public static long nanoMillis() {

        return System.nanoTime() / 1000000L;
    }


    public long getLastMillis() {

        return lastMillis;
    }


    public static boolean hasElapsedSince(long ms) {

        if (System.currentTimeMillis() - lastMillis >= ms) {
            return true;
        }
        return false;
    }


    public void setLastMillis(long lastMillis) {


        // Writes the static field, so every instance sees the new value.
        GlobalTimer.lastMillis = lastMillis;
    }


    public boolean hasElapsedNano(double millis) {


        // Compares against currentTimeMillis like hasElapsedSinceLast.
        if (System.currentTimeMillis() - lastMillis >= millis) {
            return true;
        }
        return false;
    }
}
