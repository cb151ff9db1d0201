// Stand-in for the game's difficulty: peaceful, easy, normal, hard, in the order of their numbers (0 to 3).
package game.core.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int getId() {
        return ordinal();
    }

    public static Difficulty byId(int id) {
        return values()[id % values().length];
    }
}
