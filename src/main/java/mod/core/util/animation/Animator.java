package mod.core.util.animation;

/**
 * The click-GUI screen's animation clock: the time it was made, and the seconds since.
 */
public class Animator {
    private final long start = System.currentTimeMillis();

    public double seconds() {
        return (System.currentTimeMillis() - start) / 1000.0D;
    }
}
