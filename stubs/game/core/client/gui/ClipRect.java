// Stand-in for the game's screen clip area: the whole scaled screen.
package game.core.client.gui;

public class ClipRect {
    private final ScaledResolution size;

    public ClipRect(ScaledResolution size) {
        this.size = size;
    }

    /** The height of the area, in scaled coordinates. */
    public int bounds() {
        return size.getScaledHeight();
    }
}
