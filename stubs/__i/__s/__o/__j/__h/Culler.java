// Stand-in for a compiled section's face-to-face visibility as its render list reads it (a VisibilityData; none at first).
package __i.__s.__o.__j.__h;

import game.core.util.Direction;

public class Culler {
    private final VisibilityData data;

    public Culler() {
        this(new VisibilityData());
    }

    public Culler(VisibilityData data) {
        this.data = data;
    }

    public boolean contains(Direction from, Direction to) {
        return data.isVisible(from, to);
    }
}
