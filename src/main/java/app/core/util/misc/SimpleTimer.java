/*
 * Wall-clock stopwatch whose start is set by reset(); before the first reset, elapsed counts from
 * -1 rather than a real start.
 */
package app.core.util.misc;

public class SimpleTimer {
    private long lastStart = -1;

    public boolean hasElapsed(float ms) {


        if (elapsed() >= ms) {

            return true;
        }
        return false;
    }

    public long elapsed() {


        return this.currentMillis() - this.lastStart;
    }

    public void reset() {


        this.lastStart = this.currentMillis();
    }


    public long currentMillis() {

        return System.currentTimeMillis();
    }
}
