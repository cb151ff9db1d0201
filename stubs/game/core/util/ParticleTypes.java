// Stand-in for the game's particle kinds, by name.
package game.core.util;

public class ParticleTypes {
    public static final String FLAME = "flame";
    public static final String LEAVES = "leaves";
    public static final String BUBBLE = "bubble";
    public static final String SMOKE = "smoke";
    public static final String SPLASH = "splash";
    public static final String POOF = "poof";
    public static final String SHEAR = "shear";
}
