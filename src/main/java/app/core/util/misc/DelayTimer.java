/*
 * Measures elapsed wall time in milliseconds from System.nanoTime against two independent
 * reference points, a reset time and a mark time, plus the creation time. Each check method
 * compares now() minus one of these against a threshold, and only the two-argument hasElapsed
 * moves the reference itself.
 */
package app.core.util.misc;

public class DelayTimer {

    /**
     * Stays 0 until reset, markReset or shiftReset runs, so earlier checks measure against zero
     * rather than a real start.
     */
    private long lastReset = 0;

    private long createdAt;
    private long lastMark;
    public static float sharedValue;

    public DelayTimer() {
        this.createdAt = System.nanoTime() / 1000000L;
    }

    public boolean hasElapsed(float time) {

        if (now() - lastReset >= time) {
            return true;
        }
        return false;
    }

    public long now() {

        return System.nanoTime() / 1000000L;
    }

    public boolean hasElapsed(long delay, boolean reset) {


        if (sinceReset() >= delay) {

            if (reset) {

                reset();
            }
            return true;
        }
        return false;
    }


    public boolean hasElapsed(long delay) {


        if (this.sinceReset() >= delay) {

            return true;
        }

        return false;
    }

    public boolean isReady(int d) {

        // Integer division, so d = 10 gives 1000 / 10 - 50 = 50 ms, and d = 0 throws
        // ArithmeticException.
        return (this.sinceReset() >= (1000 / d) - 50);

    }

    public boolean hasElapsedRatio(int delay, int ticks) {


        // For delay 1000 and ticks 4 the threshold is 250 - 50 = 200 ms.
        return (this.sinceReset() >= (delay / ticks) - 50);


    }


    public long sinceCreated() {

        return (System.nanoTime() / 1000000L) - this.createdAt;
    }

    public void markReset() {
        lastReset = now();
    }


    public void reset() {
        lastReset = now();
    }

    public long sinceReset() {

        return now() - lastReset;
    }


    public void shiftReset(long timeAgo) {
        // Backdates the reset, so shiftReset(200) makes sinceReset read about 200 immediately.
        lastReset = now() - timeAgo;
    }

    public boolean hasElapsedSinceMark(double ms) {
        // lastMark starts at 0 until mark() is called.
        if (now() - lastMark >= ms) {

            return true;
        }
        return false;
    }

    public long sinceMark() {

        return now() - lastMark;
    }


    public void mark() {

        lastMark = now();
    }

}
