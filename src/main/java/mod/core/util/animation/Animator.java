/*
 * start is wall-clock milliseconds fixed at construction; elapsed time is
 * System.currentTimeMillis() minus start.
 */
package mod.core.util.animation;

/**
 * The click-GUI screen's animation clock: the time it was made.
 */
public class Animator {
    public final long start = System.currentTimeMillis();
}
