// Stand-in for the game's potion types: each with its id.
package game.core.potion;

public class Potion {
    public static final Potion moveSpeed = new Potion(1);
    public static final Potion jumpBoost = new Potion(8);
    public static final Potion WITHER = new Potion(20);

    public final int id;

    public Potion(int id) {
        this.id = id;
    }
}
