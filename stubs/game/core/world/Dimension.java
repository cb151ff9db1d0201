// Stand-in for the game's dimension of a world: whether it is a hot one (the nether), where lava
// flows farther and faster.
package game.core.world;

public class Dimension {
    private final boolean hot;

    public Dimension(boolean hot) {
        this.hot = hot;
    }

    /** Whether water boils away here (the hot dimension). */
    public boolean isUltrawarm() {
        return hot;
    }

    public boolean isHot() {
        return hot;
    }
}
