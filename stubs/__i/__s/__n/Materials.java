// Stand-in for the game's block variant numbers under the placeholder names by which the smelting table
// gives a block's input and result metadata: each placeholder is its own number.
package __i.__s.__n;

public class Materials {
    public static final int MATERIAL_1 = 1;
    public static final int MATERIAL_2 = 2;
}
