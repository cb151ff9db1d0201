package __f.__s.__t.__s;

/**
 * A signal that is on and off in turn, each phase lasting the interval; an interval of 0 keeps it on.
 */
public class Blinker {
    private final long interval;
    private final long start = System.currentTimeMillis();

    public Blinker(long interval) {
        this.interval = interval;
    }

    public boolean isOn() {
        return this.interval <= 0L || (System.currentTimeMillis() - this.start) / this.interval % 2L == 0L;
    }
}
