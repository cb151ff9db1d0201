// Stand-in for the game's dimension of a world: whether it is a hot one (the nether), where lava
// flows farther and faster.
package game.core.world;

public class Dimension {
    private final boolean hot;
    /** Whether it is the overworld (the compass and clock work only there). */
    public boolean surface = true;

    public Dimension(boolean hot) {
        this.hot = hot;
    }

    /** Whether water boils away here (the hot dimension). */
    public boolean isUltrawarm() {
        return hot;
    }

    public boolean isSurfaceWorld() {
        return surface;
    }

    public boolean isHot() {
        return hot;
    }
}
