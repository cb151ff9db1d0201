// Stand-in for the game's rate helper: a rate between 0 and 1 as a whole number of hundredths.
package game.core.world;

public class Rates {
    /** The rate halfway between two fractions. */
    public static int between(double min, double max) {
        return (int) Math.round((min + max) * 50.0D);
    }

    public static int defaultValue() {
        return 100;
    }
}
